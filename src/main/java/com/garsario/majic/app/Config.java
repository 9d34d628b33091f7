package com.garsario.majic.app;

/**
 * Build settings: the store the app is published in, its version and the coin store's prices in
 * toman. Each price has an _OFF twin; the two differ while a discount runs.
 */
public class Config {
    /**
     * 1 Bazaar, 2 Myket. Sent at sign-in and picks the store page for rating.
     */
    public static final int store = 1;
    public static final double APP_VERSION = 1;

    public static final int PRICE_FIVE_THOUSAND = 10000;
    public static final int PRICE_FIVE_THOUSAND_OFF = 10000;
    public static final int PRICE_TWENTY_THOUSAND = 35000;
    public static final int PRICE_TWENTY_THOUSAND_OFF = 30000;
    public static final int PRICE_ESPECIAL_OFFER = 50000;
    public static final int PRICE_ESPECIAL_OFFER_OFF = 25000;
    public static final int PRICE_AMAZING_OFFER = 90000;
    public static final int PRICE_AMAZING_OFFER_OFF = 45000;
    public static final int PRICE_SILVER_USER = 20000;
    public static final int PRICE_SILVER_USER_OFF = 20000;
    public static final int PRICE_GOLDEN_USER = 40000;
    public static final int PRICE_GOLDEN_USER_OFF = 35000;

    /**
     * The app's page that the free-coin dialog asks the user to follow.
     */
    public static final String FOLLOW_PAGE = "https://instagram.com/majic.app";
}
