package com.eldetra.component.map;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_close = com.zenvitix.marine.androidapp.R.drawable.ic_close;
        public static int ic_alert_wind = 0x7f0801b5;
        public static int ic_arrow_back = 0x7f0801b6;
        public static int ic_check = 0x7f0801c5;
        public static int ic_chevron_right = 0x7f0801c6;
        public static int ic_direction_arrow = 0x7f0801e3;
        public static int ic_geolocation = 0x7f0801f2;
        public static int ic_health = 0x7f0801f3;
        public static int ic_high_tide = 0x7f0801f4;
        public static int ic_info_red = 0x7f0801f6;
        public static int ic_pause = 0x7f080219;
        public static int ic_play = 0x7f08021b;
        public static int ic_sun_with_rain = 0x7f08022c;
        public static int ic_thermometer = 0x7f08022d;
        public static int ic_ue060_icon_mc = 0x7f080256;
        public static int ic_ue061_icon_flag_fr = 0x7f080258;
        public static int ic_ue062_icon_flag_de = 0x7f08025a;
        public static int ic_ue063_icon_flag_ca = 0x7f08025c;
        public static int ic_ue064_icon_flag_usa = 0x7f08025e;
        public static int ic_ue065_icon_flag_eu = 0x7f080260;
        public static int ic_ue086_curseur = 0x7f080279;
        public static int ic_ue089_icon_flag_uk = 0x7f08027d;
        public static int ic_ue090_icon_flag_it = 0x7f08027f;
        public static int ic_ue092_legende = 0x7f080282;
        public static int ic_ue205_particule = 0x7f0802e2;
        public static int ic_ue206_barbule = 0x7f0802e3;
        public static int ic_ue207_fleche = 0x7f0802e4;
        public static int ic_ue208_isobare = 0x7f0802e5;
    }

    public static final class integer {
        public static int model_refresh_timeout = 0x7f0c0055;
    }

    public static final class string {
        public static int button_ok = 0x7f142b00;
        public static int correlation_error_content = 0x7f142b01;
        public static int error_data_load = 0x7f140174;
        public static int error_title = 0x7f142b02;
        public static int fallback_chronologic = 0x7f1401b5;
        public static int fallback_geographic = 0x7f1401b6;
        public static int model_last_update = 0x7f1402d0;
        public static int model_last_update_distant = 0x7f1402d1;
        public static int model_last_update_hours = 0x7f1402d2;
        public static int model_last_update_minutes = 0x7f1402d3;
        public static int model_last_update_now = 0x7f1402d4;
        public static int model_last_update_short = 0x7f1402d5;
        public static int model_mesh = 0x7f1402d6;
        public static int model_next_update = 0x7f1402d7;
        public static int model_next_update_hours = 0x7f1402d8;
        public static int model_next_update_minute = 0x7f1402d9;
        public static int model_next_update_now = 0x7f1402da;
        public static int model_next_update_short = 0x7f1402db;
        public static int model_run = 0x7f1402dc;
        public static int model_source = 0x7f1402dd;
        public static int overlay_title = 0x7f14036f;
        public static int provider_popup_error_date = 0x7f1403fe;
        public static int provider_popup_error_location = 0x7f1403ff;
        public static int settings_title_map = 0x7f140479;
        public static int settings_title_models = 0x7f14047a;
        public static int tootlbar_title = 0x7f142b03;
        public static int unit_beaufort = 0x7f1404c9;
        public static int unit_celsius = 0x7f1404cc;
        public static int unit_centimeters = 0x7f1404cd;
        public static int unit_centimeters_h = 0x7f1404ce;
        public static int unit_empty = 0x7f1404d6;
        public static int unit_fahrenheit = 0x7f1404d7;
        public static int unit_feet = 0x7f1404d8;
        public static int unit_hpa = 0x7f1404e2;
        public static int unit_km = 0x7f1404e3;
        public static int unit_kmh = 0x7f1404e5;
        public static int unit_knots = 0x7f1404e7;
        public static int unit_meters = 0x7f1404ec;
        public static int unit_mile = 0x7f1404ee;
        public static int unit_millimeters = 0x7f1404f3;
        public static int unit_millimeters_h = 0x7f1404f4;
        public static int unit_degree = 0x7f143000;
        public static int unit_rose_8 = 0x7f143001;
        public static int unit_rose_16 = 0x7f143002;
        public static int unit_seconds = 0x7f143003;
        public static int unit_wind_rose_n = 0x7f143004;
        public static int unit_wind_rose_nne = 0x7f143005;
        public static int unit_wind_rose_ne = 0x7f143006;
        public static int unit_wind_rose_ene = 0x7f143007;
        public static int unit_wind_rose_e = 0x7f143008;
        public static int unit_wind_rose_ese = 0x7f143009;
        public static int unit_wind_rose_se = 0x7f14300a;
        public static int unit_wind_rose_sse = 0x7f14300b;
        public static int unit_wind_rose_s = 0x7f14300c;
        public static int unit_wind_rose_ssw = 0x7f14300d;
        public static int unit_wind_rose_sw = 0x7f14300e;
        public static int unit_wind_rose_wsw = 0x7f14300f;
        public static int unit_wind_rose_w = 0x7f143010;
        public static int unit_wind_rose_wnw = 0x7f143011;
        public static int unit_wind_rose_nw = 0x7f143012;
        public static int unit_wind_rose_nnw = 0x7f143013;
        public static int unit_mph = 0x7f1404f6;
        public static int unit_mps = 0x7f1404f7;
        public static int unit_percentage = 0x7f1404fc;
    }
}
