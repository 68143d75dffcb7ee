/*
 * Tests the custom text view's font loading and outlined drawing. TextCanvas replaces drawText so
 * that, instead of drawing, it records the view's current paint style and text colour, one entry
 * per text pass. That turns the sequence of fill and stroke passes, and the colour used in each,
 * into a string the test can compare.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_MainActivity;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data.Invovay_Rewardable_textview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TextviewTest {

    /** Records, for each text drawn, the style and colour the view draws it with. */
    private static class TextCanvas extends Canvas {
        final List<String> passes = new ArrayList<>();
        final TextView view;

        TextCanvas(TextView view) {
            super(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
            this.view = view;
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            // Reads the state from the view rather than from the paint argument, so each entry
            // captures what the view had set at that moment of its draw.
            passes.add(view.getPaint().getStyle() + " " + Integer.toHexString(view.getCurrentTextColor()));
        }
    }

    @Test
    public void loadsTheFontItsAttributeNamesAndKeepsTheDefaultWhenItIsMissing() {
        pref(Constants.REFERRAL_CODE_SHOWN, "1");
        // plain is a default TextView's typeface. The dashboard's coin label must differ from it,
        // and a view whose attribute names a missing file must keep it.
        Typeface plain = new TextView(app()).getTypeface();
        assertNotEquals(plain, ((TextView) start(Invovay_Rewardable_MainActivity.class).findViewById(R.id.tv_coin)).getTypeface());
        Invovay_Rewardable_textview missing = new Invovay_Rewardable_textview(app(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.customFont, "missing.ttf").build());
        assertEquals(plain, missing.getTypeface());
    }

    @Test
    public void setStrokeDrawsAnOutlineOverTheFill() {
        Invovay_Rewardable_textview view = new Invovay_Rewardable_textview(app());
        view.setText("120 Coins");
        view.setTextColor(Color.RED);
        // A measure spec of 0 is UNSPECIFIED in both directions, so the view sizes itself to its
        // text before layout.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        TextCanvas plain = new TextCanvas(view);
        view.draw(plain);
        assertEquals("[FILL ffff0000]", plain.passes.toString());

        // After setStroke the text must be drawn twice, first as a red fill and then as a white
        // stroke. Afterwards the paint is back to FILL and the colour back to red, so the stroke
        // settings do not carry over into later draws.
        view.setStroke(3f, Color.WHITE, Paint.Join.BEVEL, 2f);
        TextCanvas outlined = new TextCanvas(view);
        view.draw(outlined);
        assertEquals("[FILL ffff0000, STROKE ffffffff]", outlined.passes.toString());
        assertEquals(Paint.Style.FILL, view.getPaint().getStyle());
        assertEquals(Color.RED, view.getCurrentTextColor());
    }
}
