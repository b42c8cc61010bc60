/*
 * Maps each named leanback drawable entry to an int resource ID, held in public static fields of
 * one final class that has no methods. The 50 values run without gaps from 0x7f0802f6 to
 * 0x7f080327, in the alphabetical order of their names. Their upper half 0x7f08 differs from the
 * 0x7f07 that every R$dimen value carries, so no drawable value can equal a dimension value.
 */
package androidx.leanback;

/**
 * The fields are static and not final, so they are shared by every reader and cannot serve as
 * switch case labels. Any assignment to one is seen by all later reads.
 */
public final class R$drawable {
    /**
     * The decimal value is 2131231478: 0x7f080000 (2131230720) plus the low half 0x02f6 (758). In
     * the 0xPPTTEEEE layout, the type byte here is 0x08.
     */
    public static int lb_action_bg = 0x7f0802f6;
    public static int lb_action_bg_focused = 0x7f0802f7;
    public static int lb_background = 0x7f0802f8;
    public static int lb_card_foreground = 0x7f0802f9;
    public static int lb_card_shadow_focused = 0x7f0802fa;
    public static int lb_card_shadow_normal = 0x7f0802fb;
    public static int lb_control_button_primary = 0x7f0802fc;
    public static int lb_control_button_secondary = 0x7f0802fd;
    public static int lb_headers_right_fading = 0x7f0802fe;
    public static int lb_ic_actions_right_arrow = 0x7f0802ff;
    public static int lb_ic_cc = 0x7f080300;
    public static int lb_ic_fast_forward = 0x7f080301;
    public static int lb_ic_fast_rewind = 0x7f080302;
    public static int lb_ic_guidedactions_item_chevron = 0x7f080303;
    public static int lb_ic_hq = 0x7f080304;
    public static int lb_ic_in_app_search = 0x7f080305;
    public static int lb_ic_loop = 0x7f080306;
    public static int lb_ic_loop_one = 0x7f080307;
    public static int lb_ic_more = 0x7f080308;
    public static int lb_ic_nav_arrow = 0x7f080309;
    public static int lb_ic_pause = 0x7f08030a;
    public static int lb_ic_pip = 0x7f08030b;
    public static int lb_ic_play = 0x7f08030c;
    public static int lb_ic_play_fit = 0x7f08030d;
    public static int lb_ic_playback_loop = 0x7f08030e;
    public static int lb_ic_replay = 0x7f08030f;
    public static int lb_ic_sad_cloud = 0x7f080310;
    public static int lb_ic_search_mic = 0x7f080311;
    public static int lb_ic_search_mic_out = 0x7f080312;
    public static int lb_ic_shuffle = 0x7f080313;
    public static int lb_ic_skip_next = 0x7f080314;
    public static int lb_ic_skip_previous = 0x7f080315;
    public static int lb_ic_stop = 0x7f080316;
    public static int lb_ic_thumb_down = 0x7f080317;
    public static int lb_ic_thumb_down_outline = 0x7f080318;
    public static int lb_ic_thumb_up = 0x7f080319;
    public static int lb_ic_thumb_up_outline = 0x7f08031a;
    public static int lb_in_app_search_bg = 0x7f08031b;
    public static int lb_in_app_search_shadow_focused = 0x7f08031c;
    public static int lb_in_app_search_shadow_normal = 0x7f08031d;
    public static int lb_onboarding_start_button_background = 0x7f08031e;
    public static int lb_playback_now_playing_bar = 0x7f08031f;
    public static int lb_playback_progress_bar = 0x7f080320;
    public static int lb_search_orb = 0x7f080321;
    public static int lb_selectable_item_rounded_rect = 0x7f080322;
    public static int lb_speech_orb = 0x7f080323;
    public static int lb_text_dot_one = 0x7f080324;
    public static int lb_text_dot_one_small = 0x7f080325;
    public static int lb_text_dot_two = 0x7f080326;
    /**
     * This is the last value: 0x0327 - 0x02f6 + 1 = 50, which matches the fifty fields declared
     * from lb_action_bg down to here.
     */
    public static int lb_text_dot_two_small = 0x7f080327;
}
