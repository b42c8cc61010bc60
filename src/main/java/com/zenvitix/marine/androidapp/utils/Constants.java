/*
 * Holds the shared string keys and int codes that screens use to pass values through intents and
 * bundles and to store them in shared preferences, so the writer and the reader of each entry name
 * the same key. The string values are what is actually stored or sent, so changing one breaks the
 * match with anything already saved or sent under the old value. Int codes only need to stay
 * distinct within the group they are compared against.
 */
package com.zenvitix.marine.androidapp.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class containing all the constants for the application
 */
public class Constants {
    public static final String CREATE_SPOT_RESULT = "CreateSpotResult";
    /**
     * The request codes in this class (2, 200, 100, 1234 and 1235) are all different, so a result
     * handler that switches on the returned request code can tell them apart.
     */
    public static final int CREATE_SPOT_REQUEST = 2;
    public static final int RESULT_BASE_ID = 0;
    public static final String TIDE_PREVIOUS_DAY = "tide_previous_day";
    public static final String CALLING_ACTIVITY = "calling_activity";
    public static final String INTENT_KEY_FOR_PICKER_DATE = "intent_key_for_picker_date";
    public static final String INTENT_KEY_FOR_SEMAPHORE_BULLETIN = "intent_key_for_semaphore_bulletin";
    public static final String SEMAPHORE_LATITUDE = "semaphore_latitude";
    public static final String SEMAPHORE_LONGITUDE = "semaphore_longitude";
    /**
     * ENTITY_KEY and BUNDLE_ENTITY hold the same string "entity", so putting both into one bundle
     * keeps a single entry and the later put replaces the earlier one.
     */
    public static final String ENTITY_KEY = "entity";

    public static final String SHARED_PREFERENCE_PACKAGE_V1 = "com.zenvitix.marine.androidapp.preferences";
    /**
     * The token key is the preferences name with ".token" appended. Both carry a V1 suffix, and
     * reading under any other name will not find values already written under these.
     */
    public static final String PROPERTY_TOKEN_V1 = "com.zenvitix.marine.androidapp.preferences.token";

    // Attribute keys for spots
    public static final String SPOT_NAME = "name";
    public static final String SPOT_TYPE = "type";
    /**
     * Spot coordinate keys use the short forms "lat" and "lon", which differ from the BULLETIN_
     * and SEMAPHORE_ coordinate keys, so each key only matches a reader that uses the same
     * constant.
     */
    public static final String SPOT_LATITUDE = "lat";
    public static final String SPOT_LONGITUDE = "lon";
    public static final String SPOT_ID = "id";

    // Bundle available for spots in activities
    public static final String BUNDLE_SELECTED_ITEM = "selected_item";
    public static final String BUNDLE_CREATE_SPOT_RESULT = "create_spot_result";
    public static final String BUNDLE_COORDINATES = "coordinates";
    public static final String BUNDLE_ENTITY = "entity";
    public static final String BUNDLE_MESSAGE = "message";
    public static final String BUNDLE_TITLE = "title";

    public static final String BUNDLE_COAST_ZONE = "coastal_zone";

    // Shared preferences values
    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_UNIT_TEMPERATURE = "unit_temperature";
    public static final String PROPERTY_UNIT_DISTANCE = "unit_distance";
    public static final String PROPERTY_UNIT_HEIGHT = "unit_height";
    public static final String PROPERTY_UNIT_GPS = "unit_gps";
    public static final String PROPERTY_UNIT_DIRECTION = "unit_direction";
    public static final String PROPERTY_UNIT_SPEED = "unit_speed";
    public static final String HAS_USER_SUBSCRIBED = "has_user_subscribed";

    // Marees type
    public static final int MAREES = 1;
    /**
     * The three tide type codes run from 1 to 3, so 0 is not any of them.
     */
    public static final int VIVES = 2;
    public static final int MORTES = 3;

    public static final int PERSONAL = 0;
    /**
     * PERSONAL and SEMAPHORE are plain int codes, 0 and 16; code that compares against them relies
     * on these exact values, so changing either changes which items match.
     */
    public static final int SEMAPHORE = 16;


    // Client versions
    public static final int V20 = 20;
    public static final int V30 = 30;

