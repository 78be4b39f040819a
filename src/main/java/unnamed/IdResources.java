/*
 * Holds view id numbers as public int constants for matching views by id. Most are compile-time
 * constants set inline; ten are blank finals assigned in the static block, which changes how other
 * classes see them. A value matches a view only where the view's id equals it exactly.
 */
package unnamed;

public final class IdResources {

    /**
     * Inline constants like this one are copied into the bytecode of the classes that use them, so
     * a changed number here takes effect there only after those classes are recompiled.
     */
    public static final int action_bar = 2131230727;

    /**
     * A blank final with no initializer is not a compile-time constant, so users read it from this
     * class at run time, and it cannot serve as a switch case label.
     */
    public static final int vHeader;

    /**
     * Assigned in the static block, like vHeader.
     */
    public static final int pbChecking;

    /**
     * Read at run time, as are the other header text ids assigned below.
     */
    public static final int tvCheckingForUpdates;

    public static final int tvHeaderSubtitle;

    public static final int tvHeaderTitle;

    /**
     * Also assigned in the static block, so it is not inlined into callers.
     */
    public static final int divider;

    /**
     * Both button ids are blank finals set in the static block.
     */
    public static final int btnCancelRequest;

    public static final int tvUpdateContent;

    public static final int btnUpdate;

    /**
     * Unlike the header and button ids around it, this one is inline, so a switch on a view id may
     * use updateContainer as a case label but not btnUpdate.
     */
    public static final int updateContainer = 2131231263;

    public static final int blocking = 2131230789;

    public static final int bottom = 2131230793;

    /**
     * Like vHeader, assigned in the static block rather than here.
     */
    public static final int ivAppIcon;

    public static final int info = 2131230923;

    public static final int tag_transition_group = 2131231166;

    public static final int message = 2131231029;

    /**
     * The source order of these inline ids is not their numeric order; for example,
     * action_bar_activity_content (2131230728) comes after action_text (2131230743).
     */
    public static final int action_image = 2131230737;
    public static final int action_text = 2131230743;
    public static final int actions = 2131230744;
    public static final int activity_chooser_view_content = 2131230745;
    public static final int add = 2131230748;
    public static final int alertTitle = 2131230751;
    public static final int action_bar_activity_content = 2131230728;
    public static final int action_bar_container = 2131230729;

    public static final int title = 2131231180;
    public static final int action_bar_root = 2131230730;
    public static final int action_bar_spinner = 2131230731;
    public static final int action_bar_subtitle = 2131230732;
    public static final int action_bar_title = 2131230733;
    public static final int action_container = 2131230734;
    public static final int action_context_bar = 2131230735;
    public static final int action_divider = 2131230736;
    public static final int action_menu_divider = 2131230738;
    public static final int action_menu_presenter = 2131230739;
    public static final int action_mode_bar = 2131230740;
    public static final int action_mode_bar_stub = 2131230741;
    public static final int action_mode_close_button = 2131230742;
    public static final int async = 2131230779;
    public static final int buttonPanel = 2131230810;
    public static final int checkbox = 2131230817;
    public static final int chronometer = 2131230818;
    public static final int content = 2131230851;
    public static final int contentPanel = 2131230852;
    public static final int custom = 2131230855;
    public static final int customPanel = 2131230856;
    public static final int decor_content_parent = 2131230858;
    public static final int default_activity_button = 2131230859;
    public static final int edit_query = 2131230876;
    public static final int end = 2131230877;
    public static final int expand_activities_button = 2131230882;
    public static final int expanded_menu = 2131230883;
    public static final int forever = 2131230893;
    public static final int gone = 2131230898;
    public static final int group_divider = 2131230899;
    public static final int home = 2131230904;
    public static final int icon = 2131230906;
    public static final int icon_group = 2131230907;
    public static final int image = 2131230910;

    public static final int invisible = 2131230930;
    public static final int italic = 2131230931;

    public static final int left = 2131231019;
    public static final int line1 = 2131231021;
    public static final int line3 = 2131231022;
    public static final int listMode = 2131231023;
    public static final int list_item = 2131231024;

    public static final int multiply = 2131231034;
    public static final int none = 2131231051;
    public static final int normal = 2131231052;
    public static final int notification_background = 2131231053;
    public static final int notification_main_column = 2131231054;
    public static final int notification_main_column_container = 2131231055;


    public static final int packed = 2131231080;
    public static final int parent = 2131231083;
    public static final int parentPanel = 2131231084;
    public static final int percent = 2131231088;
    public static final int progress_circular = 2131231091;
    public static final int progress_horizontal = 2131231092;

    public static final int radio = 2131231094;

    public static final int right = 2131231105;
    public static final int right_icon = 2131231106;
    public static final int right_side = 2131231107;

    public static final int screen = 2131231113;


    public static final int scrollIndicatorDown = 2131231115;
    public static final int scrollIndicatorUp = 2131231116;
    public static final int scrollView = 2131231117;
    public static final int search_badge = 2131231120;
    public static final int search_bar = 2131231121;
    public static final int search_button = 2131231122;
    public static final int search_close_btn = 2131231123;
    public static final int search_edit_frame = 2131231124;
    public static final int search_go_btn = 2131231125;
    public static final int search_mag_icon = 2131231126;
    public static final int search_plate = 2131231127;
    public static final int search_src_text = 2131231128;
    public static final int search_voice_btn = 2131231129;
    public static final int select_dialog_listview = 2131231130;
    public static final int shortcut = 2131231133;
    public static final int spacer = 2131231142;
    public static final int split_action_bar = 2131231143;
    public static final int spread = 2131231144;
    public static final int spread_inside = 2131231145;
    public static final int src_atop = 2131231146;
    public static final int src_in = 2131231147;
    public static final int src_over = 2131231148;
    public static final int start = 2131231150;

    public static final int submenuarrow = 2131231159;
    public static final int submit_area = 2131231160;

    public static final int tabMode = 2131231164;

    public static final int tag_unhandled_key_event_manager = 2131231167;
    public static final int tag_unhandled_key_listeners = 2131231168;
    public static final int text = 2131231169;
    public static final int text2 = 2131231170;
    public static final int textSpacerNoButtons = 2131231171;
    public static final int textSpacerNoTitle = 2131231172;
    public static final int time = 2131231179;
    public static final int titleDividerNoCustom = 2131231181;
    public static final int title_template = 2131231182;
    public static final int top = 2131231185;
    public static final int topPanel = 2131231186;
    public static final int uniform = 2131231260;
    public static final int up = 2131231262;

    public static final int wrap = 2131231311;
    public static final int wrap_content = 2131231312;

    static {
        // The JVM runs this block once, when the class is first initialized, before other classes
        // read these ten fields; afterwards each holds the number given here, such as 2131231265
        // for vHeader.
        vHeader = 2131231265;
        divider = 2131230870;
        pbChecking = 2131231086;
        btnCancelRequest = 2131230808;
        btnUpdate = 2131230809;
        tvUpdateContent = 2131231197;
        tvCheckingForUpdates = 2131231194;
        tvHeaderSubtitle = 2131231195;
        ivAppIcon = 2131230933;
        tvHeaderTitle = 2131231196;
    }
}
