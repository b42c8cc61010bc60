/*
 * Maps dimension resource names to the int identifiers that Android's Resources lookups take, as
 * 901 public static int fields in one final class with no methods. Code reads a field, such as
 * R$dimen.m3_fab_corner_size, and passes the number to a call like getDimensionPixelSize to get
 * the actual size. The fields share no other state, and there is no call order beyond Java's rule
 * that the class initializes on first field access. Names run in ASCII order, and their values
 * rise with them in contiguous runs broken by a few larger steps.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java supplies a
 * public no-argument one, but nothing here needs an instance because every member is static. A
 * reader writes R$dimen.name and gets the identifier stored in that field. The class loads and
 * runs its field initializers the first time any field is read.
 */
public final class R$dimen {
    /**
     * Every field is static but not final, so none is a compile-time constant. A field therefore
     * cannot serve as a switch case label, which needs a constant expression. Its value is read
     * from the field at run time each time, not copied into the reading code. An assignment to any
     * field from anywhere changes what every later reader sees.
     */
    public static int appcompat_dialog_background_inset = 0x7f070057;
    /**
     * Values are not contiguous across the whole class. This field is 0x7f070096 and the one above
     * is 0x7f070057, a step of 0x3f (63). So adding 1 to one identifier does not reliably give the
     * next field's identifier, and code that needs a specific resource should read that field by
     * name.
     */
    public static int clock_face_margin_start = 0x7f070096;
    /**
     * These two sit one apart (0x7f0700a4 and 0x7f0700a5) because "default_navigation_active..."
     * sorts before "default_navigation_text..." ("a" before "t"). The closeness of two identifiers
     * says nothing about how their resolved sizes compare.
     */
    public static int default_navigation_active_text_size = 0x7f0700a4;
    public static int default_navigation_text_size = 0x7f0700a5;
    /**
     * The design_ run starts here at 0x7f0700a6 and goes through
     * design_textinput_caption_translate_y at 0x7f0700d5. That makes 0xd5 − 0xa6 + 1 = 48 fields,
     * one per line, with no step larger than 1 inside the run.
     */
    public static int design_appbar_elevation = 0x7f0700a6;
    /**
     * The max-width identifier (0x7f0700a7) is smaller than the min-width one (0x7f0700a8) only
     * because "max" sorts before "min". Comparing the two ints tells nothing about which resolved
     * width is larger. Only the resolved values, fetched through Resources, can be compared.
     */
    public static int design_bottom_navigation_active_item_max_width = 0x7f0700a7;
    public static int design_bottom_navigation_active_item_min_width = 0x7f0700a8;
    public static int design_bottom_navigation_active_text_size = 0x7f0700a9;
    public static int design_bottom_navigation_elevation = 0x7f0700aa;
    /**
     * Identifiers are plain ints, not pixel counts. Passing design_bottom_navigation_height
     * directly as a layout height would use the number 0x7f0700ab as a size. The identifier must
     * first go through a Resources lookup, which returns the actual dimension for the current
     * configuration.
     */
    public static int design_bottom_navigation_height = 0x7f0700ab;
    public static int design_bottom_navigation_icon_size = 0x7f0700ac;
    public static int design_bottom_navigation_item_max_width = 0x7f0700ad;
    public static int design_bottom_navigation_item_min_width = 0x7f0700ae;
    public static int design_bottom_navigation_label_padding = 0x7f0700af;
    public static int design_bottom_navigation_margin = 0x7f0700b0;
    public static int design_bottom_navigation_shadow_height = 0x7f0700b1;
    public static int design_bottom_navigation_text_size = 0x7f0700b2;
    public static int design_bottom_sheet_elevation = 0x7f0700b3;
    public static int design_bottom_sheet_modal_elevation = 0x7f0700b4;
    /**
     * The "_min" suffix is part of the name only; the class enforces nothing. Any lower bound this
     * resource represents is applied by whoever reads the resolved value, not by the field, which
     * just holds 0x7f0700b5.
     */
    public static int design_bottom_sheet_peek_height_min = 0x7f0700b5;
    public static int design_fab_border_width = 0x7f0700b6;
    public static int design_fab_elevation = 0x7f0700b7;
    public static int design_fab_image_size = 0x7f0700b8;
    /**
     * The mini and normal size identifiers differ by 1 (0x7f0700b9, 0x7f0700ba) because the names
     * differ only in their last word and sort "mini" < "normal". A caller choosing between the two
     * sizes must pick the field, not compute an offset from a size flag.
     */
    public static int design_fab_size_mini = 0x7f0700b9;
    public static int design_fab_size_normal = 0x7f0700ba;
    public static int design_fab_translation_z_hovered_focused = 0x7f0700bb;
    public static int design_fab_translation_z_pressed = 0x7f0700bc;
    public static int design_navigation_elevation = 0x7f0700bd;
    public static int design_navigation_icon_padding = 0x7f0700be;
    public static int design_navigation_icon_size = 0x7f0700bf;
    public static int design_navigation_item_horizontal_padding = 0x7f0700c0;
    public static int design_navigation_item_icon_padding = 0x7f0700c1;
    public static int design_navigation_item_vertical_padding = 0x7f0700c2;
    public static int design_navigation_max_width = 0x7f0700c3;
    public static int design_navigation_padding_bottom = 0x7f0700c4;
    public static int design_navigation_separator_vertical_padding = 0x7f0700c5;
    public static int design_snackbar_action_inline_max_width = 0x7f0700c6;
    /**
     * The name mentions alpha, yet like every field in the class it stores only an identifier in
     * the dimen table. The way a caller reads the resource, for example getDimension returning a
     * float, decides what number comes back; the field itself carries no type beyond int.
     */
    public static int design_snackbar_action_text_color_alpha = 0x7f0700c7;
    public static int design_snackbar_background_corner_radius = 0x7f0700c8;
    public static int design_snackbar_elevation = 0x7f0700c9;
    public static int design_snackbar_extra_spacing_horizontal = 0x7f0700ca;
    public static int design_snackbar_max_width = 0x7f0700cb;
    public static int design_snackbar_min_width = 0x7f0700cc;
    public static int design_snackbar_padding_horizontal = 0x7f0700cd;
    /**
     * "padding_vertical" (0x7f0700ce) comes before "padding_vertical_2lines" (0x7f0700cf) because
     * a name sorts before any longer name that extends it. The same rule places
     * design_tab_text_size (0x7f0700d3) just before design_tab_text_size_2line (0x7f0700d4).
     */
    public static int design_snackbar_padding_vertical = 0x7f0700ce;
    public static int design_snackbar_padding_vertical_2lines = 0x7f0700cf;
    public static int design_snackbar_text_size = 0x7f0700d0;
    public static int design_tab_max_width = 0x7f0700d1;
    public static int design_tab_scrollable_min_width = 0x7f0700d2;
    public static int design_tab_text_size = 0x7f0700d3;
    public static int design_tab_text_size_2line = 0x7f0700d4;
    /**
     * This is the last design_ field. Its value, 0x7f0700d5, plus 1 does not reach the next field:
     * m3_alert_dialog_action_bottom_padding below is 0x7f070208, a step of 0x133 (307).
     */
    public static int design_textinput_caption_translate_y = 0x7f0700d5;
    /**
     * The m3_ fields that are not m3_comp_ start here. This first stretch runs 0x7f070208 through
     * m3_chip_icon_size at 0x7f070267, which is 96 consecutive fields. The m3_comp_ block then
     * sits in the middle of the m3_ names, because "m3_comp" sorts between "m3_chip" and
     * "m3_datepicker".
     */
    public static int m3_alert_dialog_action_bottom_padding = 0x7f070208;
    public static int m3_alert_dialog_action_top_padding = 0x7f070209;
    public static int m3_alert_dialog_corner_size = 0x7f07020a;
    public static int m3_alert_dialog_elevation = 0x7f07020b;
    public static int m3_alert_dialog_icon_margin = 0x7f07020c;
    public static int m3_alert_dialog_icon_size = 0x7f07020d;
    public static int m3_alert_dialog_title_bottom_margin = 0x7f07020e;
    public static int m3_appbar_expanded_title_margin_bottom = 0x7f07020f;
    public static int m3_appbar_expanded_title_margin_horizontal = 0x7f070210;
    /**
     * The three scrim trigger identifiers sort as plain, _large, _medium (0x7f070211, 0x7f070212,
     * 0x7f070213). That is alphabetical, not by size. Code that maps an app bar size to one of
     * them has to name each field and cannot step through them by size.
     */
    public static int m3_appbar_scrim_height_trigger = 0x7f070211;
    public static int m3_appbar_scrim_height_trigger_large = 0x7f070212;
    public static int m3_appbar_scrim_height_trigger_medium = 0x7f070213;
    /**
     * The app bar size names sort compact, large, large_with_subtitle, medium,
     * medium_with_subtitle, giving 0x7f070214 to 0x7f070218. Each "with_subtitle" variant sits
     * right after its base size because the base name is a prefix of it.
     */
    public static int m3_appbar_size_compact = 0x7f070214;
    public static int m3_appbar_size_large = 0x7f070215;
    public static int m3_appbar_size_large_with_subtitle = 0x7f070216;
    public static int m3_appbar_size_medium = 0x7f070217;
    public static int m3_appbar_size_medium_with_subtitle = 0x7f070218;
    /**
     * The seven back-progress identifiers run 0x7f070219 to 0x7f07021f. Inside the side_container
     * group, "grow" (0x7f07021d) precedes "shrink" (0x7f07021e) and both precede
     * "max_scale_y_distance" (0x7f07021f), because "x" sorts before "y" at the point where the
     * names diverge.
     */
    public static int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f070219;
    public static int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f07021a;
    public static int m3_back_progress_main_container_max_translation_y = 0x7f07021b;
    public static int m3_back_progress_main_container_min_edge_gap = 0x7f07021c;
    public static int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f07021d;
    public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f07021e;
    public static int m3_back_progress_side_container_max_scale_y_distance = 0x7f07021f;
    /**
     * The badge fields split into a plain set and a with_text set, running 0x7f070220 to
     * 0x7f070228. Only the with_text set has a vertical_padding entry (0x7f070228), so the two
     * sets are not parallel one to one.
     */
    public static int m3_badge_horizontal_offset = 0x7f070220;
    public static int m3_badge_offset = 0x7f070221;
    public static int m3_badge_size = 0x7f070222;
    public static int m3_badge_vertical_offset = 0x7f070223;
    public static int m3_badge_with_text_horizontal_offset = 0x7f070224;
    public static int m3_badge_with_text_offset = 0x7f070225;
    public static int m3_badge_with_text_size = 0x7f070226;
    public static int m3_badge_with_text_vertical_offset = 0x7f070227;
    public static int m3_badge_with_text_vertical_padding = 0x7f070228;
    /**
     * The bottom navigation identifiers end at m3_bottom_nav_min_height (0x7f07022f). The
     * m3_bottom_sheet_ entries follow from 0x7f070230, then m3_bottomappbar_ from 0x7f070233,
     * because "bottom_" sorts before "bottomappbar" ("_" is 0x5F and "a" is 0x61 in ASCII).
     */
    public static int m3_bottom_nav_item_active_indicator_height = 0x7f070229;
    public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f07022a;
    public static int m3_bottom_nav_item_active_indicator_width = 0x7f07022b;
    public static int m3_bottom_nav_item_expanded_active_indicator_height = 0x7f07022c;
    public static int m3_bottom_nav_item_padding_bottom = 0x7f07022d;
    public static int m3_bottom_nav_item_padding_top = 0x7f07022e;
    public static int m3_bottom_nav_min_height = 0x7f07022f;
    public static int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f070230;
    public static int m3_bottom_sheet_elevation = 0x7f070231;
    public static int m3_bottom_sheet_modal_elevation = 0x7f070232;
    public static int m3_bottomappbar_fab_cradle_margin = 0x7f070233;
    public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070234;
    public static int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f070235;
    public static int m3_bottomappbar_fab_end_margin = 0x7f070236;
    public static int m3_bottomappbar_height = 0x7f070237;
    public static int m3_bottomappbar_horizontal_padding = 0x7f070238;
    /**
     * The m3_btn_ run covers 0x7f070239 to 0x7f070251, which is 25 fields. Left and right paddings
     * come in pairs (for example 0x7f070248 and 0x7f070249). Start/end naming is not used here, so
     * layout direction is handled, if at all, by whoever reads these values.
     */
    public static int m3_btn_dialog_btn_min_width = 0x7f070239;
    public static int m3_btn_dialog_btn_spacing = 0x7f07023a;
    public static int m3_btn_disabled_elevation = 0x7f07023b;
    public static int m3_btn_disabled_translation_z = 0x7f07023c;
    public static int m3_btn_elevated_translation_z_hovered = 0x7f07023d;
    public static int m3_btn_elevation = 0x7f07023e;
    public static int m3_btn_icon_btn_padding_left = 0x7f07023f;
    public static int m3_btn_icon_btn_padding_right = 0x7f070240;
    public static int m3_btn_icon_only_default_padding = 0x7f070241;
    public static int m3_btn_icon_only_default_size = 0x7f070242;
    public static int m3_btn_icon_only_icon_padding = 0x7f070243;
    public static int m3_btn_icon_only_min_width = 0x7f070244;
    public static int m3_btn_inset = 0x7f070245;
    public static int m3_btn_max_width = 0x7f070246;
    public static int m3_btn_padding_bottom = 0x7f070247;
    public static int m3_btn_padding_left = 0x7f070248;
    public static int m3_btn_padding_right = 0x7f070249;
    public static int m3_btn_padding_top = 0x7f07024a;
    public static int m3_btn_stroke_size = 0x7f07024b;
    public static int m3_btn_text_btn_icon_padding_left = 0x7f07024c;
    public static int m3_btn_text_btn_icon_padding_right = 0x7f07024d;
    public static int m3_btn_text_btn_padding_left = 0x7f07024e;
    public static int m3_btn_text_btn_padding_right = 0x7f07024f;
    public static int m3_btn_translation_z_base = 0x7f070250;
    public static int m3_btn_translation_z_hovered = 0x7f070251;
    /**
     * The card entries run 0x7f070252 to 0x7f07025a and mix two naming forms, "_z" and
     * "_elevation". The elevated_ variants sort after "dragged" and before "elevation", so
     * m3_card_elevated_hovered_z (0x7f070257) sits between two elevation fields.
     */
    public static int m3_card_disabled_z = 0x7f070252;
    public static int m3_card_dragged_z = 0x7f070253;
    public static int m3_card_elevated_disabled_z = 0x7f070254;
    public static int m3_card_elevated_dragged_z = 0x7f070255;
    public static int m3_card_elevated_elevation = 0x7f070256;
    public static int m3_card_elevated_hovered_z = 0x7f070257;
    public static int m3_card_elevation = 0x7f070258;
    public static int m3_card_hovered_z = 0x7f070259;
    public static int m3_card_stroke_width = 0x7f07025a;
    /**
     * The six carousel identifiers run 0x7f07025b to 0x7f070260. The size_max entry (0x7f07025f)
     * precedes size_min (0x7f070260) only by spelling, so neither identifier says which resolved
     * size is the bound in any given direction.
     */
    public static int m3_carousel_debug_keyline_width = 0x7f07025b;
    public static int m3_carousel_extra_small_item_size = 0x7f07025c;
    public static int m3_carousel_gone_size = 0x7f07025d;
    public static int m3_carousel_small_item_default_corner_size = 0x7f07025e;
    public static int m3_carousel_small_item_size_max = 0x7f07025f;
    public static int m3_carousel_small_item_size_min = 0x7f070260;
    public static int m3_chip_checked_hovered_translation_z = 0x7f070261;
    public static int m3_chip_corner_size = 0x7f070262;
    public static int m3_chip_disabled_translation_z = 0x7f070263;
    public static int m3_chip_dragged_translation_z = 0x7f070264;
    public static int m3_chip_elevated_elevation = 0x7f070265;
    public static int m3_chip_hovered_translation_z = 0x7f070266;
    public static int m3_chip_icon_size = 0x7f070267;
    /**
     * The m3_comp_ block starts here at 0x7f070268 and ends at
     * m3_comp_toolbar_vibrant_disabled_label_text_opacity, 0x7f0703c5. That is 0x15d + 1 = 350
     * fields in an unbroken run of +1 steps.
     */
    public static int m3_comp_app_bar_container_elevation = 0x7f070268;
    public static int m3_comp_app_bar_large_container_height = 0x7f070269;
    public static int m3_comp_app_bar_large_flexible_container_height = 0x7f07026a;
    public static int m3_comp_app_bar_medium_container_height = 0x7f07026b;
    public static int m3_comp_app_bar_medium_flexible_container_height = 0x7f07026c;
    public static int m3_comp_app_bar_on_scroll_container_elevation = 0x7f07026d;
    public static int m3_comp_app_bar_small_container_height = 0x7f07026e;
    public static int m3_comp_assist_chip_container_height = 0x7f07026f;
    public static int m3_comp_assist_chip_elevated_container_elevation = 0x7f070270;
    public static int m3_comp_assist_chip_flat_container_elevation = 0x7f070271;
    public static int m3_comp_assist_chip_flat_outline_width = 0x7f070272;
    public static int m3_comp_assist_chip_with_icon_icon_size = 0x7f070273;
    public static int m3_comp_badge_large_size = 0x7f070274;
    public static int m3_comp_badge_size = 0x7f070275;
    public static int m3_comp_bottom_app_bar_container_elevation = 0x7f070276;
    public static int m3_comp_bottom_app_bar_container_height = 0x7f070277;
    public static int m3_comp_button_elevated_container_elevation = 0x7f070278;
    public static int m3_comp_button_elevated_disabled_container_elevation = 0x7f070279;
    public static int m3_comp_button_filled_container_elevation = 0x7f07027a;
    public static int m3_comp_button_filled_disabled_container_elevation = 0x7f07027b;
    public static int m3_comp_button_group_connected_small_between_space = 0x7f07027c;
    public static int m3_comp_button_group_standard_small_between_space = 0x7f07027d;
    /**
     * The button sizes repeat five names each: icon_label_space, icon_size, leading_space,
     * outlined_outline_width and trailing_space. Large holds 0x7f07027e to 0x7f070282 and medium
     * holds 0x7f070283 to 0x7f070287. The outlined and text state-layer opacity fields then fall
     * between medium and small, so the size groups are not evenly spaced.
     */
    public static int m3_comp_button_large_icon_label_space = 0x7f07027e;
    public static int m3_comp_button_large_icon_size = 0x7f07027f;
    public static int m3_comp_button_large_leading_space = 0x7f070280;
    public static int m3_comp_button_large_outlined_outline_width = 0x7f070281;
    public static int m3_comp_button_large_trailing_space = 0x7f070282;
    public static int m3_comp_button_medium_icon_label_space = 0x7f070283;
    public static int m3_comp_button_medium_icon_size = 0x7f070284;
    public static int m3_comp_button_medium_leading_space = 0x7f070285;
    public static int m3_comp_button_medium_outlined_outline_width = 0x7f070286;
    public static int m3_comp_button_medium_trailing_space = 0x7f070287;
    /**
     * Several fields in this dimen table carry "opacity" in their name. Like the rest, each is
     * just an identifier. A reader that needs a fraction has to fetch it with a call that returns
     * a float, since an integer pixel lookup of a small fractional value would lose it.
     */
    public static int m3_comp_button_outlined_focused_state_layer_opacity = 0x7f070288;
    public static int m3_comp_button_outlined_hovered_state_layer_opacity = 0x7f070289;
    public static int m3_comp_button_outlined_pressed_state_layer_opacity = 0x7f07028a;
    public static int m3_comp_button_small_icon_label_space = 0x7f07028b;
    public static int m3_comp_button_small_icon_size = 0x7f07028c;
    public static int m3_comp_button_small_leading_space = 0x7f07028d;
    public static int m3_comp_button_small_outlined_outline_width = 0x7f07028e;
    public static int m3_comp_button_small_trailing_space = 0x7f07028f;
    public static int m3_comp_button_text_focused_state_layer_opacity = 0x7f070290;
    public static int m3_comp_button_text_hovered_state_layer_opacity = 0x7f070291;
    public static int m3_comp_button_text_pressed_state_layer_opacity = 0x7f070292;
    public static int m3_comp_button_tonal_container_elevation = 0x7f070293;
    public static int m3_comp_button_xlarge_icon_label_space = 0x7f070294;
    public static int m3_comp_button_xlarge_icon_size = 0x7f070295;
    public static int m3_comp_button_xlarge_leading_space = 0x7f070296;
    public static int m3_comp_button_xlarge_outlined_outline_width = 0x7f070297;
    public static int m3_comp_button_xlarge_trailing_space = 0x7f070298;
    public static int m3_comp_button_xsmall_icon_label_space = 0x7f070299;
    public static int m3_comp_button_xsmall_icon_size = 0x7f07029a;
    public static int m3_comp_button_xsmall_leading_space = 0x7f07029b;
    public static int m3_comp_button_xsmall_outlined_outline_width = 0x7f07029c;
    public static int m3_comp_button_xsmall_trailing_space = 0x7f07029d;
    /**
     * Only one checkbox entry exists in this block, 0x7f07029e. The date picker entries that
     * follow (0x7f07029f to 0x7f0702a1) show how an entry for one component can sit between
     * unrelated ones purely by name order.
     */
    public static int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f07029e;
    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 0x7f07029f;
    public static int m3_comp_date_picker_modal_header_container_height = 0x7f0702a0;
    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 0x7f0702a1;
    public static int m3_comp_divider_thickness = 0x7f0702a2;
    public static int m3_comp_elevated_card_container_elevation = 0x7f0702a3;
    public static int m3_comp_elevated_card_icon_size = 0x7f0702a4;
    public static int m3_comp_extended_fab_large_container_height = 0x7f0702a5;
    public static int m3_comp_extended_fab_large_icon_label_space = 0x7f0702a6;
    public static int m3_comp_extended_fab_large_icon_size = 0x7f0702a7;
    public static int m3_comp_extended_fab_large_leading_space = 0x7f0702a8;
    public static int m3_comp_extended_fab_large_trailing_space = 0x7f0702a9;
    public static int m3_comp_extended_fab_medium_container_height = 0x7f0702aa;
    public static int m3_comp_extended_fab_medium_icon_label_space = 0x7f0702ab;
    public static int m3_comp_extended_fab_medium_icon_size = 0x7f0702ac;
    public static int m3_comp_extended_fab_medium_leading_space = 0x7f0702ad;
    public static int m3_comp_extended_fab_medium_trailing_space = 0x7f0702ae;
    public static int m3_comp_extended_fab_primary_container_container_elevation = 0x7f0702af;
    public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 0x7f0702b0;
    public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 0x7f0702b1;
    public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 0x7f0702b2;
    public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 0x7f0702b3;
    public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 0x7f0702b4;
    public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 0x7f0702b5;
    public static int m3_comp_extended_fab_small_container_height = 0x7f0702b6;
    public static int m3_comp_extended_fab_small_icon_label_space = 0x7f0702b7;
    public static int m3_comp_extended_fab_small_icon_size = 0x7f0702b8;
    public static int m3_comp_extended_fab_small_leading_space = 0x7f0702b9;
    public static int m3_comp_extended_fab_small_trailing_space = 0x7f0702ba;
    /**
     * The FAB container and icon identifiers sort as base, large, medium, primary_container_*,
     * small, so m3_comp_fab_small_container_height (0x7f0702c8) comes after the seven
     * primary_container fields. Code that selects by FAB size must name each field directly rather
     * than rely on position.
     */
    public static int m3_comp_fab_container_height = 0x7f0702bb;
    public static int m3_comp_fab_icon_size = 0x7f0702bc;
    public static int m3_comp_fab_large_container_height = 0x7f0702bd;
    public static int m3_comp_fab_large_icon_size = 0x7f0702be;
    public static int m3_comp_fab_medium_container_height = 0x7f0702bf;
    public static int m3_comp_fab_medium_icon_size = 0x7f0702c0;
    public static int m3_comp_fab_primary_container_container_elevation = 0x7f0702c1;
    public static int m3_comp_fab_primary_container_focused_container_elevation = 0x7f0702c2;
    public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 0x7f0702c3;
    public static int m3_comp_fab_primary_container_hovered_container_elevation = 0x7f0702c4;
    public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 0x7f0702c5;
    public static int m3_comp_fab_primary_container_pressed_container_elevation = 0x7f0702c6;
    public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 0x7f0702c7;
    public static int m3_comp_fab_small_container_height = 0x7f0702c8;
    public static int m3_comp_fab_small_icon_size = 0x7f0702c9;
    public static int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f0702ca;
    public static int m3_comp_filled_card_container_elevation = 0x7f0702cb;
    public static int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f0702cc;
    public static int m3_comp_filled_card_focus_state_layer_opacity = 0x7f0702cd;
    public static int m3_comp_filled_card_hover_state_layer_opacity = 0x7f0702ce;
    public static int m3_comp_filled_card_icon_size = 0x7f0702cf;
    public static int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f0702d0;
    public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f0702d1;
    public static int m3_comp_filter_chip_container_height = 0x7f0702d2;
    public static int m3_comp_filter_chip_elevated_container_elevation = 0x7f0702d3;
    public static int m3_comp_filter_chip_flat_container_elevation = 0x7f0702d4;
    public static int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f0702d5;
    public static int m3_comp_filter_chip_with_icon_icon_size = 0x7f0702d6;
    /**
     * Each icon button size has exactly eight entries: default leading/trailing, icon_size, narrow
     * leading/trailing, outlined_outline_width, and wide leading/trailing. Large spans 0x7f0702d7
     * to 0x7f0702de and medium spans 0x7f0702df to 0x7f0702e6. The five sizes appear as large,
     * medium, small, xlarge, xsmall (alphabetical), so xsmall starts at 0x7f0702f7 and is last,
     * not first.
     */
    public static int m3_comp_icon_button_large_default_leading_space = 0x7f0702d7;
    public static int m3_comp_icon_button_large_default_trailing_space = 0x7f0702d8;
    public static int m3_comp_icon_button_large_icon_size = 0x7f0702d9;
    public static int m3_comp_icon_button_large_narrow_leading_space = 0x7f0702da;
    public static int m3_comp_icon_button_large_narrow_trailing_space = 0x7f0702db;
    public static int m3_comp_icon_button_large_outlined_outline_width = 0x7f0702dc;
    public static int m3_comp_icon_button_large_wide_leading_space = 0x7f0702dd;
    public static int m3_comp_icon_button_large_wide_trailing_space = 0x7f0702de;
    public static int m3_comp_icon_button_medium_default_leading_space = 0x7f0702df;
    public static int m3_comp_icon_button_medium_default_trailing_space = 0x7f0702e0;
    public static int m3_comp_icon_button_medium_icon_size = 0x7f0702e1;
    public static int m3_comp_icon_button_medium_narrow_leading_space = 0x7f0702e2;
    public static int m3_comp_icon_button_medium_narrow_trailing_space = 0x7f0702e3;
    public static int m3_comp_icon_button_medium_outlined_outline_width = 0x7f0702e4;
    public static int m3_comp_icon_button_medium_wide_leading_space = 0x7f0702e5;
    public static int m3_comp_icon_button_medium_wide_trailing_space = 0x7f0702e6;
    /**
     * Small icon button starts at 0x7f0702e7, eight after medium's 0x7f0702df. Within the icon
     * button run, size groups are evenly spaced, but that spacing is a feature of these values
     * only, and nothing in the class makes it a rule.
     */
    public static int m3_comp_icon_button_small_default_leading_space = 0x7f0702e7;
    public static int m3_comp_icon_button_small_default_trailing_space = 0x7f0702e8;
    public static int m3_comp_icon_button_small_icon_size = 0x7f0702e9;
    public static int m3_comp_icon_button_small_narrow_leading_space = 0x7f0702ea;
    public static int m3_comp_icon_button_small_narrow_trailing_space = 0x7f0702eb;
    public static int m3_comp_icon_button_small_outlined_outline_width = 0x7f0702ec;
    public static int m3_comp_icon_button_small_wide_leading_space = 0x7f0702ed;
    public static int m3_comp_icon_button_small_wide_trailing_space = 0x7f0702ee;
    public static int m3_comp_icon_button_xlarge_default_leading_space = 0x7f0702ef;
    public static int m3_comp_icon_button_xlarge_default_trailing_space = 0x7f0702f0;
    public static int m3_comp_icon_button_xlarge_icon_size = 0x7f0702f1;
    public static int m3_comp_icon_button_xlarge_narrow_leading_space = 0x7f0702f2;
    public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 0x7f0702f3;
    public static int m3_comp_icon_button_xlarge_outlined_outline_width = 0x7f0702f4;
    public static int m3_comp_icon_button_xlarge_wide_leading_space = 0x7f0702f5;
    public static int m3_comp_icon_button_xlarge_wide_trailing_space = 0x7f0702f6;
    public static int m3_comp_icon_button_xsmall_default_leading_space = 0x7f0702f7;
    public static int m3_comp_icon_button_xsmall_default_trailing_space = 0x7f0702f8;
    public static int m3_comp_icon_button_xsmall_icon_size = 0x7f0702f9;
    public static int m3_comp_icon_button_xsmall_narrow_leading_space = 0x7f0702fa;
    public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 0x7f0702fb;
    public static int m3_comp_icon_button_xsmall_outlined_outline_width = 0x7f0702fc;
    public static int m3_comp_icon_button_xsmall_wide_leading_space = 0x7f0702fd;
    public static int m3_comp_icon_button_xsmall_wide_trailing_space = 0x7f0702fe;
    /**
     * The input chip fields (0x7f0702ff to 0x7f070303) include with_avatar and with_leading_icon
     * sizes that the other chip families here do not all have. Assist, filter and suggestion chips
     * each use their own field names, so the chip types do not share identifiers.
     */
    public static int m3_comp_input_chip_container_elevation = 0x7f0702ff;
    public static int m3_comp_input_chip_container_height = 0x7f070300;
    public static int m3_comp_input_chip_unselected_outline_width = 0x7f070301;
    public static int m3_comp_input_chip_with_avatar_avatar_size = 0x7f070302;
    public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f070303;
    public static int m3_comp_loading_indicator_container_height = 0x7f070304;
    public static int m3_comp_loading_indicator_container_width = 0x7f070305;
    public static int m3_comp_menu_container_elevation = 0x7f070306;
    /**
     * Nav bar items carry both horizontal and vertical active indicator heights (0x7f07030a,
     * 0x7f07030c), but only vertical has a width field (0x7f07030d). A caller handling both
     * orientations cannot expect symmetric fields.
     */
    public static int m3_comp_nav_bar_container_elevation = 0x7f070307;
    public static int m3_comp_nav_bar_container_height = 0x7f070308;
    public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 0x7f070309;
    public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 0x7f07030a;
    public static int m3_comp_nav_bar_item_icon_size = 0x7f07030b;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 0x7f07030c;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 0x7f07030d;
    public static int m3_comp_nav_bar_item_vertical_container_between_space = 0x7f07030e;
    /**
     * The nav rail entries run 0x7f07030f to 0x7f070326, which is 24 fields. The expanded width is
     * given as a maximum (0x7f070314) and a minimum (0x7f070315), and any clamping between them is
     * left to whoever reads the resolved values.
     */
    public static int m3_comp_nav_rail_collapsed_container_elevation = 0x7f07030f;
    public static int m3_comp_nav_rail_collapsed_container_width = 0x7f070310;
    public static int m3_comp_nav_rail_collapsed_item_vertical_space = 0x7f070311;
    public static int m3_comp_nav_rail_collapsed_narrow_container_width = 0x7f070312;
    public static int m3_comp_nav_rail_collapsed_top_space = 0x7f070313;
    public static int m3_comp_nav_rail_expanded_container_width_maximum = 0x7f070314;
    public static int m3_comp_nav_rail_expanded_container_width_minimum = 0x7f070315;
    public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 0x7f070316;
    public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 0x7f070317;
    public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 0x7f070318;
    public static int m3_comp_nav_rail_item_container_height = 0x7f070319;
    public static int m3_comp_nav_rail_item_container_vertical_space = 0x7f07031a;
    public static int m3_comp_nav_rail_item_header_space_minimum = 0x7f07031b;
    public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 0x7f07031c;
    public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 0x7f07031d;
    public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 0x7f07031e;
    public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 0x7f07031f;
    public static int m3_comp_nav_rail_item_icon_size = 0x7f070320;
    public static int m3_comp_nav_rail_item_short_container_height = 0x7f070321;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 0x7f070322;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 0x7f070323;
    public static int m3_comp_nav_rail_item_vertical_icon_label_space = 0x7f070324;
    public static int m3_comp_nav_rail_item_vertical_leading_space = 0x7f070325;
    public static int m3_comp_nav_rail_item_vertical_trailing_space = 0x7f070326;
    public static int m3_comp_navigation_drawer_container_width = 0x7f070327;
    public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f070328;
    public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f070329;
    public static int m3_comp_navigation_drawer_icon_size = 0x7f07032a;
    public static int m3_comp_navigation_drawer_modal_container_elevation = 0x7f07032b;
    public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f07032c;
    public static int m3_comp_navigation_drawer_standard_container_elevation = 0x7f07032d;
    public static int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f07032e;
    public static int m3_comp_outlined_card_container_elevation = 0x7f07032f;
    public static int m3_comp_outlined_card_disabled_outline_opacity = 0x7f070330;
    public static int m3_comp_outlined_card_icon_size = 0x7f070331;
    public static int m3_comp_outlined_card_outline_width = 0x7f070332;
    public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f070333;
    public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f070334;
    public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f070335;
    public static int m3_comp_outlined_text_field_focus_outline_width = 0x7f070336;
    public static int m3_comp_outlined_text_field_outline_width = 0x7f070337;
    public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f070338;
    public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f070339;
    public static int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f07033a;
    public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f07033b;
    public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f07033c;
    public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f07033d;
    public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f07033e;
    public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f07033f;
    /**
     * The progress indicator identifiers run 0x7f070340 to 0x7f07034b. The circular ones come
     * first because "circular" sorts before "linear". A separate wave size (0x7f070345) follows
     * the plain circular size (0x7f070342), so each is chosen by name rather than derived.
     */
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 0x7f070340;
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 0x7f070341;
    public static int m3_comp_progress_indicator_circular_size = 0x7f070342;
    public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 0x7f070343;
    public static int m3_comp_progress_indicator_circular_track_thickness = 0x7f070344;
    public static int m3_comp_progress_indicator_circular_with_wave_size = 0x7f070345;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 0x7f070346;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 0x7f070347;
    public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 0x7f070348;
    public static int m3_comp_progress_indicator_linear_stop_indicator_size = 0x7f070349;
    public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 0x7f07034a;
    public static int m3_comp_progress_indicator_linear_track_thickness = 0x7f07034b;
    public static int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f07034c;
    public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f07034d;
    public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f07034e;
    public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f07034f;
    public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f070350;
    public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f070351;
    public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f070352;
    public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f070353;
    /**
     * m3_comp_scrim_container_opacity (0x7f070354) stands alone between radio button and search
     * bar entries. Its position comes only from its name and carries no grouping meaning.
     */
    public static int m3_comp_scrim_container_opacity = 0x7f070354;
    public static int m3_comp_search_bar_avatar_size = 0x7f070355;
    public static int m3_comp_search_bar_container_elevation = 0x7f070356;
    public static int m3_comp_search_bar_container_height = 0x7f070357;
    public static int m3_comp_search_bar_hover_state_layer_opacity = 0x7f070358;
    public static int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f070359;
    public static int m3_comp_search_view_container_elevation = 0x7f07035a;
    public static int m3_comp_search_view_docked_header_container_height = 0x7f07035b;
    public static int m3_comp_search_view_full_screen_header_container_height = 0x7f07035c;
    public static int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f07035d;
    public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f07035e;
    public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f07035f;
    public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f070360;
    public static int m3_comp_sheet_bottom_docked_drag_handle_height = 0x7f070361;
    public static int m3_comp_sheet_bottom_docked_drag_handle_width = 0x7f070362;
    public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f070363;
    public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f070364;
    public static int m3_comp_sheet_side_docked_container_width = 0x7f070365;
    public static int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f070366;
    public static int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f070367;
    /**
     * The slider block runs 0x7f070368 to 0x7f070384, which is 29 fields. Per-size track and
     * handle entries appear in the order large, medium, small, xlarge, xsmall, interleaved with
     * shared entries such as m3_comp_slider_stop_indicator_size (0x7f07037c) and the value
     * indicator space (0x7f07037d).
     */
    public static int m3_comp_slider_active_handle_height = 0x7f070368;
    public static int m3_comp_slider_active_handle_leading_space = 0x7f070369;
    public static int m3_comp_slider_active_handle_width = 0x7f07036a;
    public static int m3_comp_slider_active_stop_indicator_container_opacity = 0x7f07036b;
    public static int m3_comp_slider_disabled_active_track_opacity = 0x7f07036c;
    public static int m3_comp_slider_disabled_handle_opacity = 0x7f07036d;
    public static int m3_comp_slider_disabled_inactive_track_opacity = 0x7f07036e;
    public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 0x7f07036f;
    public static int m3_comp_slider_inactive_track_height = 0x7f070370;
    public static int m3_comp_slider_large_active_handle_height = 0x7f070371;
    public static int m3_comp_slider_large_active_track_height = 0x7f070372;
    public static int m3_comp_slider_large_active_track_shape_leading = 0x7f070373;
    public static int m3_comp_slider_large_icon_size = 0x7f070374;
    public static int m3_comp_slider_medium_active_handle_height = 0x7f070375;
    public static int m3_comp_slider_medium_active_track_height = 0x7f070376;
    public static int m3_comp_slider_medium_active_track_shape_leading = 0x7f070377;
    public static int m3_comp_slider_medium_icon_size = 0x7f070378;
    public static int m3_comp_slider_small_active_handle_height = 0x7f070379;
    public static int m3_comp_slider_small_active_track_height = 0x7f07037a;
    public static int m3_comp_slider_small_active_track_shape_leading = 0x7f07037b;
    public static int m3_comp_slider_stop_indicator_size = 0x7f07037c;
    public static int m3_comp_slider_value_indicator_active_bottom_space = 0x7f07037d;
    public static int m3_comp_slider_xlarge_active_handle_height = 0x7f07037e;
    public static int m3_comp_slider_xlarge_active_track_height = 0x7f07037f;
    public static int m3_comp_slider_xlarge_active_track_shape_leading = 0x7f070380;
    public static int m3_comp_slider_xlarge_icon_size = 0x7f070381;
    public static int m3_comp_slider_xsmall_active_handle_height = 0x7f070382;
    public static int m3_comp_slider_xsmall_active_track_height = 0x7f070383;
    public static int m3_comp_slider_xsmall_active_track_shape_leading = 0x7f070384;
    public static int m3_comp_snackbar_container_elevation = 0x7f070385;
    /**
     * The split button block has five sizes, each with five entries: leading button leading and
     * trailing space, then trailing button icon size, leading space and trailing space. That gives
     * 25 identifiers, 0x7f070386 to 0x7f07039e. For example, the medium group starts at
     * 0x7f07038b, exactly five after large.
     */
    public static int m3_comp_split_button_large_leading_button_leading_space = 0x7f070386;
    public static int m3_comp_split_button_large_leading_button_trailing_space = 0x7f070387;
    public static int m3_comp_split_button_large_trailing_button_icon_size = 0x7f070388;
    public static int m3_comp_split_button_large_trailing_button_leading_space = 0x7f070389;
    public static int m3_comp_split_button_large_trailing_button_trailing_space = 0x7f07038a;
    public static int m3_comp_split_button_medium_leading_button_leading_space = 0x7f07038b;
    public static int m3_comp_split_button_medium_leading_button_trailing_space = 0x7f07038c;
    public static int m3_comp_split_button_medium_trailing_button_icon_size = 0x7f07038d;
    public static int m3_comp_split_button_medium_trailing_button_leading_space = 0x7f07038e;
    public static int m3_comp_split_button_medium_trailing_button_trailing_space = 0x7f07038f;
    public static int m3_comp_split_button_small_leading_button_leading_space = 0x7f070390;
    public static int m3_comp_split_button_small_leading_button_trailing_space = 0x7f070391;
    public static int m3_comp_split_button_small_trailing_button_icon_size = 0x7f070392;
    public static int m3_comp_split_button_small_trailing_button_leading_space = 0x7f070393;
    public static int m3_comp_split_button_small_trailing_button_trailing_space = 0x7f070394;
    public static int m3_comp_split_button_xlarge_leading_button_leading_space = 0x7f070395;
    public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 0x7f070396;
    public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 0x7f070397;
    public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 0x7f070398;
    public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 0x7f070399;
    public static int m3_comp_split_button_xsmall_leading_button_leading_space = 0x7f07039a;
    public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 0x7f07039b;
    public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 0x7f07039c;
    public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 0x7f07039d;
    public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 0x7f07039e;
    public static int m3_comp_suggestion_chip_container_height = 0x7f07039f;
    public static int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f0703a0;
    public static int m3_comp_suggestion_chip_flat_container_elevation = 0x7f0703a1;
    public static int m3_comp_suggestion_chip_flat_outline_width = 0x7f0703a2;
    public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f0703a3;
    /**
     * The switch entries (0x7f0703a4 to 0x7f0703b0) keep track height and width, 0x7f0703ac and
     * 0x7f0703ad, between the selected and unselected state-layer opacity fields. This follows
     * ASCII order, since "track" falls between "selected" and "unselected".
     */
    public static int m3_comp_switch_disabled_selected_handle_opacity = 0x7f0703a4;
    public static int m3_comp_switch_disabled_selected_icon_opacity = 0x7f0703a5;
    public static int m3_comp_switch_disabled_track_opacity = 0x7f0703a6;
    public static int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f0703a7;
    public static int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f0703a8;
    public static int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f0703a9;
    public static int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f0703aa;
    public static int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f0703ab;
    public static int m3_comp_switch_track_height = 0x7f0703ac;
    public static int m3_comp_switch_track_width = 0x7f0703ad;
    public static int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f0703ae;
    public static int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f0703af;
    public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f0703b0;
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f0703b1;
    public static int m3_comp_time_picker_container_elevation = 0x7f0703b2;
    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f0703b3;
    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f0703b4;
    public static int m3_comp_time_picker_period_selector_outline_width = 0x7f0703b5;
    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f0703b6;
    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f0703b7;
    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f0703b8;
    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f0703b9;
    /**
     * The toolbar block (0x7f0703ba to 0x7f0703c5) closes the m3_comp_ run. The floating
     * horizontal and vertical containers get one dimension each, height (0x7f0703c0) and width
     * (0x7f0703c1), not both.
     */
    public static int m3_comp_toolbar_docked_container_height = 0x7f0703ba;
    public static int m3_comp_toolbar_docked_container_leading_space = 0x7f0703bb;
    public static int m3_comp_toolbar_docked_container_trailing_space = 0x7f0703bc;
    public static int m3_comp_toolbar_floating_container_elevation = 0x7f0703bd;
    public static int m3_comp_toolbar_floating_container_leading_space = 0x7f0703be;
    public static int m3_comp_toolbar_floating_container_trailing_space = 0x7f0703bf;
    public static int m3_comp_toolbar_floating_horizontal_container_height = 0x7f0703c0;
    public static int m3_comp_toolbar_floating_vertical_container_width = 0x7f0703c1;
    public static int m3_comp_toolbar_standard_disabled_icon_opacity = 0x7f0703c2;
    public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 0x7f0703c3;
    public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 0x7f0703c4;
    public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 0x7f0703c5;
    /**
     * The non-comp m3_ names resume here at 0x7f0703c6, one past the last m3_comp_ value. This
     * second stretch continues without gaps to m3_toolbar_text_size_title at 0x7f07046d, which is
     * 168 fields.
     */
    public static int m3_datepicker_elevation = 0x7f0703c6;
    public static int m3_divider_heavy_thickness = 0x7f0703c7;
    /**
     * The extended FAB fields (0x7f0703c8 to 0x7f0703d3) pair a padding per side with
     * translation-z values for base, focused, hovered and pressed. The plain FAB group that
     * follows (0x7f0703d4 to 0x7f0703db) repeats the translation-z set, so the two sets must not
     * be mixed up when a caller picks a state.
     */
    public static int m3_extended_fab_bottom_padding = 0x7f0703c8;
    public static int m3_extended_fab_disabled_elevation = 0x7f0703c9;
    public static int m3_extended_fab_disabled_translation_z = 0x7f0703ca;
    public static int m3_extended_fab_end_padding = 0x7f0703cb;
    public static int m3_extended_fab_icon_padding = 0x7f0703cc;
    public static int m3_extended_fab_min_height = 0x7f0703cd;
    public static int m3_extended_fab_start_padding = 0x7f0703ce;
    public static int m3_extended_fab_top_padding = 0x7f0703cf;
    public static int m3_extended_fab_translation_z_base = 0x7f0703d0;
    public static int m3_extended_fab_translation_z_focused = 0x7f0703d1;
    public static int m3_extended_fab_translation_z_hovered = 0x7f0703d2;
    public static int m3_extended_fab_translation_z_pressed = 0x7f0703d3;
    public static int m3_fab_border_width = 0x7f0703d4;
    public static int m3_fab_corner_size = 0x7f0703d5;
    public static int m3_fab_disabled_elevation = 0x7f0703d6;
    public static int m3_fab_disabled_translation_z = 0x7f0703d7;
    public static int m3_fab_translation_z_base = 0x7f0703d8;
    public static int m3_fab_translation_z_focused = 0x7f0703d9;
    public static int m3_fab_translation_z_hovered = 0x7f0703da;
    public static int m3_fab_translation_z_pressed = 0x7f0703db;
    public static int m3_floatingtoolbar_min_height = 0x7f0703dc;
    public static int m3_floatingtoolbar_min_width = 0x7f0703dd;
    /**
     * The large and small FAB pairs sit apart (0x7f0703de and 0x7f0703df, then 0x7f070424 and
     * 0x7f070425) because the names start with "large" and "small". Code that switches between
     * them must reference both pairs explicitly.
     */
    public static int m3_large_fab_max_image_size = 0x7f0703de;
    public static int m3_large_fab_size = 0x7f0703df;
    public static int m3_large_text_vertical_offset_adjustment = 0x7f0703e0;
    public static int m3_loading_indicator_container_size = 0x7f0703e1;
    public static int m3_loading_indicator_shape_size = 0x7f0703e2;
    public static int m3_menu_elevation = 0x7f0703e3;
    public static int m3_multiline_hint_filled_text_extra_space = 0x7f0703e4;
    public static int m3_nav_badge_with_text_vertical_offset = 0x7f0703e5;
    public static int m3_navigation_content_horizontal_margin = 0x7f0703e6;
    public static int m3_navigation_divider_bottom_margin = 0x7f0703e7;
    public static int m3_navigation_divider_top_margin = 0x7f0703e8;
    public static int m3_navigation_drawer_layout_corner_size = 0x7f0703e9;
    public static int m3_navigation_item_active_indicator_label_padding = 0x7f0703ea;
    public static int m3_navigation_item_expanded_active_indicator_height_default = 0x7f0703eb;
    public static int m3_navigation_item_horizontal_padding = 0x7f0703ec;
    public static int m3_navigation_item_icon_padding = 0x7f0703ed;
    public static int m3_navigation_item_leading_trailing_space = 0x7f0703ee;
    public static int m3_navigation_item_shape_inset_bottom = 0x7f0703ef;
    public static int m3_navigation_item_shape_inset_end = 0x7f0703f0;
    public static int m3_navigation_item_shape_inset_start = 0x7f0703f1;
    public static int m3_navigation_item_shape_inset_top = 0x7f0703f2;
    public static int m3_navigation_item_vertical_padding = 0x7f0703f3;
    public static int m3_navigation_menu_divider_horizontal_padding = 0x7f0703f4;
    public static int m3_navigation_menu_headline_horizontal_padding = 0x7f0703f5;
    /**
     * The rail fields here (0x7f0703f6 to 0x7f070408) include both a max_expanded_width
     * (0x7f070407) and a min_expanded_width (0x7f070408). These are separate entries from the
     * m3_comp_nav_rail expanded width maximum and minimum earlier, and the class does not link the
     * two pairs.
     */
    public static int m3_navigation_rail_default_width = 0x7f0703f6;
    public static int m3_navigation_rail_elevation = 0x7f0703f7;
    public static int m3_navigation_rail_expanded_active_indicator_height = 0x7f0703f8;
    public static int m3_navigation_rail_expanded_item_spacing = 0x7f0703f9;
    public static int m3_navigation_rail_expanded_leading_trailing_space = 0x7f0703fa;
    public static int m3_navigation_rail_icon_label_horizontal_padding = 0x7f0703fb;
    public static int m3_navigation_rail_icon_label_padding = 0x7f0703fc;
    public static int m3_navigation_rail_icon_size = 0x7f0703fd;
    public static int m3_navigation_rail_item_active_indicator_height = 0x7f0703fe;
    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f0703ff;
    public static int m3_navigation_rail_item_active_indicator_width = 0x7f070400;
    public static int m3_navigation_rail_item_min_height = 0x7f070401;
    public static int m3_navigation_rail_item_padding_bottom = 0x7f070402;
    /**
     * Top and bottom item paddings each have a with_large_font variant: bottom 0x7f070402 with
     * 0x7f070403, and top 0x7f070404 with 0x7f070405. A caller picks between the base and
     * large-font identifier itself; nothing here makes the choice.
     */
    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 0x7f070403;
    public static int m3_navigation_rail_item_padding_top = 0x7f070404;
    public static int m3_navigation_rail_item_padding_top_with_large_font = 0x7f070405;
    public static int m3_navigation_rail_label_padding_horizontal = 0x7f070406;
    public static int m3_navigation_rail_max_expanded_width = 0x7f070407;
    public static int m3_navigation_rail_min_expanded_width = 0x7f070408;
    public static int m3_navigation_subheader_horizontal_padding = 0x7f070409;
    public static int m3_navigation_subheader_top_margin = 0x7f07040a;
    public static int m3_navigation_subheader_vertical_padding = 0x7f07040b;
    /**
     * The five ripple alpha identifiers run 0x7f07040c to 0x7f070410, ordered default, focused,
     * hovered, pressed, selectable_pressed. State-to-identifier mapping is by name, so a new state
     * would land wherever its name sorts.
     */
    public static int m3_ripple_default_alpha = 0x7f07040c;
    public static int m3_ripple_focused_alpha = 0x7f07040d;
    public static int m3_ripple_hovered_alpha = 0x7f07040e;
    public static int m3_ripple_pressed_alpha = 0x7f07040f;
    public static int m3_ripple_selectable_pressed_alpha = 0x7f070410;
    public static int m3_searchbar_elevation = 0x7f070411;
    public static int m3_searchbar_height = 0x7f070412;
    public static int m3_searchbar_margin_horizontal = 0x7f070413;
    public static int m3_searchbar_margin_vertical = 0x7f070414;
    public static int m3_searchbar_outlined_stroke_width = 0x7f070415;
    public static int m3_searchbar_padding_start = 0x7f070416;
    public static int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f070417;
    public static int m3_searchbar_text_size = 0x7f070418;
    public static int m3_searchview_divider_size = 0x7f070419;
    public static int m3_searchview_elevation = 0x7f07041a;
    public static int m3_searchview_height = 0x7f07041b;
    public static int m3_side_sheet_margin_detached = 0x7f07041c;
    public static int m3_side_sheet_modal_elevation = 0x7f07041d;
    public static int m3_side_sheet_standard_elevation = 0x7f07041e;
    public static int m3_side_sheet_width = 0x7f07041f;
    public static int m3_simple_item_color_hovered_alpha = 0x7f070420;
    public static int m3_simple_item_color_selected_alpha = 0x7f070421;
    public static int m3_slider_thumb_elevation = 0x7f070422;
    public static int m3_slider_track_icon_padding = 0x7f070423;
    public static int m3_small_fab_max_image_size = 0x7f070424;
    public static int m3_small_fab_size = 0x7f070425;
    public static int m3_snackbar_action_text_color_alpha = 0x7f070426;
    public static int m3_snackbar_margin = 0x7f070427;
    /**
     * The six elevation level identifiers are consecutive: level n here is 0x7f070428 plus n, so
     * level3 is 0x7f07042b. That offset holds only for the values listed. Code indexing by level
     * stays correct across regenerated values only if it reads the named fields, for example
     * through an array built from them.
     */
    public static int m3_sys_elevation_level0 = 0x7f070428;
    public static int m3_sys_elevation_level1 = 0x7f070429;
    public static int m3_sys_elevation_level2 = 0x7f07042a;
    public static int m3_sys_elevation_level3 = 0x7f07042b;
    public static int m3_sys_elevation_level4 = 0x7f07042c;
    public static int m3_sys_elevation_level5 = 0x7f07042d;
    /**
     * Easing curves take four entries each, stored as x1, x2, y1, y2 because of alphabetical order
     * rather than the x1, y1, x2, y2 point order. For emphasized_accelerate, x1 is 0x7f07042e, x2
     * is 0x7f07042f, y1 is 0x7f070430 and y2 is 0x7f070431. Building a curve from them must pick
     * each field by name, or the control points swap.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f07042e;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f07042f;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f070430;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f070431;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f070432;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f070433;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f070434;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f070435;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f070436;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f070437;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f070438;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f070439;
    /**
     * The "legacy" curve without a qualifier (0x7f07043a to 0x7f07043d) sorts between
     * legacy_accelerate and legacy_decelerate because "control" falls between "accelerate" and
     * "decelerate". The standard curves repeat that pattern at 0x7f07044a to 0x7f07044d.
     */
    public static int m3_sys_motion_easing_legacy_control_x1 = 0x7f07043a;
    public static int m3_sys_motion_easing_legacy_control_x2 = 0x7f07043b;
    public static int m3_sys_motion_easing_legacy_control_y1 = 0x7f07043c;
    public static int m3_sys_motion_easing_legacy_control_y2 = 0x7f07043d;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f07043e;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f07043f;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f070440;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f070441;
    public static int m3_sys_motion_easing_linear_control_x1 = 0x7f070442;
    public static int m3_sys_motion_easing_linear_control_x2 = 0x7f070443;
    public static int m3_sys_motion_easing_linear_control_y1 = 0x7f070444;
    public static int m3_sys_motion_easing_linear_control_y2 = 0x7f070445;
    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f070446;
    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f070447;
    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f070448;
    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f070449;
    public static int m3_sys_motion_easing_standard_control_x1 = 0x7f07044a;
    public static int m3_sys_motion_easing_standard_control_x2 = 0x7f07044b;
    public static int m3_sys_motion_easing_standard_control_y1 = 0x7f07044c;
    public static int m3_sys_motion_easing_standard_control_y2 = 0x7f07044d;
    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f07044e;
    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f07044f;
    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f070450;
    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f070451;
    /**
     * The spring entries come as damping/stiffness pairs for default, fast and slow speeds, each
     * split into effects and spatial. That makes 3 × 2 × 2 = 12 identifiers, 0x7f070452 to
     * 0x7f07045d. For example, the fast spatial stiffness is 0x7f070459.
     */
    public static int m3_sys_motion_standard_spring_default_effects_damping = 0x7f070452;
    public static int m3_sys_motion_standard_spring_default_effects_stiffness = 0x7f070453;
    public static int m3_sys_motion_standard_spring_default_spatial_damping = 0x7f070454;
    public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 0x7f070455;
    public static int m3_sys_motion_standard_spring_fast_effects_damping = 0x7f070456;
    public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 0x7f070457;
    public static int m3_sys_motion_standard_spring_fast_spatial_damping = 0x7f070458;
    public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 0x7f070459;
    public static int m3_sys_motion_standard_spring_slow_effects_damping = 0x7f07045a;
    public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 0x7f07045b;
    public static int m3_sys_motion_standard_spring_slow_spatial_damping = 0x7f07045c;
    public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 0x7f07045d;
    /**
     * The corner value names sort alphabetically, not by size. extra_extra_large (0x7f07045e)
     * comes first, none (0x7f070465) sits between medium and small, and small (0x7f070466) comes
     * last. Any size ladder built from them has to be assembled by name.
     */
    public static int m3_sys_shape_corner_value_extra_extra_large = 0x7f07045e;
    public static int m3_sys_shape_corner_value_extra_large = 0x7f07045f;
    public static int m3_sys_shape_corner_value_extra_large_increased = 0x7f070460;
    public static int m3_sys_shape_corner_value_extra_small = 0x7f070461;
    public static int m3_sys_shape_corner_value_large = 0x7f070462;
    public static int m3_sys_shape_corner_value_large_increased = 0x7f070463;
    public static int m3_sys_shape_corner_value_medium = 0x7f070464;
    public static int m3_sys_shape_corner_value_none = 0x7f070465;
    public static int m3_sys_shape_corner_value_small = 0x7f070466;
    /**
     * The four state-layer opacity identifiers (0x7f070467 to 0x7f07046a) follow the order
     * dragged, focus, hover, pressed. Component-level fields earlier, such as the
     * m3_comp_*_state_layer_opacity entries, are separate identifiers and do not refer to these.
     */
    public static int m3_sys_state_dragged_state_layer_opacity = 0x7f070467;
    public static int m3_sys_state_focus_state_layer_opacity = 0x7f070468;
    public static int m3_sys_state_hover_state_layer_opacity = 0x7f070469;
    public static int m3_sys_state_pressed_state_layer_opacity = 0x7f07046a;
    public static int m3_timepicker_display_stroke_width = 0x7f07046b;
    public static int m3_timepicker_window_elevation = 0x7f07046c;
    public static int m3_toolbar_text_size_title = 0x7f07046d;
    /**
     * The material_ run starts at 0x7f07046f, two above the 0x7f07046d just before it, and goes
     * through 0x7f070494. That is 38 fields with steps of 1 inside the run.
     */
    public static int material_bottom_sheet_max_width = 0x7f07046f;
    /**
     * The clock display dimensions come as height (0x7f070470), padding (0x7f070471) and width
     * (0x7f070472). Width and height are split by padding purely through sorting, so they are not
     * adjacent to each other.
     */
    public static int material_clock_display_height = 0x7f070470;
    public static int material_clock_display_padding = 0x7f070471;
    public static int material_clock_display_width = 0x7f070472;
    public static int material_clock_face_margin_bottom = 0x7f070473;
    public static int material_clock_face_margin_top = 0x7f070474;
    public static int material_clock_hand_center_dot_radius = 0x7f070475;
    public static int material_clock_hand_padding = 0x7f070476;
    public static int material_clock_hand_stroke_width = 0x7f070477;
    public static int material_clock_number_text_size = 0x7f070478;
    public static int material_clock_period_toggle_height = 0x7f070479;
    public static int material_clock_period_toggle_horizontal_gap = 0x7f07047a;
    public static int material_clock_period_toggle_vertical_gap = 0x7f07047b;
    public static int material_clock_period_toggle_width = 0x7f07047c;
    public static int material_clock_size = 0x7f07047d;
    public static int material_cursor_inset = 0x7f07047e;
    public static int material_cursor_width = 0x7f07047f;
    public static int material_divider_thickness = 0x7f070480;
    /**
     * The four emphasis identifiers run 0x7f070481 to 0x7f070484 in the order disabled,
     * disabled_background, high_type, medium. Their names describe levels, but the fields hold
     * only identifiers; any level math is done on resolved values.
     */
    public static int material_emphasis_disabled = 0x7f070481;
    public static int material_emphasis_disabled_background = 0x7f070482;
    public static int material_emphasis_high_type = 0x7f070483;
    public static int material_emphasis_medium = 0x7f070484;
    /**
     * The font scale variants appear as font_1_3 and font_2_0 in both filled edittext paddings
     * (0x7f070485 to 0x7f070488) and box collapsed top paddings (0x7f070489, 0x7f07048a). Helper
     * text has only a font_1_3 variant (0x7f07048c, 0x7f07048d) besides its default top padding.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 0x7f070485;
    public static int material_filled_edittext_font_1_3_padding_top = 0x7f070486;
    public static int material_filled_edittext_font_2_0_padding_bottom = 0x7f070487;
    public static int material_filled_edittext_font_2_0_padding_top = 0x7f070488;
    public static int material_font_1_3_box_collapsed_padding_top = 0x7f070489;
    public static int material_font_2_0_box_collapsed_padding_top = 0x7f07048a;
    public static int material_helper_text_default_padding_top = 0x7f07048b;
    public static int material_helper_text_font_1_3_padding_horizontal = 0x7f07048c;
    public static int material_helper_text_font_1_3_padding_top = 0x7f07048d;
    public static int material_input_text_to_prefix_suffix_padding = 0x7f07048e;
    /**
     * The text input widths come in four forms: default (0x7f07048f), max (0x7f070490), min
     * (0x7f070491) and min_with_label (0x7f070492). The two minimum identifiers are separate, so a
     * caller picks one based on whether a label is shown.
     */
    public static int material_textinput_default_width = 0x7f07048f;
    public static int material_textinput_max_width = 0x7f070490;
    public static int material_textinput_min_width = 0x7f070491;
    public static int material_textinput_min_width_with_label = 0x7f070492;
    public static int material_time_picker_minimum_screen_height = 0x7f070493;
    public static int material_time_picker_minimum_screen_width = 0x7f070494;
    /**
     * The mtrl_ run starts at 0x7f070498, four above material_time_picker_minimum_screen_width's
     * 0x7f070494. It continues to the class's last field at 0x7f07055c, which is 0xc4 + 1 = 197
     * fields.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 0x7f070498;
    public static int mtrl_alert_dialog_background_inset_end = 0x7f070499;
    public static int mtrl_alert_dialog_background_inset_start = 0x7f07049a;
    public static int mtrl_alert_dialog_background_inset_top = 0x7f07049b;
    public static int mtrl_alert_dialog_picker_background_inset = 0x7f07049c;
    public static int mtrl_badge_horizontal_edge_offset = 0x7f07049d;
    public static int mtrl_badge_long_text_horizontal_padding = 0x7f07049e;
    public static int mtrl_badge_size = 0x7f07049f;
    public static int mtrl_badge_text_horizontal_edge_offset = 0x7f0704a0;
    public static int mtrl_badge_text_size = 0x7f0704a1;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0704a2;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0704a3;
    public static int mtrl_badge_with_text_size = 0x7f0704a4;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode (0x7f0704a5) sorts before
     * mtrl_bottomappbar_fab_bottom_margin (0x7f0704a6). Ordering is by character code, and
     * uppercase "O" (0x4F) comes before "_" (0x5F). Mixed-case names therefore do not follow a
     * case-insensitive order.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0704a5;
    public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f0704a6;
    public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f0704a7;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0704a8;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0704a9;
    public static int mtrl_bottomappbar_height = 0x7f0704aa;
    /**
     * The mtrl_btn_ run is 0x7f0704ab to 0x7f0704c2, which is 24 fields. It has z entries for
     * disabled, focused, hovered and pressed plus a plain mtrl_btn_z (0x7f0704c2) that sorts last,
     * separated from the other z fields by all the padding and text entries.
     */
    public static int mtrl_btn_corner_radius = 0x7f0704ab;
    public static int mtrl_btn_dialog_btn_min_width = 0x7f0704ac;
    public static int mtrl_btn_disabled_elevation = 0x7f0704ad;
    public static int mtrl_btn_disabled_z = 0x7f0704ae;
    public static int mtrl_btn_elevation = 0x7f0704af;
    public static int mtrl_btn_focused_z = 0x7f0704b0;
    public static int mtrl_btn_hovered_z = 0x7f0704b1;
    public static int mtrl_btn_icon_btn_padding_left = 0x7f0704b2;
    public static int mtrl_btn_icon_padding = 0x7f0704b3;
    public static int mtrl_btn_inset = 0x7f0704b4;
    public static int mtrl_btn_letter_spacing = 0x7f0704b5;
    public static int mtrl_btn_max_width = 0x7f0704b6;
    public static int mtrl_btn_padding_bottom = 0x7f0704b7;
    public static int mtrl_btn_padding_left = 0x7f0704b8;
    public static int mtrl_btn_padding_right = 0x7f0704b9;
    public static int mtrl_btn_padding_top = 0x7f0704ba;
    public static int mtrl_btn_pressed_z = 0x7f0704bb;
    public static int mtrl_btn_snackbar_margin_horizontal = 0x7f0704bc;
    public static int mtrl_btn_stroke_size = 0x7f0704bd;
    public static int mtrl_btn_text_btn_icon_padding = 0x7f0704be;
    public static int mtrl_btn_text_btn_padding_left = 0x7f0704bf;
    public static int mtrl_btn_text_btn_padding_right = 0x7f0704c0;
    public static int mtrl_btn_text_size = 0x7f0704c1;
    public static int mtrl_btn_z = 0x7f0704c2;
    /**
     * The calendar block runs 0x7f0704c3 to 0x7f0704eb, which is 41 fields. Several entries have a
     * _fullscreen twin, such as header_height at 0x7f0704d3 with header_height_fullscreen at
     * 0x7f0704d4, and a caller chooses between them by display mode.
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 0x7f0704c3;
    public static int mtrl_calendar_action_height = 0x7f0704c4;
    public static int mtrl_calendar_action_padding = 0x7f0704c5;
    public static int mtrl_calendar_bottom_padding = 0x7f0704c6;
    public static int mtrl_calendar_content_padding = 0x7f0704c7;
    public static int mtrl_calendar_day_corner = 0x7f0704c8;
    public static int mtrl_calendar_day_height = 0x7f0704c9;
    public static int mtrl_calendar_day_horizontal_padding = 0x7f0704ca;
    public static int mtrl_calendar_day_today_stroke = 0x7f0704cb;
    public static int mtrl_calendar_day_vertical_padding = 0x7f0704cc;
    public static int mtrl_calendar_day_width = 0x7f0704cd;
    public static int mtrl_calendar_days_of_week_height = 0x7f0704ce;
    public static int mtrl_calendar_dialog_background_inset = 0x7f0704cf;
    public static int mtrl_calendar_header_content_padding = 0x7f0704d0;
    public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f0704d1;
    public static int mtrl_calendar_header_divider_thickness = 0x7f0704d2;
    public static int mtrl_calendar_header_height = 0x7f0704d3;
    public static int mtrl_calendar_header_height_fullscreen = 0x7f0704d4;
    public static int mtrl_calendar_header_selection_line_height = 0x7f0704d5;
    public static int mtrl_calendar_header_text_padding = 0x7f0704d6;
    public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f0704d7;
    public static int mtrl_calendar_header_toggle_margin_top = 0x7f0704d8;
    public static int mtrl_calendar_landscape_header_width = 0x7f0704d9;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0704da;
    public static int mtrl_calendar_month_horizontal_padding = 0x7f0704db;
    public static int mtrl_calendar_month_vertical_padding = 0x7f0704dc;
    public static int mtrl_calendar_navigation_bottom_padding = 0x7f0704dd;
    public static int mtrl_calendar_navigation_height = 0x7f0704de;
    public static int mtrl_calendar_navigation_top_padding = 0x7f0704df;
    /**
     * Baseline entries measure from either top or bottom, and some have fullscreen forms. Only
     * selection_text_baseline_to_bottom has both plain (0x7f0704e1) and fullscreen (0x7f0704e2)
     * forms, while selection_baseline_to_top exists only as fullscreen (0x7f0704e0).
     */
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0704e0;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0704e1;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0704e2;
    public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f0704e3;
    public static int mtrl_calendar_text_input_padding_top = 0x7f0704e4;
    public static int mtrl_calendar_title_baseline_to_top = 0x7f0704e5;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0704e6;
    public static int mtrl_calendar_year_corner = 0x7f0704e7;
    public static int mtrl_calendar_year_height = 0x7f0704e8;
    public static int mtrl_calendar_year_horizontal_padding = 0x7f0704e9;
    public static int mtrl_calendar_year_vertical_padding = 0x7f0704ea;
    public static int mtrl_calendar_year_width = 0x7f0704eb;
    public static int mtrl_card_checked_icon_margin = 0x7f0704ec;
    public static int mtrl_card_checked_icon_size = 0x7f0704ed;
    public static int mtrl_card_corner_radius = 0x7f0704ee;
    public static int mtrl_card_dragged_z = 0x7f0704ef;
    public static int mtrl_card_elevation = 0x7f0704f0;
    public static int mtrl_card_spacing = 0x7f0704f1;
    public static int mtrl_chip_pressed_translation_z = 0x7f0704f2;
    public static int mtrl_chip_text_size = 0x7f0704f3;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0704f4;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0704f5;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0704f6;
    /**
     * The extended FAB mtrl_ entries (0x7f0704f7 to 0x7f070506) have separate start and end
     * paddings for layouts with an icon (_icon suffix, 0x7f0704fc and 0x7f070502) and without one.
     * The caller must switch identifiers when the icon is present.
     */
    public static int mtrl_extended_fab_bottom_padding = 0x7f0704f7;
    public static int mtrl_extended_fab_disabled_elevation = 0x7f0704f8;
    public static int mtrl_extended_fab_disabled_translation_z = 0x7f0704f9;
    public static int mtrl_extended_fab_elevation = 0x7f0704fa;
    public static int mtrl_extended_fab_end_padding = 0x7f0704fb;
    public static int mtrl_extended_fab_end_padding_icon = 0x7f0704fc;
    public static int mtrl_extended_fab_icon_size = 0x7f0704fd;
    public static int mtrl_extended_fab_icon_text_spacing = 0x7f0704fe;
    public static int mtrl_extended_fab_min_height = 0x7f0704ff;
    public static int mtrl_extended_fab_min_width = 0x7f070500;
    public static int mtrl_extended_fab_start_padding = 0x7f070501;
    public static int mtrl_extended_fab_start_padding_icon = 0x7f070502;
    public static int mtrl_extended_fab_top_padding = 0x7f070503;
    public static int mtrl_extended_fab_translation_z_base = 0x7f070504;
    public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070505;
    public static int mtrl_extended_fab_translation_z_pressed = 0x7f070506;
    public static int mtrl_fab_elevation = 0x7f070507;
    public static int mtrl_fab_min_touch_target = 0x7f070508;
    public static int mtrl_fab_translation_z_hovered_focused = 0x7f070509;
    public static int mtrl_fab_translation_z_pressed = 0x7f07050a;
    /**
     * The ripple alphas split into high (0x7f07050b to 0x7f07050e) and low (0x7f07050f to
     * 0x7f070512) sets, each with default, focused, hovered and pressed. The same state sits four
     * identifiers apart between the sets, for example pressed at 0x7f07050e and 0x7f070512.
     */
    public static int mtrl_high_ripple_default_alpha = 0x7f07050b;
    public static int mtrl_high_ripple_focused_alpha = 0x7f07050c;
    public static int mtrl_high_ripple_hovered_alpha = 0x7f07050d;
    public static int mtrl_high_ripple_pressed_alpha = 0x7f07050e;
    public static int mtrl_low_ripple_default_alpha = 0x7f07050f;
    public static int mtrl_low_ripple_focused_alpha = 0x7f070510;
    public static int mtrl_low_ripple_hovered_alpha = 0x7f070511;
    public static int mtrl_low_ripple_pressed_alpha = 0x7f070512;
    public static int mtrl_min_touch_target_size = 0x7f070513;
    public static int mtrl_navigation_bar_item_default_icon_size = 0x7f070514;
    public static int mtrl_navigation_bar_item_default_margin = 0x7f070515;
    public static int mtrl_navigation_elevation = 0x7f070516;
    public static int mtrl_navigation_item_horizontal_padding = 0x7f070517;
    public static int mtrl_navigation_item_icon_padding = 0x7f070518;
    public static int mtrl_navigation_item_icon_size = 0x7f070519;
    public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f07051a;
    public static int mtrl_navigation_item_shape_vertical_margin = 0x7f07051b;
    public static int mtrl_navigation_rail_active_text_size = 0x7f07051c;
    public static int mtrl_navigation_rail_compact_width = 0x7f07051d;
    public static int mtrl_navigation_rail_default_width = 0x7f07051e;
    public static int mtrl_navigation_rail_elevation = 0x7f07051f;
    public static int mtrl_navigation_rail_icon_margin = 0x7f070520;
    public static int mtrl_navigation_rail_icon_size = 0x7f070521;
    public static int mtrl_navigation_rail_margin = 0x7f070522;
    public static int mtrl_navigation_rail_text_bottom_margin = 0x7f070523;
    public static int mtrl_navigation_rail_text_size = 0x7f070524;
    /**
     * The circular progress inset names sort as plain, extra_small, medium, small (0x7f070525 to
     * 0x7f070528), and the size names repeat that order at 0x7f07052a to 0x7f07052d. Track
     * thickness has no plain entry among the circular ones; its generic form is
     * mtrl_progress_track_thickness at 0x7f070532.
     */
    public static int mtrl_progress_circular_inset = 0x7f070525;
    public static int mtrl_progress_circular_inset_extra_small = 0x7f070526;
    public static int mtrl_progress_circular_inset_medium = 0x7f070527;
    public static int mtrl_progress_circular_inset_small = 0x7f070528;
    public static int mtrl_progress_circular_radius = 0x7f070529;
    public static int mtrl_progress_circular_size = 0x7f07052a;
    public static int mtrl_progress_circular_size_extra_small = 0x7f07052b;
    public static int mtrl_progress_circular_size_medium = 0x7f07052c;
    public static int mtrl_progress_circular_size_small = 0x7f07052d;
    public static int mtrl_progress_circular_track_thickness_extra_small = 0x7f07052e;
    public static int mtrl_progress_circular_track_thickness_medium = 0x7f07052f;
    public static int mtrl_progress_circular_track_thickness_small = 0x7f070530;
    public static int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f070531;
    public static int mtrl_progress_track_thickness = 0x7f070532;
    /**
     * The three shape corner identifiers appear as large, medium, small component (0x7f070533 to
     * 0x7f070535). They are separate from the m3_sys_shape_corner_value entries earlier, and
     * nothing here relates the two sets.
     */
    public static int mtrl_shape_corner_size_large_component = 0x7f070533;
    public static int mtrl_shape_corner_size_medium_component = 0x7f070534;
    public static int mtrl_shape_corner_size_small_component = 0x7f070535;
    /**
     * The slider entries run 0x7f070536 to 0x7f070540, which is 11 fields, from halo radius to
     * widget height. Thumb radius (0x7f07053b) and tick radius (0x7f07053d) are separate
     * identifiers, so changing one resource leaves the other unchanged.
     */
    public static int mtrl_slider_halo_radius = 0x7f070536;
    public static int mtrl_slider_label_padding = 0x7f070537;
    public static int mtrl_slider_label_radius = 0x7f070538;
    public static int mtrl_slider_label_square_side = 0x7f070539;
    public static int mtrl_slider_thumb_elevation = 0x7f07053a;
    public static int mtrl_slider_thumb_radius = 0x7f07053b;
    public static int mtrl_slider_tick_min_spacing = 0x7f07053c;
    public static int mtrl_slider_tick_radius = 0x7f07053d;
    public static int mtrl_slider_track_height = 0x7f07053e;
    public static int mtrl_slider_track_side_padding = 0x7f07053f;
    public static int mtrl_slider_widget_height = 0x7f070540;
    public static int mtrl_snackbar_action_text_color_alpha = 0x7f070541;
    public static int mtrl_snackbar_background_corner_radius = 0x7f070542;
    public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f070543;
    public static int mtrl_snackbar_margin = 0x7f070544;
    public static int mtrl_snackbar_message_margin_horizontal = 0x7f070545;
    public static int mtrl_snackbar_padding_horizontal = 0x7f070546;
    /**
     * The switch entries (0x7f070547 to 0x7f07054c) give the track height and width separately,
     * with height one below width. These are distinct from m3_comp_switch_track_height and width
     * at 0x7f0703ac and 0x7f0703ad.
     */
    public static int mtrl_switch_text_padding = 0x7f070547;
    public static int mtrl_switch_thumb_elevation = 0x7f070548;
    public static int mtrl_switch_thumb_icon_size = 0x7f070549;
    public static int mtrl_switch_thumb_size = 0x7f07054a;
    public static int mtrl_switch_track_height = 0x7f07054b;
    public static int mtrl_switch_track_width = 0x7f07054c;
    /**
     * The text input box has two corner radius entries, medium (0x7f07054d) and small
     * (0x7f07054e), and two stroke widths, default (0x7f070550) and focused (0x7f070551). A caller
     * switching focus state swaps between the two stroke identifiers.
     */
    public static int mtrl_textinput_box_corner_radius_medium = 0x7f07054d;
    public static int mtrl_textinput_box_corner_radius_small = 0x7f07054e;
    public static int mtrl_textinput_box_label_cutout_padding = 0x7f07054f;
    public static int mtrl_textinput_box_stroke_width_default = 0x7f070550;
    public static int mtrl_textinput_box_stroke_width_focused = 0x7f070551;
    public static int mtrl_textinput_counter_margin_start = 0x7f070552;
    public static int mtrl_textinput_end_icon_margin_start = 0x7f070553;
    public static int mtrl_textinput_outline_box_expanded_padding = 0x7f070554;
    public static int mtrl_textinput_start_icon_margin_end = 0x7f070555;
    public static int mtrl_toolbar_default_height = 0x7f070556;
    /**
     * The tooltip names use camelCase after the prefix, so arrowSize (0x7f070557) precedes
     * cornerSize (0x7f070558), then minHeight and minWidth. The mtrl_ run otherwise uses
     * underscores, which affects sorting whenever the two styles share a prefix.
     */
    public static int mtrl_tooltip_arrowSize = 0x7f070557;
    public static int mtrl_tooltip_cornerSize = 0x7f070558;
    public static int mtrl_tooltip_minHeight = 0x7f070559;
    public static int mtrl_tooltip_minWidth = 0x7f07055a;
    public static int mtrl_tooltip_padding = 0x7f07055b;
    /**
     * This is the last field and holds the highest value, 0x7f07055c. The first field in the class
     * holds 0x7f070057. A new entry's identifier would depend on where its name sorts, so code
     * should never store these numbers, only read the fields.
     */
    public static int mtrl_transition_shared_axis_slide_distance = 0x7f07055c;
}
