package unnamed;

import com.selviren.amazon.gift.couponscode.generator.R;

/**
 * Preference keys, intent extras, ad ids and reward amounts. Where the screens name one stored
 * value under several names, those names hold the same key so every screen reads what another
 * stored.
 */
public class Constants {

    // Ad ids (placeholders)
    public static final String startAppId = "000000000";
    public static final String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String BANNER_AD_UNIT_ID = bannerAdUnitId;
    public static final String REWARDED_VIDEO_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static final String REWARDED_AD_UNIT_ID = REWARDED_VIDEO_AD_UNIT;

    // The one coin balance
    public static final String COINS = "coins";
    public static final String COIN_BALANCE_KEY = COINS;
    public static final String coinBalanceKey = COINS;
    public static final String totalPoints = COINS;

    // Rewards
    public static final int REFERRAL_POINTS = 300;
    public static final int DAILY_REWARD_POINTS = 50;
    public static final int REWARD_POINTS = 10;
    public static final int VIDEO_REWARD_POINTS = 3 * REWARD_POINTS;
    public static final int[] WHEEL_PRIZES = {5, 10, 15, 20, 25, 50};
    public static final int LUCKY_WHEEL_SPINS = 5;

    // Start and referral
    public static final String PREF_KEY_WELCOME_SEEN = "welcomeSeen";
    public static final String PREF_KEY_LOGIN_DONE = "loginDone";
    public static final String emailKey = "email";
    public static final String REFERRAL_CODE_SHOWN = "referralCodeShown";

    // Daily reward, stored by the dashboard and cleared by its receiver
    public static final String DAILY_REWARD_CLAIMED = "dailyRewardsEnabled";
    public static final String dailyRewardsEnabled = DAILY_REWARD_CLAIMED;
    public static final String DAILY_REWARD_TIME = "dailyRewardsTime";
    public static final String dailyRewardsTime = DAILY_REWARD_TIME;

    // 3x points video, stored by the dashboard and cleared by its receiver
    public static final String VIDEO_REWARD_CLAIMED = "threeXPointsEnabled";
    public static final String threeXPointsEnabled = VIDEO_REWARD_CLAIMED;
    public static final String VIDEO_REWARD_TIME = "threeXPointsStartTime";
    public static final String threeXPointsStartTime = VIDEO_REWARD_TIME;

    // Video offers
    public static final String PREF_KEY_WATCH_VIDEO = "watchVideo";
    public static final String PREF_KEY_BRILLIANT_VIDEO = "brilliantVideo";
    public static final String PREF_KEY_COOL_VIDEO = "coolVideo";

    // Lucky wheel
    public static final String luckySpinCount = "luckySpinCount";
    public static final String luckyWheelTime = "luckyWheelTime";
    public static final String luckyWheelEnabled = "luckyWheelEnabled";

    // App-install offers
    public static final String OFFER_TYPE = "offerType";
    public static final String pendingPackageName = "pendingPackageName";
    public static final String pointsEarned = "pointsEarned";
    public static final String packageRewardFlag = "packageRewardFlag";
    public static final long OFFER_EXPIRY_MILLIS = 24 * 60 * 60 * 1000L;

    // Daily reset
    public static final String dateResetPointsKey = "dateResetPoints";
    public static final String dateResetVideoKey = "dateResetVideo";
    public static final String dateResetSpinKey = "dateResetSpin";

    // Gift cards: name, image, coin price and dollar value share an index
    public static final String[] CARD_NAMES = {"$5 Gift Card", "$10 Gift Card", "$25 Gift Card", "$50 Gift Card"};
    public static final int[] CARD_IMAGES = {R.drawable.invovay_rewardable_card_5, R.drawable.invovay_rewardable_card_10,
            R.drawable.invovay_rewardable_card_25, R.drawable.invovay_rewardable_card_50};
    public static final String[] CARD_COINS = {"2500", "5000", "12500", "25000"};
    public static final String[] CARD_DOLLARS = {"$5", "$10", "$25", "$50"};
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_NAME = "name";
    public static final String coinsExtraKey = "cardCoins";
    public static final String dollarExtraKey = "cardDollars";
}
