/*
 * Maps each named leanback dimension entry to an int resource ID, held in public static fields of
 * one final class that has no methods, so callers just read R$dimen.<name>. Every value has the
 * form 0x7f07NNNN: the upper sixteen bits 0x7f07 are the same for all fields, and only the low
 * sixteen bits differ. The first 238 fields follow the alphabetical order of their names, and
 * their low halves rise by exactly one, from 0x0118 to 0x0205. The five picker fields that close
 * the class jump to 0x057a and then to 0x057c through 0x057f.
 */
package androidx.leanback;

/**
 * The class declares no constructor, so Java gives it a default one, but an instance holds no
 * state because every field is static. The fields are not final, so none of them is a compile-time
 * constant: a switch cannot use them as case labels. Any assignment to one changes the value that
 * every later reader of this class sees.
 */
public final class R$dimen {
    /**
     * Its decimal value is 2131165464, which is 0x7f070000 (2131165184) plus the low half 0x0118
     * (280). The top byte 0x7f is below 0x80, so the sign bit is clear and every value in this
     * class is a positive int. In the Android resource ID layout 0xPPTTEEEE, 0x7f is the package
     * byte, 0x07 the type byte and 0x0118 the entry.
     */
    public static int lb_action_1_line_height = 0x7f070118;
    public static int lb_action_2_lines_height = 0x7f070119;
    public static int lb_action_button_corner_radius = 0x7f07011a;
    public static int lb_action_icon_margin = 0x7f07011b;
    public static int lb_action_padding_horizontal = 0x7f07011c;
    public static int lb_action_text_size = 0x7f07011d;
    public static int lb_action_with_icon_padding_end = 0x7f07011e;
    public static int lb_action_with_icon_padding_start = 0x7f07011f;
    /**
     * The twelve lb_basic_card_ names hold the consecutive values 0x7f070120 through 0x7f07012b.
     * They come directly after the eight lb_action_ names, which end at 0x7f07011f.
     */
    public static int lb_basic_card_content_text_size = 0x7f070120;
    public static int lb_basic_card_info_badge_margin = 0x7f070121;
    public static int lb_basic_card_info_badge_size = 0x7f070122;
    public static int lb_basic_card_info_height = 0x7f070123;
    public static int lb_basic_card_info_height_no_content = 0x7f070124;
    public static int lb_basic_card_info_padding_bottom = 0x7f070125;
    public static int lb_basic_card_info_padding_horizontal = 0x7f070126;
    public static int lb_basic_card_info_padding_top = 0x7f070127;
    public static int lb_basic_card_info_text_margin = 0x7f070128;
    public static int lb_basic_card_main_height = 0x7f070129;
    public static int lb_basic_card_main_width = 0x7f07012a;
    public static int lb_basic_card_title_text_size = 0x7f07012b;
    /**
     * The thirty lb_browse_ names run from 0x7f07012c to 0x7f070149. For any field here, (value
     * >>> 16) & 0xFF gives 7. For this field, value & 0xFFFF gives 0x012c, which is 300.
     */
    public static int lb_browse_expanded_row_no_hovercard_bottom_padding = 0x7f07012c;
    public static int lb_browse_expanded_selected_row_top_padding = 0x7f07012d;
    public static int lb_browse_header_description_text_size = 0x7f07012e;
    public static int lb_browse_header_fading_length = 0x7f07012f;
    public static int lb_browse_header_height = 0x7f070130;
    public static int lb_browse_header_padding_end = 0x7f070131;
    public static int lb_browse_header_select_duration = 0x7f070132;
    public static int lb_browse_header_select_scale = 0x7f070133;
    /**
     * lb_browse_header_text_size at 0x134 comes before lb_browse_headers_vertical_spacing at
     * 0x135, because '_' (0x5F) sorts before 's' (0x73). The field order is therefore strict
     * character order, not word order.
     */
    public static int lb_browse_header_text_size = 0x7f070134;
    public static int lb_browse_headers_vertical_spacing = 0x7f070135;
    public static int lb_browse_headers_width = 0x7f070136;
    public static int lb_browse_headers_z = 0x7f070137;
    public static int lb_browse_item_horizontal_spacing = 0x7f070138;
    public static int lb_browse_item_vertical_spacing = 0x7f070139;
    public static int lb_browse_padding_bottom = 0x7f07013a;
    public static int lb_browse_padding_end = 0x7f07013b;
    public static int lb_browse_padding_start = 0x7f07013c;
    public static int lb_browse_padding_top = 0x7f07013d;
    public static int lb_browse_row_hovercard_description_font_size = 0x7f07013e;
    public static int lb_browse_row_hovercard_max_width = 0x7f07013f;
    public static int lb_browse_row_hovercard_title_font_size = 0x7f070140;
    public static int lb_browse_rows_fading_edge = 0x7f070141;
    public static int lb_browse_rows_margin_start = 0x7f070142;
    public static int lb_browse_rows_margin_top = 0x7f070143;
    public static int lb_browse_section_header_text_size = 0x7f070144;
    public static int lb_browse_selected_row_top_padding = 0x7f070145;
    public static int lb_browse_title_height = 0x7f070146;
    public static int lb_browse_title_icon_height = 0x7f070147;
    public static int lb_browse_title_icon_max_width = 0x7f070148;
    public static int lb_browse_title_text_size = 0x7f070149;
    /**
     * The seven lb_control_ names take 0x7f07014a to 0x7f070150. The IDs stay gap-free across the
     * boundary from the browse group, which ends at 0x7f070149.
     */
    public static int lb_control_button_diameter = 0x7f07014a;
    public static int lb_control_button_height = 0x7f07014b;
    public static int lb_control_button_secondary_diameter = 0x7f07014c;
    public static int lb_control_button_secondary_height = 0x7f07014d;
    public static int lb_control_button_text_size = 0x7f07014e;
    public static int lb_control_icon_height = 0x7f07014f;
    public static int lb_control_icon_width = 0x7f070150;
    /**
     * The thirty-one lb_details_ names that lack the v2 part cover 0x7f070151 to 0x7f07016f.
     * Within them, the eleven lb_details_description_ names use 0x152 to 0x15c, and the eighteen
     * lb_details_overview_ names use 0x15d to 0x16e.
     */
    public static int lb_details_cover_drawable_parallax_movement = 0x7f070151;
    public static int lb_details_description_body_line_spacing = 0x7f070152;
    public static int lb_details_description_body_text_size = 0x7f070153;
    public static int lb_details_description_subtitle_text_size = 0x7f070154;
    public static int lb_details_description_title_baseline = 0x7f070155;
    public static int lb_details_description_title_line_spacing = 0x7f070156;
    public static int lb_details_description_title_padding_adjust_bottom = 0x7f070157;
    public static int lb_details_description_title_padding_adjust_top = 0x7f070158;
    public static int lb_details_description_title_resized_text_size = 0x7f070159;
    public static int lb_details_description_title_text_size = 0x7f07015a;
    public static int lb_details_description_under_subtitle_baseline_margin = 0x7f07015b;
    public static int lb_details_description_under_title_baseline_margin = 0x7f07015c;
    public static int lb_details_overview_action_items_spacing = 0x7f07015d;
    public static int lb_details_overview_action_select_duration = 0x7f07015e;
    public static int lb_details_overview_actions_fade_size = 0x7f07015f;
    public static int lb_details_overview_actions_height = 0x7f070160;
    public static int lb_details_overview_actions_padding_end = 0x7f070161;
    public static int lb_details_overview_actions_padding_start = 0x7f070162;
    public static int lb_details_overview_description_margin_bottom = 0x7f070163;
    public static int lb_details_overview_description_margin_end = 0x7f070164;
    public static int lb_details_overview_description_margin_start = 0x7f070165;
    public static int lb_details_overview_description_margin_top = 0x7f070166;
    public static int lb_details_overview_height_large = 0x7f070167;
    public static int lb_details_overview_height_small = 0x7f070168;
    public static int lb_details_overview_image_margin_horizontal = 0x7f070169;
    public static int lb_details_overview_image_margin_vertical = 0x7f07016a;
    public static int lb_details_overview_margin_bottom = 0x7f07016b;
    public static int lb_details_overview_margin_end = 0x7f07016c;
    public static int lb_details_overview_margin_start = 0x7f07016d;
    public static int lb_details_overview_z = 0x7f07016e;
    public static int lb_details_rows_align_top = 0x7f07016f;
    /**
     * The twelve lb_details_v2_ names sort after lb_details_rows_align_top, because 'v' follows
     * 'r'. That is why they take 0x7f070170 to 0x7f07017b, directly after 0x7f07016f.
     */
    public static int lb_details_v2_actions_height = 0x7f070170;
    public static int lb_details_v2_align_pos_for_actions = 0x7f070171;
    public static int lb_details_v2_align_pos_for_description = 0x7f070172;
    public static int lb_details_v2_blank_height = 0x7f070173;
    public static int lb_details_v2_card_height = 0x7f070174;
    public static int lb_details_v2_description_margin_end = 0x7f070175;
    public static int lb_details_v2_description_margin_start = 0x7f070176;
    public static int lb_details_v2_description_margin_top = 0x7f070177;
    public static int lb_details_v2_left = 0x7f070178;
    public static int lb_details_v2_logo_margin_start = 0x7f070179;
    public static int lb_details_v2_logo_max_height = 0x7f07017a;
    public static int lb_details_v2_logo_max_width = 0x7f07017b;
    /**
     * The five lb_error_ names use 0x7f07017c through 0x7f070180. Here the low half crosses from
     * 0x017f to 0x0180, and the type byte stays 0x07.
     */
    public static int lb_error_image_max_height = 0x7f07017c;
    public static int lb_error_message_max_width = 0x7f07017d;
    public static int lb_error_message_text_size = 0x7f07017e;
    public static int lb_error_under_image_baseline_margin = 0x7f07017f;
    public static int lb_error_under_message_baseline_margin = 0x7f070180;
    /**
     * The thirty lb_guidedactions_ names run from 0x7f070181 to 0x7f07019e.
     * lb_guidedbuttonactions_width_weight follows at 0x19f, because 'b' sorts after 'a' at the
     * first differing character.
     */
    public static int lb_guidedactions_elevation = 0x7f070181;
    public static int lb_guidedactions_item_bottom_padding = 0x7f070182;
    public static int lb_guidedactions_item_checkmark_diameter = 0x7f070183;
    public static int lb_guidedactions_item_delimiter_padding = 0x7f070184;
    public static int lb_guidedactions_item_description_font_size = 0x7f070185;
    public static int lb_guidedactions_item_disabled_chevron_alpha = 0x7f070186;
    public static int lb_guidedactions_item_disabled_description_text_alpha = 0x7f070187;
    public static int lb_guidedactions_item_disabled_text_alpha = 0x7f070188;
    public static int lb_guidedactions_item_enabled_chevron_alpha = 0x7f070189;
    public static int lb_guidedactions_item_end_padding = 0x7f07018a;
    public static int lb_guidedactions_item_icon_height = 0x7f07018b;
    public static int lb_guidedactions_item_icon_width = 0x7f07018c;
    public static int lb_guidedactions_item_space_between_title_and_description = 0x7f07018d;
    public static int lb_guidedactions_item_start_padding = 0x7f07018e;
    public static int lb_guidedactions_item_text_width = 0x7f07018f;
    public static int lb_guidedactions_item_text_width_no_icon = 0x7f070190;
    public static int lb_guidedactions_item_title_font_size = 0x7f070191;
    public static int lb_guidedactions_item_top_padding = 0x7f070192;
    public static int lb_guidedactions_item_unselected_description_text_alpha = 0x7f070193;
    public static int lb_guidedactions_item_unselected_text_alpha = 0x7f070194;
    public static int lb_guidedactions_list_padding_end = 0x7f070195;
    public static int lb_guidedactions_list_padding_start = 0x7f070196;
    public static int lb_guidedactions_list_vertical_spacing = 0x7f070197;
    public static int lb_guidedactions_section_shadow_width = 0x7f070198;
    public static int lb_guidedactions_sublist_bottom_margin = 0x7f070199;
    public static int lb_guidedactions_sublist_padding_bottom = 0x7f07019a;
    public static int lb_guidedactions_sublist_padding_top = 0x7f07019b;
    public static int lb_guidedactions_vertical_padding = 0x7f07019c;
    public static int lb_guidedactions_width_weight = 0x7f07019d;
    public static int lb_guidedactions_width_weight_two_panels = 0x7f07019e;
    public static int lb_guidedbuttonactions_width_weight = 0x7f07019f;
    /**
     * The four lb_guidedstep_ names take 0x1a0 to 0x1a3. lb_list_row_height (0x1a4) and the three
     * lb_material_shadow_ names (0x1a5 to 0x1a7) follow.
     */
    public static int lb_guidedstep_height_weight = 0x7f0701a0;
    public static int lb_guidedstep_height_weight_translucent = 0x7f0701a1;
    public static int lb_guidedstep_keyline = 0x7f0701a2;
    public static int lb_guidedstep_slide_ime_distance = 0x7f0701a3;
    public static int lb_list_row_height = 0x7f0701a4;
    public static int lb_material_shadow_details_z = 0x7f0701a5;
    public static int lb_material_shadow_focused_z = 0x7f0701a6;
    public static int lb_material_shadow_normal_z = 0x7f0701a7;
    /**
     * The nine lb_onboarding_ names hold 0x7f0701a8 through 0x7f0701b0. Their count is the span
     * 0x1b0 - 0x1a8 + 1 = 9.
     */
    public static int lb_onboarding_content_margin_bottom = 0x7f0701a8;
    public static int lb_onboarding_content_margin_top = 0x7f0701a9;
    public static int lb_onboarding_content_width = 0x7f0701aa;
    public static int lb_onboarding_header_height = 0x7f0701ab;
    public static int lb_onboarding_header_margin_top = 0x7f0701ac;
    public static int lb_onboarding_navigation_height = 0x7f0701ad;
    public static int lb_onboarding_start_button_height = 0x7f0701ae;
    public static int lb_onboarding_start_button_margin_bottom = 0x7f0701af;
    public static int lb_onboarding_start_button_translation_offset = 0x7f0701b0;
    /**
     * The six lb_page_indicator_ names use 0x1b1 to 0x1b6, so, for example,
     * lb_page_indicator_dot_radius & 0xFFFF is 0x1b6 = 438.
     */
    public static int lb_page_indicator_arrow_gap = 0x7f0701b1;
    public static int lb_page_indicator_arrow_radius = 0x7f0701b2;
    public static int lb_page_indicator_arrow_shadow_offset = 0x7f0701b3;
    public static int lb_page_indicator_arrow_shadow_radius = 0x7f0701b4;
    public static int lb_page_indicator_dot_gap = 0x7f0701b5;
    public static int lb_page_indicator_dot_radius = 0x7f0701b6;
    /**
     * The fifty lb_playback_ names span 0x7f0701b7 to 0x7f0701e8, the largest group in the class.
     * Its first ten, the lb_playback_controls_ names, end at 0x1c0.
     */
    public static int lb_playback_controls_card_height = 0x7f0701b7;
    public static int lb_playback_controls_child_margin_bigger = 0x7f0701b8;
    public static int lb_playback_controls_child_margin_biggest = 0x7f0701b9;
    public static int lb_playback_controls_child_margin_default = 0x7f0701ba;
    public static int lb_playback_controls_margin_bottom = 0x7f0701bb;
    public static int lb_playback_controls_margin_end = 0x7f0701bc;
    public static int lb_playback_controls_margin_start = 0x7f0701bd;
    public static int lb_playback_controls_padding_bottom = 0x7f0701be;
    public static int lb_playback_controls_time_text_size = 0x7f0701bf;
    public static int lb_playback_controls_z = 0x7f0701c0;
    public static int lb_playback_current_time_margin_start = 0x7f0701c1;
    public static int lb_playback_description_margin_end = 0x7f0701c2;
    public static int lb_playback_description_margin_start = 0x7f0701c3;
    public static int lb_playback_description_margin_top = 0x7f0701c4;
    public static int lb_playback_major_fade_translate_y = 0x7f0701c5;
    public static int lb_playback_media_item_radio_icon_size = 0x7f0701c6;
    public static int lb_playback_media_radio_width_with_padding = 0x7f0701c7;
    public static int lb_playback_media_row_details_selector_width = 0x7f0701c8;
    public static int lb_playback_media_row_horizontal_padding = 0x7f0701c9;
    public static int lb_playback_media_row_radio_selector_width = 0x7f0701ca;
    public static int lb_playback_media_row_selector_round_rect_radius = 0x7f0701cb;
    public static int lb_playback_media_row_separator_height = 0x7f0701cc;
    public static int lb_playback_minor_fade_translate_y = 0x7f0701cd;
    public static int lb_playback_now_playing_bar_height = 0x7f0701ce;
    public static int lb_playback_now_playing_bar_left_margin = 0x7f0701cf;
    public static int lb_playback_now_playing_bar_margin = 0x7f0701d0;
    public static int lb_playback_now_playing_bar_top_margin = 0x7f0701d1;
    public static int lb_playback_now_playing_bar_width = 0x7f0701d2;
    public static int lb_playback_now_playing_view_size = 0x7f0701d3;
    public static int lb_playback_other_rows_center_to_bottom = 0x7f0701d4;
    public static int lb_playback_play_icon_size = 0x7f0701d5;
    public static int lb_playback_time_padding_top = 0x7f0701d6;
    public static int lb_playback_total_time_margin_end = 0x7f0701d7;
    /**
     * The seventeen lb_playback_transport_ names use 0x1d8 through 0x1e8. The last of them,
     * lb_playback_transport_time_margin_top, sorts after lb_playback_transport_time_margin,
     * because a name sorts before any longer name it is a prefix of.
     */
    public static int lb_playback_transport_control_info_margin_bottom = 0x7f0701d8;
    public static int lb_playback_transport_control_row_padding_bottom = 0x7f0701d9;
    public static int lb_playback_transport_controlbar_margin_start = 0x7f0701da;
    public static int lb_playback_transport_hero_thumbs_height = 0x7f0701db;
    public static int lb_playback_transport_hero_thumbs_width = 0x7f0701dc;
    public static int lb_playback_transport_image_height = 0x7f0701dd;
    public static int lb_playback_transport_image_margin_end = 0x7f0701de;
    public static int lb_playback_transport_progressbar_active_bar_height = 0x7f0701df;
    public static int lb_playback_transport_progressbar_active_radius = 0x7f0701e0;
    public static int lb_playback_transport_progressbar_bar_height = 0x7f0701e1;
    public static int lb_playback_transport_progressbar_height = 0x7f0701e2;
    public static int lb_playback_transport_thumbs_bottom_margin = 0x7f0701e3;
    public static int lb_playback_transport_thumbs_height = 0x7f0701e4;
    public static int lb_playback_transport_thumbs_margin = 0x7f0701e5;
    public static int lb_playback_transport_thumbs_width = 0x7f0701e6;
    public static int lb_playback_transport_time_margin = 0x7f0701e7;
    public static int lb_playback_transport_time_margin_top = 0x7f0701e8;
    /**
     * The single lb_rounded_rect_ name at 0x1e9 sits between the playback group and the search
     * group.
     */
    public static int lb_rounded_rect_corner_radius = 0x7f0701e9;
    /**
     * The eighteen lb_search_bar_ names run from 0x7f0701ea to 0x7f0701fb. The two
     * lb_search_browse_ names follow at 0x1fc and 0x1fd.
     */
    public static int lb_search_bar_edit_text_margin_start = 0x7f0701ea;
    public static int lb_search_bar_height = 0x7f0701eb;
    public static int lb_search_bar_hint_margin_start = 0x7f0701ec;
    public static int lb_search_bar_icon_height = 0x7f0701ed;
    public static int lb_search_bar_icon_margin_start = 0x7f0701ee;
    public static int lb_search_bar_icon_width = 0x7f0701ef;
    public static int lb_search_bar_inner_margin_bottom = 0x7f0701f0;
    public static int lb_search_bar_inner_margin_top = 0x7f0701f1;
    public static int lb_search_bar_items_height = 0x7f0701f2;
    public static int lb_search_bar_items_layout_margin_top = 0x7f0701f3;
    public static int lb_search_bar_items_margin_start = 0x7f0701f4;
    public static int lb_search_bar_items_width = 0x7f0701f5;
    public static int lb_search_bar_padding_start = 0x7f0701f6;
    public static int lb_search_bar_padding_top = 0x7f0701f7;
    public static int lb_search_bar_speech_orb_margin_start = 0x7f0701f8;
    public static int lb_search_bar_speech_orb_size = 0x7f0701f9;
    public static int lb_search_bar_text_size = 0x7f0701fa;
    public static int lb_search_bar_unfocused_text_size = 0x7f0701fb;
    public static int lb_search_browse_row_padding_start = 0x7f0701fc;
    public static int lb_search_browse_rows_align_top = 0x7f0701fd;
    /**
     * The seven lb_search_orb_ names hold 0x7f0701fe through 0x7f070204. Here the low half rises
     * from 0x01ff to 0x0200 without a gap.
     */
    public static int lb_search_orb_focused_z = 0x7f0701fe;
    public static int lb_search_orb_margin_bottom = 0x7f0701ff;
    public static int lb_search_orb_margin_end = 0x7f070200;
    public static int lb_search_orb_margin_start = 0x7f070201;
    public static int lb_search_orb_margin_top = 0x7f070202;
    public static int lb_search_orb_size = 0x7f070203;
    public static int lb_search_orb_unfocused_z = 0x7f070204;
    /**
     * This is the last value of the unbroken run: 0x0205 - 0x0118 + 1 = 238, which matches the 238
     * fields from lb_action_1_line_height down to here.
     */
    public static int lb_vertical_grid_padding_bottom = 0x7f070205;
    /**
     * No field in this class takes a low half between 0x0206 and 0x0579 inclusive, which is 884
     * values. The picker names therefore sit far above the lb_ names, although they still share
     * the 0x7f07 upper half.
     */
    public static int picker_column_horizontal_padding = 0x7f07057a;
    /**
     * This value is two above picker_column_horizontal_padding (0x57a). No field here uses
     * 0x7f07057b, so code that indexes fields by value & 0xFFFF minus a base cannot assume a dense
     * range.
     */
    public static int picker_item_height = 0x7f07057c;
    public static int picker_item_spacing = 0x7f07057d;
    public static int picker_separator_horizontal_padding = 0x7f07057e;
    /**
     * This is the largest value in the class: 0x7f07057f is 2131165184 + 1407 = 2131166591. All
     * 243 values are distinct, because they rise strictly from the top of the class to here.
     */
    public static int pinpicker_text_size = 0x7f07057f;
}
