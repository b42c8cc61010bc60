package com.eldetra.component.bulletin;

/**
 * Resource ids of the bulletin component; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R, or another component's R for the same resource), named as
 * the component's callers name them.
 */
public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_arrow_up = com.eldetra.component.home.R.drawable.ic_arrow_up;
        public static int ic_localisation = com.eldetra.component.search.R.drawable.ic_localisation;
        public static int bulletin_img_direction_vent = com.zenvitix.marine.androidapp.R.drawable.bulletin_img_direction_vent;
        public static int bulletin_img_direction_vent_variable = com.zenvitix.marine.androidapp.R.drawable.bulletin_img_direction_vent_variable;
        public static int free_splashscreen_bg = com.zenvitix.marine.androidapp.R.drawable.free_splashscreen_bg;
        public static int ic_arrow_down = com.zenvitix.marine.androidapp.R.drawable.ic_arrow_down;
        public static int ic_search = com.zenvitix.marine.androidapp.R.drawable.ic_search;
        public static int ic_warning = com.zenvitix.marine.androidapp.R.drawable.ic_warning;
        public static int splashscreen_bg = com.zenvitix.marine.androidapp.R.drawable.splashscreen_bg;
        public static int splashscreen_logo = com.zenvitix.marine.androidapp.R.drawable.splashscreen_logo;
        public static int splashscreen_soleil = com.zenvitix.marine.androidapp.R.drawable.splashscreen_soleil;
        public static int ic_ue098_menu_tides = com.zenvitix.marine.androidapp.R.drawable.ic_menu_tides;
        public static int ic_ue066_lightning = com.zenvitix.marine.androidapp.R.drawable.ic_lightning;
        public static int ic_ue021_eph_sunrise = com.zenvitix.marine.androidapp.R.drawable.ic_ue021_eph_sunrise;
        public static int ic_ue022_eph_sunset = com.zenvitix.marine.androidapp.R.drawable.ic_ue022_eph_sunset;
        public static int ic_ue023_eph_angel = com.zenvitix.marine.androidapp.R.drawable.ic_ue023_eph_angel;
        public static int ic_ue147_cloud_empty = com.zenvitix.marine.androidapp.R.drawable.ic_ue147_cloud_empty;
        public static int ic_ue067_storm_empty = com.zenvitix.marine.androidapp.R.drawable.ic_ue067_storm_empty;
        public static int ic_ue146_cloud_full = com.zenvitix.marine.androidapp.R.drawable.ic_ue146_cloud_full;
        public static int ic_ue068_storm_full = com.zenvitix.marine.androidapp.R.drawable.ic_ue068_storm_full;
        public static int img_vignette_live_tab_carte_radar_pluie = com.zenvitix.marine.androidapp.R.drawable.img_rain_radar;
        public static int ic_ue159_loading = com.zenvitix.marine.androidapp.R.drawable.loader_00000;
        public static int ic_flag_en = com.eldetra.component.map.R.drawable.ic_ue089_icon_flag_uk;
        public static int ic_flag_us = com.eldetra.component.map.R.drawable.ic_ue064_icon_flag_usa;
        public static int ic_flag_de = com.eldetra.component.map.R.drawable.ic_ue062_icon_flag_de;
        public static int ic_flag_fr = com.eldetra.component.map.R.drawable.ic_ue061_icon_flag_fr;
        public static int ic_flag_it = com.eldetra.component.map.R.drawable.ic_ue090_icon_flag_it;
        public static int ic_flag_eu = com.eldetra.component.map.R.drawable.ic_ue065_icon_flag_eu;
    }

    public static final class string {
        public static int bulletin_timezone_desc = com.zenvitix.marine.androidapp.R.string.bulletin_timezone_desc;
        public static int bulletin_title = com.zenvitix.marine.androidapp.R.string.bulletin_meteo_consult;
        public static int share_info_title = com.zenvitix.marine.androidapp.R.string.share_to_send;
        public static int high_water = com.zenvitix.marine.androidapp.R.string.plaine_mer;
        public static int low_water = com.zenvitix.marine.androidapp.R.string.basse_mer;
        public static int ephemeris_moon = com.zenvitix.marine.androidapp.R.string.ephemeris_moon;
        public static int ephemeris_sunrise = com.zenvitix.marine.androidapp.R.string.ephemeris_sunrise;
        public static int ephemeris_sunset = com.zenvitix.marine.androidapp.R.string.ephemeris_sunset;
        public static int ephemeris_saint_female = com.zenvitix.marine.androidapp.R.string.ephemeris_saint_female;
        public static int ephemeris_saint_male = com.zenvitix.marine.androidapp.R.string.ephemeris_saint_male;
        public static int unit_hours = com.zenvitix.marine.androidapp.R.string.unit_hours;
        public static int unit_minutes = com.zenvitix.marine.androidapp.R.string.unit_minutes;
        public static int home_search_hint = com.eldetra.component.search.R.string.home_search_hint;
        public static int search_header_first_search = com.eldetra.component.search.R.string.search_header_first_search;
        public static int search_header_last_results = com.eldetra.component.search.R.string.search_header_last_results;
        public static int search_header_results = com.eldetra.component.search.R.string.search_header_results;
        public static int unit_beaufort = com.eldetra.component.map.R.string.unit_beaufort;
        public static int unit_celsius = com.eldetra.component.map.R.string.unit_celsius;
        public static int unit_fahrenheit = com.eldetra.component.map.R.string.unit_fahrenheit;
        public static int unit_feet = com.eldetra.component.map.R.string.unit_feet;
        public static int unit_hpa = com.eldetra.component.map.R.string.unit_hpa;
        public static int unit_km = com.eldetra.component.map.R.string.unit_km;
        public static int unit_kmh = com.eldetra.component.map.R.string.unit_kmh;
        public static int unit_knots = com.eldetra.component.map.R.string.unit_knots;
        public static int unit_meters = com.eldetra.component.map.R.string.unit_meters;
        public static int unit_millimeters = com.eldetra.component.map.R.string.unit_millimeters;
        public static int unit_degree = com.eldetra.component.map.R.string.unit_degree;
        public static int unit_rose_8 = com.eldetra.component.map.R.string.unit_rose_8;
        public static int unit_rose_16 = com.eldetra.component.map.R.string.unit_rose_16;
        public static int unit_seconds = com.eldetra.component.map.R.string.unit_seconds;
        public static int unit_wind_rose_n = com.eldetra.component.map.R.string.unit_wind_rose_n;
        public static int unit_wind_rose_nne = com.eldetra.component.map.R.string.unit_wind_rose_nne;
        public static int unit_wind_rose_ne = com.eldetra.component.map.R.string.unit_wind_rose_ne;
        public static int unit_wind_rose_ene = com.eldetra.component.map.R.string.unit_wind_rose_ene;
        public static int unit_wind_rose_e = com.eldetra.component.map.R.string.unit_wind_rose_e;
        public static int unit_wind_rose_ese = com.eldetra.component.map.R.string.unit_wind_rose_ese;
        public static int unit_wind_rose_se = com.eldetra.component.map.R.string.unit_wind_rose_se;
        public static int unit_wind_rose_sse = com.eldetra.component.map.R.string.unit_wind_rose_sse;
        public static int unit_wind_rose_s = com.eldetra.component.map.R.string.unit_wind_rose_s;
        public static int unit_wind_rose_ssw = com.eldetra.component.map.R.string.unit_wind_rose_ssw;
        public static int unit_wind_rose_sw = com.eldetra.component.map.R.string.unit_wind_rose_sw;
        public static int unit_wind_rose_wsw = com.eldetra.component.map.R.string.unit_wind_rose_wsw;
        public static int unit_wind_rose_w = com.eldetra.component.map.R.string.unit_wind_rose_w;
        public static int unit_wind_rose_wnw = com.eldetra.component.map.R.string.unit_wind_rose_wnw;
        public static int unit_wind_rose_nw = com.eldetra.component.map.R.string.unit_wind_rose_nw;
        public static int unit_wind_rose_nnw = com.eldetra.component.map.R.string.unit_wind_rose_nnw;
        public static int unit_mph = com.eldetra.component.map.R.string.unit_mph;
        public static int unit_mps = com.eldetra.component.map.R.string.unit_mps;
        public static int unit_percentage = com.eldetra.component.map.R.string.unit_percentage;
        public static int dialog_validate = com.zenvitix.marine.androidapp.R.string.dialog_validate;
        public static int news_nautisme = com.zenvitix.marine.androidapp.R.string.news_nautisme;
        public static int tides = com.zenvitix.marine.androidapp.R.string.tides;
        public static int go_further = com.zenvitix.marine.androidapp.R.string.go_further;
        public static int ephemeride = com.zenvitix.marine.androidapp.R.string.ephemeride;
        public static int map_rain_radar = com.zenvitix.marine.androidapp.R.string.rain_radar;
    }
}
