package unnamed;

/**
 * Collects int resource identifiers under readable names for lookup in code. The values are opaque
 * identifiers and are used only as given. Most fields are compile-time constants.
 * app_bar_elevation_anim_duration and mtrl_calendar_year_selector_span are final but assigned in
 * the static block, so they are not constant expressions. As a result they cannot serve as switch
 * case labels or annotation values, and other classes read them at run time instead of inlining
 * them.
 */
public final class ResourceIds {

    public static final int abc_config_activityDefaultDur = 2131427328;

    public static final int abc_config_activityShortDur = 2131427329;

    public static final int app_bar_elevation_anim_duration;

    public static final int bottom_sheet_slide_duration = 2131427331;

    public static final int cancel_button_image_alpha = 2131427332;

    public static final int config_tooltipAnimTime = 2131427333;

    public static final int design_snackbar_text_max_lines = 2131427334;

    public static final int design_tab_indicator_anim_duration_ms = 2131427335;

    public static final int hide_password_duration = 2131427337;

    public static final int mtrl_badge_max_character_count = 2131427338;

    public static final int mtrl_btn_anim_delay_ms = 2131427339;

    public static final int mtrl_btn_anim_duration_ms = 2131427340;

    public static final int mtrl_calendar_header_orientation = 2131427341;

    public static final int mtrl_calendar_selection_text_lines = 2131427342;

    public static final int mtrl_calendar_year_selector_span;

    public static final int mtrl_card_anim_delay_ms = 2131427344;

    public static final int mtrl_card_anim_duration_ms = 2131427345;

    public static final int mtrl_chip_anim_duration = 2131427346;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427347;

    public static final int show_password_duration = 2131427348;

    public static final int status_bar_notification_info_maxnum = 2131427349;

    static {
        app_bar_elevation_anim_duration = 2131427330;
        mtrl_calendar_year_selector_span = 2131427343;
    }
}
