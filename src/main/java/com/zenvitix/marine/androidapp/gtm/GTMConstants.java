/*
 * Holds the fixed strings for GTM screen tracking. The *_TAG constants are the keys that
 * GTMDataMap seeds and fills in its Bundle, and the *_VALUE constants are what callers pass to its
 * setters. Values are grouped by the key they belong under: level1, level2, level3, screen name,
 * echeance, then the keys themselves. Several constants share the same string, so those screens
 * differ only by another field. All members are static, so the class is only read and never needs
 * an instance.
 */
package com.zenvitix.marine.androidapp.gtm;

public class GTMConstants {

    // Events
    public final static String GTM_OPEN_SCREEN_EVENT = "OpenScreen";

    // Screen Names
    public final static String GTM_HOME_LEVEL1_VALUE = "home";
    /**
     * Level-one values go under the "level1" key through GTMDataMap.setLevel1 and form the first
     * step of a screen's chapter path.
     */
    public final static String GTM_NEWS_HOME_LEVEL1_VALUE = "articles";
    public final static String GTM_TIDES_HOME_LEVEL1_VALUE = "marees";
    public final static String GTM_VIDEOS_HOME_LEVEL1_VALUE = "videos";
    public final static String GTM_OTHER_LEVEL1_VALUE = "mon_compte";
    public final static String GTM_INFOS_LEVEL1_VALUE = "autres_pages";
    public final static String GTM_SPOTS_COMPARATOR_SELECTOR_LEVEL1_VALUE = "comparateur";
    /**
     * Equals GTM_HOME_LEVEL1_VALUE ("home"), so at level one the favourites editor and the home
     * screen look the same; GTM_EDIT_HOME_FAVORITES_LEVEL2_VALUE ("edition") tells them apart.
     */
    public final static String GTM_EDIT_HOME_FAVORITES_LEVEL1_VALUE = "home";
    /**
     * Same string as GTM_TIDES_HOME_LEVEL1_VALUE; the screen name ("Marées (Detail)" versus
     * "Marées (home)") separates the two tide screens.
     */
    public final static String GTM_TIDES_OF_MONTH_LEVEL1_VALUE = "marees";
    public final static String GTM_VIDEOS_PLAYING_LEVEL1_VALUE = "videoviews";
    public final static String GTM_WEATHER_FORECAST_MAP_LEVEL1_VALUE = "previsions";

    /**
     * Level-two values go under the "level2" key through setLevel2.
     */
    public final static String GTM_OTHER_LEVEL2_VALUE = "connection";
    public final static String GTM_INFOS_LEVEL2_VALUE = "Infos_editeur";
    public final static String GTM_LEGAL_INFORMATION_LEVEL2_VALUE = "conditions_generales";
    public final static String GTM_EDIT_HOME_FAVORITES_LEVEL2_VALUE = "edition";
    /**
     * "cartes" is shared by the weather-forecast, coastal-area and semaphore map constants, so
     * level three ("interactive", "cotiere", "semaphores") is what distinguishes those maps.
     */
    public final static String GTM_WEATHER_FORECAST_MAP_LEVEL2_VALUE = "cartes";
    public final static String GTM_SPOTS_COMPARATOR_DAY_BY_DAY_LEVEL2_VALUE = "jour";
    public final static String GTM_SPOTS_COMPARATOR_HOUR_BY_HOUR_LEVEL2_VALUE = "heure";
    public final static String GTM_COASTAL_AREA_BULLETIN_LEVEL2_VALUE = "cotiere";
    public final static String GTM_SEMAPHORE_BULLETIN_LEVEL2_VALUE = "semaphores";
    public final static String GTM_COASTAL_AREA_MAP_LEVEL2_VALUE = "cartes";
    public final static String GTM_SEMAPHORE_REPORT_MAP_LEVEL2_VALUE = "cartes";
    public final static String GTM_MY_REPORT_STREAM_LEVEL2_VALUE = "mes_contributions";
    public final static String GET_SEARCH_COASTAL_AREA_LEVEL2_VALUE = "liste_cotiere";


