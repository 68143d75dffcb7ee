/*
 * A TextView that can load a font from the app's assets, named by the customFont XML attribute,
 * and can draw an outline over its text. Inflating the view from XML runs initAttributes.
 * setStroke stores the outline settings, and onDraw uses them on every later draw. It paints the
 * text a second time with the stroke style and color, then restores the fill style and the
 * original color.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selviren.amazon.gift.couponscode.generator.R;

public class Invovay_Rewardable_textview extends TextView {

    /**
     * Null until setStroke is called. While it is null, onDraw skips the outline pass and the view
     * draws plain text.
     */
    private Integer strokeColor;
    private float strokeWidth;
    private Paint.Join strokeJoin;
    private float strokeMiter;

    public Invovay_Rewardable_textview(Context context) {
        // This constructor reads no attributes, so no custom font is applied.
        super(context);
    }

    public Invovay_Rewardable_textview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public Invovay_Rewardable_textview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    /**
     * Initialize custom attributes in the layout XML
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TextViewPlus);
        // A missing or unloadable path makes loading fail and keeps the default typeface.
        loadTypeface(context, typedArray.getString(R.styleable.TextViewPlus_customFont));
        typedArray.recycle();
    }

    /**
     * Returns whether the font was applied. initAttributes ignores the result.
     */
    private boolean loadTypeface(Context context, String filePath) {
        Typeface tf;

        try {
            tf = Typeface.createFromAsset(context.getAssets(), filePath);
        } catch (Exception e) {
            return false;
        }
        setTypeface(tf);
        return true;
    }

    public void setStroke(float width,
                          int color,
                          Paint.Join join,
                          float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The first pass draws the normal filled text.
        super.onDraw(canvas);

        // Saved before setTextColor changes it, so the fill color can be put back after the
        // outline pass.
        final int restoreColor = getCurrentTextColor();

        if (strokeColor != null) {
            final TextPaint paint = this.getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            this.setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);

            // The second pass draws the same text with the stroke paint, so the outline lies over
            // the filled glyphs.
            super.onDraw(canvas);
            // Resetting the style and color leaves the shared TextPaint in fill state for the next
            // onDraw.
            paint.setStyle(Paint.Style.FILL);
            this.setTextColor(restoreColor);
        }
    }
}
