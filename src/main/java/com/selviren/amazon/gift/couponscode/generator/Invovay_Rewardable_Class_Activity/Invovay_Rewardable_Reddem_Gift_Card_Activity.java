/*
 * Builds a two-column grid of gift cards from arrays in Constants, shows the stored coin balance
 * and a banner ad, and passes the tapped card to Invovay_Rewardable_GetCodeFormat. onCreate fills
 * giftCards by index from CARD_NAMES and CARD_IMAGES. The click handler then reads CARD_COINS and
 * CARD_DOLLARS at the tapped position, so those arrays must follow the same order as CARD_NAMES
 * and cover every index it has. onResume redraws the balance each time the screen comes back, and
 * the banner is paused, resumed and destroyed along with the activity.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data.Invovay_Rewardable_textview;
import com.selviren.amazon.gift.couponscode.generator.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.Constants;
import unnamed.GiftCard;
import unnamed.GiftCardAdapter;
import unnamed.RecyclerTouchListener;

public class Invovay_Rewardable_Reddem_Gift_Card_Activity extends AppCompatActivity {
    /**
     * Holds one GiftCard per entry of CARD_NAMES, in array order. A grid position indexes both
     * this list and the Constants arrays.
     */
    List<GiftCard> giftCards = new ArrayList<>();
    GiftCardAdapter adapter;
    private RecyclerView recyclerView;
    Invovay_Rewardable_textview coinView;
    com.google.android.gms.ads.AdView adView;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Set as full screen */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_gift_card_activity);
        coinView = (Invovay_Rewardable_textview) findViewById(R.id.tv_coin);
        AdManager.initialize();
        AdManager.loadAds(this);
         giftCards.clear();
        recyclerView = findViewById(R.id.d_xboxgiftcards);
        // The loop bound comes from CARD_NAMES only, so CARD_IMAGES needs at least that many
        // entries. For example, with three names, positions 0 to 2 get CARD_NAMES[0..2] and
        // CARD_IMAGES[0..2].
        for (int i = 0; i < Constants.CARD_NAMES.length; i++) {
            GiftCard giftCard = new GiftCard();
            giftCard.name = Constants.CARD_NAMES[i];
            giftCard.image = Constants.CARD_IMAGES[i];
            giftCards.add(giftCard);
        }
        adapter = new GiftCardAdapter(giftCards, this);
        // A span count of 2 lays the cards out two per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Invovay_Rewardable_Reddem_Gift_Card_Activity.this, Invovay_Rewardable_GetCodeFormat.class);
                // The tapped card's image, name, coin price and dollar value go to the next
                // screen. This screen then finishes, so Back from there does not come back here.
                intent.putExtra(Constants.EXTRA_IMAGE, giftCards.get(position).image);
                intent.putExtra(Constants.EXTRA_NAME, giftCards.get(position).name);
                // The coin price and dollar value are read from Constants by position, not from
                // the GiftCard. Reordering giftCards without reordering these arrays would send
                // another card's price.
                intent.putExtra(Constants.coinsExtraKey, Constants.CARD_COINS[position]);
                intent.putExtra(Constants.dollarExtraKey, Constants.CARD_DOLLARS[position]);
                startActivity(intent);
                finish();
            }
        }));
        context = this;
        // The banner is built in code and added to the view with id adMobView. The cast below
        // needs that view to stay a RelativeLayout in the layout file.
        View bannerContainer = findViewById(R.id.adMobView);
        adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constants.BANNER_AD_UNIT_ID);
        ((RelativeLayout) bannerContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onPause() {
        // Pausing the banner before super.onPause stops its ad work while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        // The balance is a string preference with "0" as its default, so a first launch shows 0.
        // It is read again on every resume, so a balance changed on another screen shows up here.
        // "Coins" goes on a second line.
        coinView.setStroke(3, Color.parseColor("#ffffff"), Paint.Join.BEVEL, 2f);
        coinView.setText(AppUtils.getPref(this, Constants.COIN_BALANCE_KEY, "0")+ "\nCoins");
    }
}
