/*
 * Holds a fixed table of named int ids, one public static final field each, which other code reads
 * by name. Most fields get their value inline and are compile-time constants. The rest are blank
 * finals that the static initializer at the bottom assigns once, when the class is first
 * initialized. In declaration order the values rise strictly, by one at almost every step, so no
 * two fields share a value. The only values skipped are 2131624066 and the run 2131624284 to
 * 2131624294. No method or instance state is declared, so reading a field is the only way the
 * class is used.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, though every member is static and an instance would carry nothing.
 */
public final class LayoutIds {

    /**
     * Inline constant: the compiler copies 2131623936 into every class that reads it. Changing
     * this value alone leaves already compiled callers with the old number until they are rebuilt.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    /**
     * Each inline id here is one more than the field before it, as in 2131623936 + 1 = 2131623937.
     * Keeping that step is what keeps every value distinct.
     */
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    /**
     * Ends the first inline run at 2131623963. The next three values, 2131623964 to 2131623966,
     * belong to the blank finals below and are filled in by the static block.
     */
    public static final int abc_tooltip = 2131623963;
    /**
     * Blank final with no initializer: Java requires the static block to assign it exactly once,
     * so dropping its assignment or adding a second one is a compile error. Because it is not a
     * constant variable, it cannot be a switch case label or an annotation argument, and callers
     * read its value at run time.
     */
    public static final int activity_cmp_settings;
    public static final int activity_edit_profile;
    public static final int activity_profile_avatar_list;
    /**
     * Inline again from 2131623967, one past activity_profile_avatar_list's 2131623966, which the
     * static block sets.
     */
    public static final int banner_catalog_section = 2131623967;
    public static final int banner_catalog_view_pager = 2131623968;
    public static final int billboard_catalog_item = 2131623969;
    public static final int billboard_catalog_section = 2131623970;
    /**
     * Gets 2131623971 in the static block, the single value between billboard_catalog_section at
     * 2131623970 and browser_actions_context_menu_page at 2131623972.
     */
    public static final int bookmark_user_not_logged_in_view;
    public static final int browser_actions_context_menu_page = 2131623972;
    public static final int browser_actions_context_menu_row = 2131623973;
    /**
     * Assigned 2131623974 later, between 2131623973 above and card's 2131623975 below.
     */
    public static final int buy_season_item;
    public static final int card = 2131623975;
    public static final int card_badge = 2131623976;
    public static final int card_media = 2131623977;
    public static final int card_supporting_text = 2131623978;
    public static final int card_supporting_text_shimmer = 2131623979;
    public static final int catalog_item_card = 2131623980;
    public static final int catalog_item_card_indicator = 2131623981;
    public static final int catalog_more_item_card = 2131623982;
    public static final int circle_catalog_item_card = 2131623983;
    public static final int circle_catalog_more_item_card = 2131623984;
    /**
     * Takes 2131623985 in the static block, so the inline run before it stops at catalog items'
     * 2131623984 and resumes with custom_dialog at 2131623986.
     */
    public static final int context_menu_item;
    public static final int custom_dialog = 2131623986;
    /**
     * Assigned 2131623987 in the static block, right after custom_dialog's inline 2131623986.
     */
    public static final int description_details_fragment;
    /**
     * Inline run over fifteen fields down to design_text_input_start_icon: 2131623988 + 14 =
     * 2131624002.
     */
    public static final int design_bottom_navigation_item = 2131623988;
    public static final int design_bottom_sheet_dialog = 2131623989;
    public static final int design_layout_snackbar = 2131623990;
    public static final int design_layout_snackbar_include = 2131623991;
    public static final int design_layout_tab_icon = 2131623992;
    public static final int design_layout_tab_text = 2131623993;
    public static final int design_menu_item_action_area = 2131623994;
    public static final int design_navigation_item = 2131623995;
    public static final int design_navigation_item_header = 2131623996;
    public static final int design_navigation_item_separator = 2131623997;
    public static final int design_navigation_item_subheader = 2131623998;
    public static final int design_navigation_menu = 2131623999;
    public static final int design_navigation_menu_item = 2131624000;
    public static final int design_text_input_end_icon = 2131624001;
    public static final int design_text_input_start_icon = 2131624002;
    /**
     * Twelve blank finals in a row are assigned 2131624003 to 2131624014, in the same order, in
     * the static block. Adding a name among them needs both a declaration here and an assignment
     * there.
     */
    public static final int detail_overview_action_autoplay_button;
    public static final int detail_overview_action_button;
    public static final int detail_overview_buy_on_web_info_view;
    public static final int detail_overview_favourite_action_button;
    public static final int detail_overview_other_action_button;
    public static final int detail_overview_soon_view;
    public static final int dictionaries_text_view;
    public static final int document_fragment;
    public static final int dvb_fragment;
    public static final int dvb_playback_activity;
    public static final int dvb_scan_activity;
    public static final int dvb_scan_fragment;
    /**
     * The inline run resumes at 2131624015, one past dvb_scan_fragment's 2131624014.
     */
    public static final int empty_section_catalog = 2131624015;
    public static final int epg_current_time = 2131624016;
    public static final int epg_time_item = 2131624017;
    public static final int epg_view = 2131624018;
    public static final int episode_controller = 2131624019;
    public static final int exo_list_divider = 2131624020;
    public static final int exo_player_control_view = 2131624021;
    public static final int exo_player_view = 2131624022;
    public static final int exo_styled_player_control_ffwd_button = 2131624023;
    public static final int exo_styled_player_control_rewind_button = 2131624024;
    public static final int exo_styled_player_control_view = 2131624025;
    public static final int exo_styled_player_view = 2131624026;
    public static final int exo_styled_settings_list = 2131624027;
    public static final int exo_styled_settings_list_item = 2131624028;
    public static final int exo_styled_sub_settings_list_item = 2131624029;
    public static final int exo_track_selection_dialog = 2131624030;
    public static final int expand_button = 2131624031;
    public static final int fragment_catalog = 2131624032;
    /**
     * Assigned 2131624033 in the static block, just before fragment_grid's inline 2131624034.
     */
    public static final int fragment_epg;
    public static final int fragment_grid = 2131624034;
    /**
     * With the six fields after it, this takes 2131624035 to 2131624041 in the static block.
     * fragment_subscriptions then continues inline at 2131624042.
     */
    public static final int fragment_login_with_code;
    public static final int fragment_multimedia_languages;
    public static final int fragment_my_list;
    public static final int fragment_profile_avatar_list;
    public static final int fragment_profiles;
    public static final int fragment_search_result;
    public static final int fragment_seasons_end_episodes_details;
    public static final int fragment_subscriptions = 2131624042;
    public static final int fragment_vertical_multi_rows = 2131624043;
    public static final int fragment_view_pager = 2131624044;
    /**
     * Gets 2131624045 from the static block, one past fragment_view_pager's 2131624044.
     */
    public static final int fullscreen_context_menu;
    public static final int google_payment_fragment = 2131624046;
    /**
     * Gets 2131624047 from the static block, between google_payment_fragment at 2131624046 and
     * grid_search_live_result_item_card at 2131624048.
     */
    public static final int grid_item_card;
    public static final int grid_search_live_result_item_card = 2131624048;
    public static final int grid_with_tabs_section_item = 2131624049;
    public static final int grid_without_tabs_catalog_section_item = 2131624050;
    public static final int header_recycler_view = 2131624051;
    /**
     * Assigned 2131624052 in the static block, after header_recycler_view's 2131624051.
     */
    public static final int header_with_page_title;
    public static final int image_frame = 2131624053;
    /**
     * Three static-block ids, 2131624054 to 2131624056, sit between image_frame at 2131624053 and
     * item_epg_row at 2131624057.
     */
    public static final int item_binge_watching;
    public static final int item_create_profile;
    public static final int item_diagnostic;
    public static final int item_epg_row = 2131624057;
    public static final int item_epg_row_item = 2131624058;
    public static final int item_epg_section = 2131624059;
    /**
     * Six static-block ids, 2131624060 to 2131624065, run through item_profile_no_avatar.
     */
    public static final int item_playback_live_epg;
    public static final int item_playback_recommendation;
    public static final int item_profile;
    public static final int item_profile_avatar;
    public static final int item_profile_main_menu;
    public static final int item_profile_no_avatar;
    /**
     * Its value skips 2131624066. item_profile_no_avatar above holds 2131624065, so no field in
     * this class uses 2131624066.
     */
    public static final int item_select_date_epg = 2131624067;
    /**
     * The inline lb_ run covers fifty-nine fields, 2131624068 + 58 = 2131624126, ending at
     * lb_video_surface.
     */
    public static final int lb_action_1_line = 2131624068;
    public static final int lb_action_2_lines = 2131624069;
    public static final int lb_background_window = 2131624070;
    public static final int lb_browse_fragment = 2131624071;
    public static final int lb_browse_title = 2131624072;
    public static final int lb_control_bar = 2131624073;
    public static final int lb_control_button_primary = 2131624074;
    public static final int lb_control_button_secondary = 2131624075;
    public static final int lb_details_description = 2131624076;
    public static final int lb_details_fragment = 2131624077;
    public static final int lb_details_overview = 2131624078;
    public static final int lb_divider = 2131624079;
    public static final int lb_error_fragment = 2131624080;
    public static final int lb_fullwidth_details_overview = 2131624081;
    public static final int lb_fullwidth_details_overview_logo = 2131624082;
    public static final int lb_guidance = 2131624083;
    public static final int lb_guidedactions = 2131624084;
    public static final int lb_guidedactions_datepicker_item = 2131624085;
    public static final int lb_guidedactions_item = 2131624086;
    public static final int lb_guidedbuttonactions = 2131624087;
    public static final int lb_guidedstep_background = 2131624088;
    public static final int lb_guidedstep_fragment = 2131624089;
    public static final int lb_header = 2131624090;
    public static final int lb_headers_fragment = 2131624091;
    public static final int lb_image_card_view = 2131624092;
    public static final int lb_image_card_view_themed_badge_left = 2131624093;
    public static final int lb_image_card_view_themed_badge_right = 2131624094;
    public static final int lb_image_card_view_themed_content = 2131624095;
    public static final int lb_image_card_view_themed_title = 2131624096;
    public static final int lb_list_row = 2131624097;
    public static final int lb_list_row_hovercard = 2131624098;
    public static final int lb_media_item_number_view_flipper = 2131624099;
    public static final int lb_media_list_header = 2131624100;
    public static final int lb_onboarding_fragment = 2131624101;
    public static final int lb_picker = 2131624102;
    public static final int lb_picker_column = 2131624103;
    public static final int lb_picker_item = 2131624104;
    public static final int lb_picker_separator = 2131624105;
    public static final int lb_playback_controls = 2131624106;
    public static final int lb_playback_controls_row = 2131624107;
    public static final int lb_playback_fragment = 2131624108;
    public static final int lb_playback_now_playing_bars = 2131624109;
    public static final int lb_playback_transport_controls = 2131624110;
    public static final int lb_playback_transport_controls_row = 2131624111;
    public static final int lb_row_container = 2131624112;
    public static final int lb_row_header = 2131624113;
    public static final int lb_row_media_item = 2131624114;
    public static final int lb_row_media_item_action = 2131624115;
    public static final int lb_rows_fragment = 2131624116;
    public static final int lb_search_bar = 2131624117;
    public static final int lb_search_fragment = 2131624118;
    public static final int lb_search_orb = 2131624119;
    public static final int lb_section_header = 2131624120;
    public static final int lb_shadow = 2131624121;
    public static final int lb_speech_orb = 2131624122;
    public static final int lb_title_view = 2131624123;
    public static final int lb_vertical_grid = 2131624124;
    public static final int lb_vertical_grid_fragment = 2131624125;
    public static final int lb_video_surface = 2131624126;
    /**
     * These three names take 2131624127 to 2131624129 in the static block.
     */
    public static final int loading_card;
    public static final int loading_view;
    public static final int login_code_activity;
    /**
     * Inline 2131624130 to 2131624134 across five fields, resuming right after
     * login_code_activity's 2131624129.
     */
    public static final int m3_alert_dialog = 2131624130;
    public static final int m3_alert_dialog_actions = 2131624131;
    public static final int m3_alert_dialog_title = 2131624132;
    public static final int m3_auto_complete_simple_item = 2131624133;
    public static final int m3_side_sheet_dialog = 2131624134;
    /**
     * This and the next two fields get 2131624135 to 2131624137 at class initialization. The first
     * read of any of them from outside triggers that initialization.
     */
    public static final int main_activity;
    public static final int main_menu_item;
    public static final int main_section_item_card;
    /**
     * Fourteen inline ids, 2131624138 + 13 = 2131624151.
     */
    public static final int material_chip_input_combo = 2131624138;
    public static final int material_clock_display = 2131624139;
    public static final int material_clock_display_divider = 2131624140;
    public static final int material_clock_period_toggle = 2131624141;
    public static final int material_clock_period_toggle_land = 2131624142;
    public static final int material_clockface_textview = 2131624143;
    public static final int material_clockface_view = 2131624144;
    public static final int material_radial_view_group = 2131624145;
    public static final int material_textinput_timepicker = 2131624146;
    public static final int material_time_chip = 2131624147;
    public static final int material_time_input = 2131624148;
    public static final int material_timepicker = 2131624149;
    public static final int material_timepicker_dialog = 2131624150;
    public static final int material_timepicker_textinput_display = 2131624151;
    /**
     * Four static-block ids, 2131624152 to 2131624155, one per name through modal_pin.
     */
    public static final int modal_change_pin;
    public static final int modal_dialog;
    public static final int modal_gdpr;
    public static final int modal_pin;
    /**
     * Inline run of forty-seven fields: 2131624156 + 46 = 2131624202 at mtrl_search_view.
     */
    public static final int mr_cast_dialog = 2131624156;
    public static final int mr_cast_group_item = 2131624157;
    public static final int mr_cast_group_volume_item = 2131624158;
    public static final int mr_cast_header_item = 2131624159;
    public static final int mr_cast_media_metadata = 2131624160;
    public static final int mr_cast_route_item = 2131624161;
    public static final int mr_chooser_dialog = 2131624162;
    public static final int mr_chooser_list_item = 2131624163;
    public static final int mr_controller_material_dialog_b = 2131624164;
    public static final int mr_controller_volume_item = 2131624165;
    public static final int mr_picker_dialog = 2131624166;
    public static final int mr_picker_header_item = 2131624167;
    public static final int mr_picker_route_item = 2131624168;
    public static final int mr_playback_control = 2131624169;
    public static final int mr_volume_control = 2131624170;
    public static final int mtrl_alert_dialog = 2131624171;
    public static final int mtrl_alert_dialog_actions = 2131624172;
    public static final int mtrl_alert_dialog_title = 2131624173;
    public static final int mtrl_alert_select_dialog_item = 2131624174;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624175;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624176;
    public static final int mtrl_auto_complete_simple_item = 2131624177;
    public static final int mtrl_calendar_day = 2131624178;
    public static final int mtrl_calendar_day_of_week = 2131624179;
    public static final int mtrl_calendar_days_of_week = 2131624180;
    public static final int mtrl_calendar_horizontal = 2131624181;
    public static final int mtrl_calendar_month = 2131624182;
    public static final int mtrl_calendar_month_labeled = 2131624183;
    public static final int mtrl_calendar_month_navigation = 2131624184;
    public static final int mtrl_calendar_months = 2131624185;
    public static final int mtrl_calendar_vertical = 2131624186;
    public static final int mtrl_calendar_year = 2131624187;
    public static final int mtrl_layout_snackbar = 2131624188;
    public static final int mtrl_layout_snackbar_include = 2131624189;
    public static final int mtrl_navigation_rail_item = 2131624190;
    public static final int mtrl_picker_actions = 2131624191;
    public static final int mtrl_picker_dialog = 2131624192;
    public static final int mtrl_picker_fullscreen = 2131624193;
    public static final int mtrl_picker_header_dialog = 2131624194;
    public static final int mtrl_picker_header_fullscreen = 2131624195;
    public static final int mtrl_picker_header_selection_text = 2131624196;
    public static final int mtrl_picker_header_title_text = 2131624197;
    public static final int mtrl_picker_header_toggle = 2131624198;
    public static final int mtrl_picker_text_input_date = 2131624199;
    public static final int mtrl_picker_text_input_date_range = 2131624200;
    public static final int mtrl_search_bar = 2131624201;
    public static final int mtrl_search_view = 2131624202;
    /**
     * Seven static-block ids, 2131624203 to 2131624209, cover the names through
     * my_account_subscriptions_item_header.
     */
    public static final int my_account_details;
    public static final int my_account_details_list_item;
    public static final int my_account_payments_fragment;
    public static final int my_account_payments_item;
    public static final int my_account_payments_item_header;
    public static final int my_account_subscriptions_item;
    public static final int my_account_subscriptions_item_header;
    /**
     * Fifteen inline ids, 2131624210 + 14 = 2131624224.
     */
    public static final int notification_action = 2131624210;
    public static final int notification_action_tombstone = 2131624211;
    public static final int notification_media_action = 2131624212;
    public static final int notification_media_cancel_action = 2131624213;
    public static final int notification_template_big_media = 2131624214;
    public static final int notification_template_big_media_custom = 2131624215;
    public static final int notification_template_big_media_narrow = 2131624216;
    public static final int notification_template_big_media_narrow_custom = 2131624217;
    public static final int notification_template_custom_big = 2131624218;
    public static final int notification_template_icon_group = 2131624219;
    public static final int notification_template_lines_media = 2131624220;
    public static final int notification_template_media = 2131624221;
    public static final int notification_template_media_custom = 2131624222;
    public static final int notification_template_part_chronometer = 2131624223;
    public static final int notification_template_part_time = 2131624224;
    /**
     * Gets 2131624225 from the static block, between 2131624224 above and 2131624226 below.
     */
    public static final int offline_fragment;
    public static final int one_line_catalog_view_pager = 2131624226;
    public static final int one_line_circle_catalog = 2131624227;
    public static final int one_line_with_indicator_catalog = 2131624228;
    public static final int one_line_with_indicator_small_catalog = 2131624229;
    public static final int pagination_grid_catalog_item_card = 2131624230;
    /**
     * Ten static-block ids, 2131624231 to 2131624240, run down to
     * player_adult_confirmation_dialog_fragment.
     */
    public static final int payment_method_item;
    public static final int plan_item;
    public static final int playback2_activity;
    public static final int playback2_channel_list_card;
    public static final int playback2_dvb_fragment_tv_input;
    public static final int playback2_dvb_fragment_tv_service;
    public static final int playback2_ott_fragment;
    public static final int playback2_start_from_bookmark_dialog;
    public static final int playback_controls_fragment;
    public static final int player_adult_confirmation_dialog_fragment;
    /**
     * Seventeen inline ids, 2131624241 + 16 = 2131624257.
     */
    public static final int player_settings_view = 2131624241;
    public static final int preference = 2131624242;
    public static final int preference_category = 2131624243;
    public static final int preference_category_material = 2131624244;
    public static final int preference_dialog_edittext = 2131624245;
    public static final int preference_dropdown = 2131624246;
    public static final int preference_dropdown_material = 2131624247;
    public static final int preference_information = 2131624248;
    public static final int preference_information_material = 2131624249;
    public static final int preference_list_fragment = 2131624250;
    public static final int preference_material = 2131624251;
    public static final int preference_recyclerview = 2131624252;
    public static final int preference_widget_checkbox = 2131624253;
    public static final int preference_widget_seekbar = 2131624254;
    public static final int preference_widget_seekbar_material = 2131624255;
    public static final int preference_widget_switch = 2131624256;
    public static final int preference_widget_switch_compat = 2131624257;
    /**
     * This and the next field take 2131624258 and 2131624259 in the static block.
     */
    public static final int progress_dialog_fragment;
    public static final int rasp_detail_fragment;
    public static final int red_galaxy_playback_controls = 2131624260;
    public static final int red_galaxy_playback_view = 2131624261;
    public static final int red_galaxy_player_activity = 2131624262;
    /**
     * Static-block ids 2131624263 and 2131624264 for this field and the next, after the inline
     * 2131624262 above.
     */
    public static final int search_fragment;
    public static final int seasons_horizontal_item;
    public static final int section_detail_activity = 2131624265;
    public static final int section_detail_grid = 2131624266;
    /**
     * Gets 2131624267 from the static block, between section_detail_grid's 2131624266 and
     * select_date_epg_dialog's 2131624268.
     */
    public static final int section_detail_overview;
    public static final int select_date_epg_dialog = 2131624268;
    public static final int select_dialog_item_material = 2131624269;
    public static final int select_dialog_multichoice_material = 2131624270;
    public static final int select_dialog_singlechoice_material = 2131624271;
    public static final int settings_list_item = 2131624272;
    public static final int shimmer_catalog = 2131624273;
    public static final int shimmer_catalog_section_item = 2131624274;
    public static final int shimmer_grid_item = 2131624275;
    public static final int shimmer_grid_with_tabs_section_item = 2131624276;
    /**
     * Three static-block ids, 2131624277 to 2131624279, precede sorting_button's inline
     * 2131624280.
     */
    public static final int sidepanel_list;
    public static final int simple_episode_card_item;
    public static final int simple_season_item;
    public static final int sorting_button = 2131624280;
    public static final int sorting_dialog = 2131624281;
    /**
     * Gets 2131624282 from the static block, after sorting_dialog's 2131624281.
     */
    public static final int splash_activity;
    /**
     * Holds 2131624283, the last value before the gap that follows.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624283;
    /**
     * Jumps to 2131624295. The eleven values 2131624284 to 2131624294 belong to no field here, so
     * the ascending order holds but the step of one does not.
     */
    public static final int text_columns_view = 2131624295;
    /**
     * Five static-block ids, 2131624296 to 2131624300, continue from 2131624295 above.
     */
    public static final int top_bar_fragment;
    public static final int tvp_banner_with_indicator;
    public static final int tvp_fragment_catalog;
    public static final int tvp_player_settings_view;
    public static final int tvp_widget_catalog_preview_view;
    public static final int two_line_catalog_section = 2131624301;
    public static final int two_line_with_logo_catalog_section = 2131624302;
    public static final int video_preview_view = 2131624303;
    /**
     * Gets 2131624304 from the static block, between video_preview_view at 2131624303 and
     * video_surface_fragment at 2131624305.
     */
    public static final int video_setting_item;
    public static final int video_surface_fragment = 2131624305;
    /**
     * Gets 2131624306 from the static block, just before view_pager_card's inline 2131624307.
     */
    public static final int view_circle_avatar;
    public static final int view_pager_card = 2131624307;
    public static final int wallet_test_layout = 2131624308;
    public static final int widget_banner_item_view = 2131624309;
    public static final int widget_banner_view_pager = 2131624310;
    public static final int widget_catalog_preview_bundles_view = 2131624311;
    public static final int widget_catalog_preview_view = 2131624312;
    /**
     * Four static-block ids, 2131624313 to 2131624316, run through widget_pin_view.
     */
    public static final int widget_live_badge;
    public static final int widget_live_details;
    public static final int widget_live_time;
    public static final int widget_pin_view;
    /**
     * The last two inline ids, 2131624317 and 2131624318, make 2131624318 the largest value in the
     * class.
     */
    public static final int widget_validation_edit_text_input_layout = 2131624317;
    public static final int widget_view_pager_container = 2131624318;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // The assignments run once, top to bottom, when the class is initialized, and any outside
        // read of a static field waits for that. None reads another field, so their order here
        // only mirrors the declarations.
        activity_cmp_settings = 2131623964;
        activity_edit_profile = 2131623965;
        activity_profile_avatar_list = 2131623966;
        bookmark_user_not_logged_in_view = 2131623971;
        buy_season_item = 2131623974;
        context_menu_item = 2131623985;
        description_details_fragment = 2131623987;
        detail_overview_action_autoplay_button = 2131624003;
        detail_overview_action_button = 2131624004;
        detail_overview_buy_on_web_info_view = 2131624005;
        detail_overview_favourite_action_button = 2131624006;
        detail_overview_other_action_button = 2131624007;
        detail_overview_soon_view = 2131624008;
        dictionaries_text_view = 2131624009;
        document_fragment = 2131624010;
        dvb_fragment = 2131624011;
        dvb_playback_activity = 2131624012;
        dvb_scan_activity = 2131624013;
        dvb_scan_fragment = 2131624014;
        // fragment_epg gets 2131624033 and fragment_login_with_code 2131624035. The skipped
        // 2131624034 is fragment_grid's inline value.
        fragment_epg = 2131624033;
        fragment_login_with_code = 2131624035;
        fragment_multimedia_languages = 2131624036;
        fragment_my_list = 2131624037;
        fragment_profile_avatar_list = 2131624038;
        fragment_profiles = 2131624039;
        fragment_search_result = 2131624040;
        fragment_seasons_end_episodes_details = 2131624041;
        fullscreen_context_menu = 2131624045;
        grid_item_card = 2131624047;
        header_with_page_title = 2131624052;
        item_binge_watching = 2131624054;
        item_create_profile = 2131624055;
        item_diagnostic = 2131624056;
        // item_playback_live_epg starts at 2131624060, skipping 2131624057 to 2131624059, which
        // the inline item_epg_ fields hold.
        item_playback_live_epg = 2131624060;
        item_playback_recommendation = 2131624061;
        item_profile = 2131624062;
        item_profile_avatar = 2131624063;
        item_profile_main_menu = 2131624064;
        item_profile_no_avatar = 2131624065;
        loading_card = 2131624127;
        loading_view = 2131624128;
        login_code_activity = 2131624129;
        // Values jump from 2131624129 to 2131624135 here because 2131624130 to 2131624134 are the
        // inline fields declared between the two groups.
        main_activity = 2131624135;
        main_menu_item = 2131624136;
        main_section_item_card = 2131624137;
        modal_change_pin = 2131624152;
        modal_dialog = 2131624153;
        modal_gdpr = 2131624154;
        modal_pin = 2131624155;
        my_account_details = 2131624203;
        my_account_details_list_item = 2131624204;
        my_account_payments_fragment = 2131624205;
        my_account_payments_item = 2131624206;
        my_account_payments_item_header = 2131624207;
        my_account_subscriptions_item = 2131624208;
        my_account_subscriptions_item_header = 2131624209;
        offline_fragment = 2131624225;
        // payment_method_item resumes at 2131624231, since one_line_ and pagination fields hold
        // 2131624226 to 2131624230 inline.
        payment_method_item = 2131624231;
        plan_item = 2131624232;
        playback2_activity = 2131624233;
        playback2_channel_list_card = 2131624234;
        playback2_dvb_fragment_tv_input = 2131624235;
        playback2_dvb_fragment_tv_service = 2131624236;
        playback2_ott_fragment = 2131624237;
        playback2_start_from_bookmark_dialog = 2131624238;
        playback_controls_fragment = 2131624239;
        player_adult_confirmation_dialog_fragment = 2131624240;
        progress_dialog_fragment = 2131624258;
        rasp_detail_fragment = 2131624259;
        search_fragment = 2131624263;
        seasons_horizontal_item = 2131624264;
        section_detail_overview = 2131624267;
        sidepanel_list = 2131624277;
        simple_episode_card_item = 2131624278;
        simple_season_item = 2131624279;
        splash_activity = 2131624282;
        // top_bar_fragment takes 2131624296, one past text_columns_view's inline 2131624295 after
        // the gap.
        top_bar_fragment = 2131624296;
        tvp_banner_with_indicator = 2131624297;
        tvp_fragment_catalog = 2131624298;
        tvp_player_settings_view = 2131624299;
        tvp_widget_catalog_preview_view = 2131624300;
        video_setting_item = 2131624304;
        view_circle_avatar = 2131624306;
        widget_live_badge = 2131624313;
        widget_live_details = 2131624314;
        widget_live_time = 2131624315;
        // Last assignment. Each blank final declared above has exactly one line in this block,
        // which the compiler enforces.
        widget_pin_view = 2131624316;
    }
}
