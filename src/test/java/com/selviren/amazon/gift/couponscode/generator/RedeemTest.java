/*
 * Tests the redeem path from the dashboard to the card grid, then to the code screen and then to
 * the redeem screen, which validates the email and spends coins. card builds the intent each
 * screen expects, taking the coin and dollar extras at index i from the parallel CARD_COINS and
 * CARD_DOLLARS arrays. assertCard checks that a started intent names the right screen and carries
 * the same two extras.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    private static Intent card(Class<?> screen, int i) {
        return new Intent(app(), screen).putExtra(Constants.coinsExtraKey, Constants.CARD_COINS[i])
                .putExtra(Constants.dollarExtraKey, Constants.CARD_DOLLARS[i]);
    }

    private static void assertCard(Class<?> screen, int i, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(Constants.CARD_COINS[i], intent.getStringExtra(Constants.coinsExtraKey));
        assertEquals(Constants.CARD_DOLLARS[i], intent.getStringExtra(Constants.dollarExtraKey));
    }

    @Test
    public void dashboardOpensCardGridAndTappedCardOpensItsCode() throws Exception {
        pref(Constants.REFERRAL_CODE_SHOWN, "1");
        pref(Constants.COINS, "70");
        click(start(Invovay_Rewardable_MainActivity.class), R.id.tv_redeem_giftcard);
        Activity cards = follow(next());
        // The coin label shows the stored balance, a newline, then "Coins".
        assertEquals("70\nCoins", text(cards, R.id.tv_coin));
        RecyclerView list = cards.findViewById(R.id.d_xboxgiftcards);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Every card must be a laid-out child at once, so the grid has to fit all of CARD_NAMES in
        // the test window.
        assertEquals(Constants.CARD_NAMES.length, list.getChildCount());
        for (int i = 0; i < Constants.CARD_NAMES.length; i++) {
            assertEquals(Constants.CARD_NAMES[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_gift_card_name)).getText().toString());
        }
        View child = list.getChildAt(2);
        // A down event and an up event 50 ms apart, at the centre of the third card, go through
        // the list's own touch handling. The intent they start must carry index 2's coins and
        // dollars.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertCard(Invovay_Rewardable_GetCodeFormat.class, 2, next());
    }

    @Test
    public void codeScreenRunsToHundredThenOpensRedeem() throws Exception {
        Activity screen = follow(card(Invovay_Rewardable_GetCodeFormat.class, 1));
        assertEquals(Constants.CARD_COINS[1] + " Coins", text(screen, R.id.tv_coin_set));
        assertEquals(Constants.CARD_DOLLARS[1], text(screen, R.id.tv_dollar));
        NumberProgressBar bar = screen.findViewById(R.id.numberbar1);
        while (bar.getProgress() < 100) { // the screen's own timer may already have stepped once
            assertNull(next());
            bar.incrementProgressBy(1);
            // No screen may start before the bar reaches 100. At 10 the code field must show three
            // word-character groups of 5, 5 and 2, joined by hyphens. Only after 100 does the
            // redeem screen open with card 1's extras.
            if (bar.getProgress() == 10) assertTrue(text(screen, R.id.tv_code).matches("\\w{5}-\\w{5}-\\w{2}"));
        }
        assertCard(Invovay_Rewardable_CompleteGenerateCode.class, 1, next());
    }

    @Test
    public void redeemChecksEmailThenPaysOrSendsForMoreCoins() throws Exception {
        // The stored email fills the field when the screen opens.
        pref(Constants.emailKey, "a@b.co");
        pref(Constants.COINS, "5001");
        Activity screen = follow(card(Invovay_Rewardable_CompleteGenerateCode.class, 1));
        EditText email = screen.findViewById(R.id.et_email_final);
        assertEquals("a@b.co", email.getText().toString());
        // A single space is refused as empty and "a@b" is refused as invalid. Neither one opens a
        // dialog.
        email.setText(" ");
        click(screen, R.id.tv_request);
        assertEquals("Please Enter Email Address", getTextOfLatestToast());
        email.setText("a@b");
        click(screen, R.id.tv_request);
        assertEquals("Please Enter Valid Email Address", getTextOfLatestToast());
        assertNull(dialog());

        // With 5001 coins, a valid request shows the dialog that has tv_rate_us and no
        // tv_morecoin, and leaves 1 coin. That means card 1 costs 5000 here.
        email.setText("a@b.co");
        click(screen, R.id.tv_request);
        assertNotNull(dialog().findViewById(R.id.tv_rate_us));
        assertNull(dialog().findViewById(R.id.tv_morecoin));
        assertEquals("1", pref(Constants.COINS));

        pref(Constants.COINS, Constants.CARD_COINS[1]); // exactly the price is enough
        click(screen, R.id.tv_request);
        assertNotNull(dialog().findViewById(R.id.tv_rate_us));
        assertEquals("0", pref(Constants.COINS));

        // With 0 coins the request shows the dialog that has tv_morecoin. Tapping it spends
        // nothing and starts the dashboard.
        click(screen, R.id.tv_request);
        click(dialog(), R.id.tv_morecoin);
        assertEquals("0", pref(Constants.COINS));
        assertEquals(Invovay_Rewardable_MainActivity.class.getName(), nextScreen());
    }
}