    /**
     * Level-three values go under the "level3" key through setLevel3.
     */
    public final static String GTM_FORGOT_PASSWORD_LEVEL3_VALUE = "password_reset";
    public final static String GTM_ACCOUNT_CREATION_LEVEL3_VALUE = "creation_compte";

    public final static String GTM_WEATHER_FORECAST_MAP_LEVEL3_VALUE = "interactive";
    public final static String GTM_SPOTS_MAP_LEVEL3_VALUE = "spots";
    public final static String GTM_COASTAL_AREA_MAP_LEVEL3_VALUE = "cotiere";
    public final static String GTM_SEMAPHORE_REPORT_MAP_LEVEL3_VALUE = "semaphores";
    public final static String GTM_SEND_REPORT_LEVEL3_VALUE = "envoi_contribution";
    public final static String GTM_MY_NOTIFICATIONS_LEVEL3_VALUE = "mes_notifications";

    /**
     * Screen-name values go under the "screenName" key through setScreenName.
     */
    public final static String GTM_HOME_SCREEN_NAME_VALUE = "Home";
    public final static String GTM_NEWS_HOME_SCREEN_NAME_VALUE = "Articles (home)";
    public final static String GTM_TIDES_HOME_SCREEN_NAME_VALUE = "Marées (home)";
    public final static String GTM_VIDEOS_HOME_SCREEN_NAME_VALUE = "Vidéos (home)";
    public final static String GTM_OTHER_SCREEN_NAME_VALUE = "Mon compte";
    public final static String GTM_INFOS_SCREEN_NAME_VALUE = "Services (infos)";
    public final static String GTM_EDIT_HOME_FAVORITES_SCREEN_NAME_VALUE = "Home (édition)";
    /**
     * Same string as GTM_HOME_SCREEN_NAME_VALUE, so the forecast map reports as "Home" and only
     * level one ("previsions") marks it apart.
     */
    public final static String GTM_WEATHER_FORECAST_MAP_SCREEN_NAME_VALUE = "Home";
    public final static String GTM_SPOTS_COMPARATOR_SELECTOR_SCREEN_NAME_VALUE = "Comparateur (home)";
    public final static String GTM_SPOTS_COMPARATOR_DAY_BY_DAY_SCREEN_NAME_VALUE = "Comparateur (jour)";
    public final static String GTM_SPOTS_COMPARATOR_HOUR_BY_HOUR_SCREEN_NAME_VALUE = "Comparateur (heure)";
    public final static String GTM_COASTAL_AREA_BULLETIN_SCREEN_NAME_VALUE = "Côtière";
    public final static String GTM_SEMAPHORE_BULLETIN_SCREEN_NAME_VALUE = "Sémaphores (Detail)";
    public final static String GTM_COASTAL_AREA_MAP_SCREEN_NAME_VALUE = "Côtière (cartes)";
    public final static String GTM_SEMAPHORE_REPORT_MAP_SCREEN_NAME_VALUE = "Sémaphores (Cartes)";
    public final static String GTM_TIDES_OF_MONTH_SCREEN_NAME_VALUE = "Marées (Detail)";
    public final static String GTM_SPOT_BULLETIN_LIVE_SCREEN_NAME_VALUE = "Spot (Live)";
    public final static String GTM_SPOT_BULLETIN_DETAIL_SCREEN_NAME_VALUE = "Spot (Detail)";
    public final static String GTM_SPOT_BULLETIN_COMPARATOR_SCREEN_NAME_VALUE = "Spot (Comparateur)";
    public final static String GTM_VIDEOS_PLAYING_SCREEN_NAME_VALUE = "Vidéos (lecture)";
    public final static String GTM_NEWS_DETAILS_SCREEN_NAME_VALUE = "Articles";
    public final static String GTM_SPOTS_MAP_SCREEN_NAME_VALUE = "Spots (cartes)";
    public final static String GTM_SEARCH_MENU_SCREEN_NAME_VALUE = "Recherche (menu)";
    /**
     * This is a level-one value even though it sits among the screen names; it goes through
     * setLevel1, not setScreenName.
     */
    public final static String GTM_SEARCH_MENU_LEVEL1_VALUE = "recherche";
    public final static String GTM_SEARCH_COASTAL_AREA_LIST_VALUE = "Recherche (liste)";
    public final static String GTM_NEWS_DETAILS_THEME_VALUE = "Nautisme";
    public final static String GTM_NEWS_DETAILS_AUTHOR_VALUE = "METEO CONSULT";