    /**
     * SOURCE retention drops the annotation at compile time, so it cannot be read through
     * reflection at run time. It has no members and only marks declarations in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClientVersion {
    }

    public static final String KM = "km";
    public static final String PHO = "PHO";

    // BulletinList
    public static final String BULLETIN_NAME_ENTITY = "bulletin_name_entite";
    public static final String BULLETIN_TYPE_ENTITY = "bulletin_type_entite";
    public static final String BULLETIN_LOCATION = "bulletin_location";
    public static final String BULLETIN_ID_ENTITY = "bulletin_id_entite";
    public static final String BULLETIN_COSTAL = "bulletin_costal";
    public static final String BULLETIN_LATITUDE = "bulletin_lat";
    public static final String BULLETIN_LONGITUDE = "bulletin_lon";

    /**
     * The three tag strings differ from each other, which lets a lookup by tag find the right one.
     */
    public static final String BULLETIN_CONTENT_TAG = "bulletinContent";
    public static final String BULLETIN_COMPARATOR_TAG = "bulletinComparator";
    public static final String BULLETIN_LIVE_TAG = "bulletinLive";

    // Amazon
    public static final String AMAZON_KEY = "YOUR_AMAZON_KEY";

    // Requests codes and results ids
    public static final int MAIL_REQUEST_CODE = 200;
    public static final int TWEET_COMPOSER_REQUEST_CODE = 100;
    public static final int RESULT_VIDEO_PLAYER_ID = 1;

    // Static constants
    public static final String BUNDLE_VIDEO = "video";
    public static final String BUNDLE_SELECTED_ARTICLE = "selected_article_data";

    //Types of forecasts
    public static final int FORECAST_TYPE_PLUVIO = 0;
    public static final int FORECAST_TYPE_TEMP = 1;
    public static final int FORECAST_TYPE_NEBU = 2;
    public static final int FORECAST_TYPE_HOULE = 3;
    public static final int FORECAST_TYPE_VENT = 4;
    public static final int FORECAST_TYPE_RAFAL = 5;
    public static final int FORECAST_TYPE_FRONTO = 6;
    public static final int FORECAST_TYPE_ALERTES = 7;

    // Filter
    public static final String INTENT_FILTER_VALUES_CHANGED = "filer_values_changed";

    // Compare Location
    public final static String COMPARE_LOCATION_SPOT_ONE = "compare_location_spot_one";
    public final static String COMPARE_LOCATION_SPOT_TWO = "compare_location_spot_two";
    public final static String COMPARE_LOCATION_SPOT_THREE = "compare_location_spot_three";
    public final static String COMPARE_LOCATION_SPOT_FOUR = "compare_location_spot_four";
    public final static String COMPARE_LOCATION_DETAIL_POSITION = "compare_location_detail_position";
    public final static String COMPARE_TOTAL_LOCATIONS = "total_locations_to_compare";
    public static final String COMPARE_LOCATION_START_INTENT_KEY = "compare_location_start_intent_key";
    public static final String COMPARE_LOCATION_RESULT_INTENT_KEY = "compare_location_result_intent_key";
    public static final int COMPARE_LOCATION_RESULT_INTENT_KEY_ID = 1234;
    public static final String SEND_REPORT_RESULT_INTENT_KEY = "send_report_result_intent_key";
    public static final int SEND_REPORT_RESULT_INTENT_KEY_ID = 1235;

    // Media (Article)
    public static final String MEDIA_INTENT_KEY = "media_intent_key";
    public static final String MEDIA_INTENT_KEY_TOTAL_PAGE = "media_intent_key_total_page";
    public static final String MEDIA_INTENT_KEY_POSITION = "media_intent_key_position";
    /**
     * Media type codes are Strings, not ints, so they must be compared with equals rather than ==.
     */
    public final static String MEDIA_PHOTO = "2";
    public final static String MEDIA_VIDEO = "3";

    // MyReport
    public static final int TYPE_NOTIFICATION_ADD = 1;
    public static final int TYPE_NOTIFICATION_EDIT = 2;
    public static final int TYPE_NOTIFICATION_REMOVE = 3;
}
