/*
 * Holds string constants used across the app: the web service base address, language codes, key
 * strings for values such as the remember token, user id and profile fields, screen names and
 * section names. Every field is static, and all but SELECT_LANGUAGE are final literals, so their
 * values are compile-time constants copied into calling code; changing one means recompiling the
 * code that uses it.
 */
package com.ixrilix.tripStatus.constants;

public class S {

    /**
     * BASE_URL_S and BASE_URL hold the same address, so either one reaches the same service;
     * editing one does not change the other.
     */
    public static final String BASE_URL_S = "https://www.flightapp.example/web_services/";
    /**
     * Not final, so any code can reassign it at runtime; it starts as a three-letter code, unlike
     * the two-letter ENGLISH_CODE and ARABIC_CODE, so comparing it with those constants does not
     * match.
     */
    public static  String SELECT_LANGUAGE = "eng";
    public static final String BASE_URL = "https://www.flightapp.example/web_services/";
    public static final String ENGLISH_CODE = "en";
    public static final String ARABIC_CODE = "ar";

    /**
     * Key names for per-user and app-state values; each literal is the key text itself, so
     * renaming a constant keeps behaviour, but changing its string changes which entry is looked
     * up.
     */
    public static final String REMEMBER_TOKEN = "remember_token";
    public static final String USER_ID = "user_id";
    public static final String FIRST_TIME = "first_time";
    public static final String ADD_FIRST_TIME = "add_first_time";
    public static final String LANGUAGE = "language";
    public static final String NAME = "first_name";
    public static final String EMAIL = "email";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUPON_CODE_STATUS = "coupon_code_status";
    public static final String IMAGES = "images";
    public static final String IS_NOTIFICATION = "is_notification";
    public static final String CHECK_STATUS_URL = "check_status_url";

    public static final String ALERT = "Alert";
    public static final String FEEDBACK = "feedback";

    public static final String DEVICE_TYPE = "android";

    /**
     * Screen names held as plain strings; any code matching on them must use exactly the same
     * text.
     */
    public static final String HOMEFRAGMENT = "HomeFragment";
    public static final String MYFLIGHT = "MyFlight";
    public static final String FlIGHTRADAR = "FlightRadar";
    public static final String PROFILE = "Profile";


    /**
     * Section names in lower case with underscores, compared as exact strings wherever they are
     * used.
     */
    public static final String MEMBER_FLIGHT_ALERT = "member_flight_alert";
    public static final String MEMBER_FLIGHT_DETAIL = "member_flight_detail";
    public static final String MEMBER_FLIGHT_RATING = "member_flight_rating";
    public static final String MEMBER_SHIP = "member_ship";
    public static final String MEMBER_FLIGHT_STATUS = "member_flight_status";
    public static final String PLANS = "plans";
    public static final String SETTINGS = "settings";
    public static final String NEWS = "news";
    public static final String VIDEOS = "videos";
    public static final String IMAGE = "image";
    public static final String MEDIA = "media";

}