    /**
     * Echeance values go under the "echeance" key through setEcheance. "Detail" is shared by the
     * coastal bulletin and the spot detail screen.
     */
    public final static String GTM_COASTAL_AREA_BULLETIN_ENCHEANCE_VALUE = "Detail";
    public final static String GTM_SPOT_BULLETIN_LIVE_ENCHEANCE_VALUE = "Live";
    public final static String GTM_SPOT_BULLETIN_DETAIL_ENCHEANCE_VALUE = "Detail";
    public final static String GTM_SPOT_BULLETIN_COMPARATOR_ENCHEANCE_VALUE = "Comparateur";

    // Data Map Keys
    public final static String GTM_CHAPTER_SCREEN_NAME_TAG = "screenName";

    /**
     * Key that setSource writes.
     */
    public final static String GTM_INDICATOR_SOURCE_TAG = "source";

    public final static String GTM_FORMFACTOR_TAG = "support";

    /**
     * Key that setArticleId writes.
     */
    public final static String GTM_ARTICLES_ID_ARTICLE_TAG = "idArticle";

    /**
     * Chapter keys for the three-level path; GTMDataMap starts each of them as an empty string.
     */
    public final static String GTM_CHAPTER_LEVEL1_TAG = "level1";
    public final static String GTM_CHAPTER_LEVEL2_TAG = "level2";
    public final static String GTM_CHAPTER_LEVEL3_TAG = "level3";
    public final static String GTM_CHAPTER_ECHEANCE_TAG = "echeance";

    // AdServer Special Tags
    public static final String GTM_ADSERVER_ID_TYPE_TAG = "idType";
    /**
     * Ad-server keys, written by setIdType, setIdPays, setIdRegion, setIdDepartment and
     * setIdEntite in that order of declaration.
     */
    public static final String GTM_ADSERVER_ID_PAYS_TAG = "idPays";
    public static final String GTM_ADSERVER_ID_REGION_TAG = "idRegion";
    public static final String GTM_ADSERVER_ID_DEPARTMENT_TAG = "idDpt";
    public static final String GTM_ADSERVER_ID_ENTITE_TAG = "idEntite";

    /**
     * Key that setSiteLanguage writes.
     */
    public final static String GTM_INDICATOR_SITE_LANGUAGE_TAG = "siteLanguage";

    /**
     * Key that setScreenType writes.
     */
    public final static String GTM_INDICATOR_SCREEN_TYPE_TAG = "screenType";
    public final static String GTM_CLASSIC_VALUE = "classique";
    public final static String GTM_VIRTUELLE_VALUE = "virtuelle";
    public final static String GTM_INDEX_VALUE = "index";
    /**
     * These three extra keys are seeded empty by GTMDataMap but have no setter there, so they
     * change only if a caller writes to the Bundle returned by getValuesMap().
     */
    public static final String GTM_EXTRA_ENVIRONMENT_TAG = "environnement";
    public static final String GTM_EXTRA_USER_ID_TAG = "userID";
    public static final String GTM_EXTRA_USER_AGENT_TAG = "userAgent";


}
