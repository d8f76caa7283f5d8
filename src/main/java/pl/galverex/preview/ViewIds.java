/*
 * Copies Android view ids from the R.id class into public static final int fields of one holder
 * class, so that other code can read them through ViewIds. Each field takes the value of the R.id
 * field with the same simple name, and nothing changes after that. R resolves without an import,
 * so it is the R class of this same package. The class has no methods and no mutable state. Its
 * 881 fields follow plain ASCII string order, with upper-case names first, and that order does not
 * affect how the values are resolved.
 */
package pl.galverex.preview;

/**
 * Marked final so it cannot be subclassed. There is no explicit constructor, so Java supplies a
 * public no-argument one. Because every member is static, an instance would carry no state, and
 * callers should read the fields through the class name. To add an entry, first declare the id in
 * the resources so that R.id gains a field of that name. Then add a line that follows the same
 * name-equals-name pattern; the code does not compile until the R.id field exists.
 */
public final class ViewIds {
    /**
     * Upper-case names sort ahead of every lower-case name because 'A'–'Z' (65–90) come before
     * 'a'–'z' (97–122) in ASCII. That is why this block of ten opens the class. New all-caps ids
     * belong inside this block, ordered by the same character comparison. For example, BOTTOM_END
     * comes before BOTTOM_START because 'E' (69) is less than 'S' (83).
     */
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    public static final int ENTER = R.id.ENTER;
    public static final int FOCUS = R.id.FOCUS;
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int TOP_END = R.id.TOP_END;
    /**
     * TOP_START follows TOP_END because the first differing characters are 'E' (69) and 'S' (83),
     * the same rule that orders the BOTTOM pair. It is the last upper-case entry. The next name
     * starts with 'a' (97), which is above every capital letter.
     */
    public static final int TOP_START = R.id.TOP_START;
    /**
     * The lower-case run starts here. accelerate comes before accessibility_action_clickable_span
     * because, after the shared prefix "acce", 'l' (108) is less than 's' (115). Ordering is by
     * character code at the first position where two names differ, never by word meaning.
     */
    public static final int accelerate = R.id.accelerate;
    /**
     * accessibility_action_clickable_span is separate from the numbered
     * accessibility_custom_action_* fields that follow. It precedes them because 'a' (97) is less
     * than 'c' (99) at the first point where the names diverge.
     */
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The accessibility_custom_action_ fields run from suffix 0 to 31, 32 fields in all. They are
     * ordered as strings, not numbers: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Code
     * that wants the field for index n cannot step through source order. It must name each field,
     * because Java offers no indexed access to these constants.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * accessibility_custom_action_10 sits right after _1 and before _2. The names share
     * "accessibility_custom_action_1", and a name that is a prefix of another sorts first. So _1
     * precedes _10, and _10 precedes _2 because '1' (49) is less than '2' (50).
     */
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * accessibility_custom_action_2 comes only after _19, since its character after the
     * underscore, '2' (50), is larger than '1' (49). Any two-digit suffix starting with 1
     * therefore lands earlier, whatever its numeric value.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    /**
     * accessibility_custom_action_30 and _31 follow _3 because _3 is their prefix. They come
     * before _4 because '3' (51) is less than '4' (52). There is no _32 field, which matches the
     * count of 32 starting from 0.
     */
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    /**
     * accessibility_custom_action_9 ends the numbered run. '9' (57) is the highest digit, so no
     * other suffix in this group sorts after it.
     */
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 precedes actionButton because '0' (48) is less than 'B' (66). Digits sort below
     * upper-case letters, which in turn sort below the underscore and lower-case letters. Keep
     * that ranking in mind when placing any new action* id.
     */
    public static final int action0 = R.id.action0;
    public static final int actionButton = R.id.actionButton;
    public static final int actionDown = R.id.actionDown;
    public static final int actionDownUp = R.id.actionDownUp;
    public static final int actionIcon = R.id.actionIcon;
    /**
     * actionUp is the last camel-case action* name. It still comes before action_bar because, at
     * the seventh character, 'U' (85) is less than '_' (95).
     */
    public static final int actionUp = R.id.actionUp;
    /**
     * The action_* group starts here. The underscore (95) sorts after every capital letter but
     * before every lower-case letter, so snake-case names land between the camel-case action*
     * names and actions.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_fragment = R.id.action_fragment;
    public static final int action_fragment_background = R.id.action_fragment_background;
    public static final int action_fragment_root = R.id.action_fragment_root;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    /**
     * actions follows all the action_* names because, after "action", 's' (115) is greater than
     * '_' (95). It is a separate R.id entry, not a plural form of another field.
     */
    public static final int actions = R.id.actions;
    /**
     * activated comes after actions because the fifth characters differ: 'o' (111) in "actio"
     * against 'v' (118) in "activ". So the whole "action" family ends before it.
     */
    public static final int activated = R.id.activated;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int add = R.id.add;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    public static final int allStates = R.id.allStates;
    public static final int always = R.id.always;
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    /**
     * antiClockwise sorts before anticipate because, after "anti", upper-case 'C' (67) is less
     * than lower-case 'c' (99). antiClockwise, clockwise and counterclockwise are three distinct
     * R.id names. Resource ids of different names are distinct, so swapping one for another
     * compiles but refers to a different view id.
     */
    public static final int antiClockwise = R.id.antiClockwise;
    public static final int anticipate = R.id.anticipate;
    public static final int arc = R.id.arc;
    public static final int asConfigured = R.id.asConfigured;
    /**
     * async follows asConfigured because 'C' (67) is less than 'y' (121) at the third character.
     * Names that differ only in the case of a letter are easy to misorder when editing by hand.
     */
    public static final int async = R.id.async;
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    /**
     * background is a prefix of the three background_* names below, so it comes first.
     * background_imagein precedes background_imageout because 'i' (105) is less than 'o' (111).
     */
    public static final int background = R.id.background;
    public static final int background_container = R.id.background_container;
    public static final int background_imagein = R.id.background_imagein;
    public static final int background_imageout = R.id.background_imageout;
    public static final int badge = R.id.badge;
    public static final int badgeTextView = R.id.badgeTextView;
    public static final int bannerButton = R.id.bannerButton;
    public static final int bannerHorizontalView = R.id.bannerHorizontalView;
    public static final int bannerItemView = R.id.bannerItemView;
    public static final int bannerRoot = R.id.bannerRoot;
    public static final int bannerSectionHorizontalGridView = R.id.bannerSectionHorizontalGridView;
    public static final int bannerVodColorView = R.id.bannerVodColorView;
    /**
     * bar1 comes after bannerVodColorView because the third characters are 'n' (110) and 'r'
     * (114). bar1, bar2 and bar3 are three separate fields, and each value comes only from its own
     * R.id field.
     */
    public static final int bar1 = R.id.bar1;
    public static final int bar2 = R.id.bar2;
    public static final int bar3 = R.id.bar3;
    /**
     * barrier follows bar3 because '3' (51) is less than 'r' (114). Any future bar-numbered id
     * would also sort ahead of barrier.
     */
    public static final int barrier = R.id.barrier;
    public static final int baseline = R.id.baseline;
    public static final int bestChoice = R.id.bestChoice;
    public static final int billboardButton = R.id.billboardButton;
    public static final int billboardImageView = R.id.billboardImageView;
    public static final int billboardRoot = R.id.billboardRoot;
    public static final int billboardSectionHorizontalGridView = R.id.billboardSectionHorizontalGridView;
    public static final int billboardTitle = R.id.billboardTitle;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int bottom_spacer = R.id.bottom_spacer;
    public static final int bottom_to_top = R.id.bottom_to_top;
    public static final int bounce = R.id.bounce;
    public static final int browse_container_dock = R.id.browse_container_dock;
    public static final int browse_dummy = R.id.browse_dummy;
    public static final int browse_frame = R.id.browse_frame;
    public static final int browse_grid = R.id.browse_grid;
    public static final int browse_grid_dock = R.id.browse_grid_dock;
    public static final int browse_headers = R.id.browse_headers;
    public static final int browse_headers_dock = R.id.browse_headers_dock;
    public static final int browse_headers_root = R.id.browse_headers_root;
    public static final int browse_title_group = R.id.browse_title_group;
    /**
     * button heads its group as the shortest name. buttonPanel and buttonWithNLineContainer follow
     * it because 'P' (80) is less than 'W' (87). button_start comes last because '_' (95) exceeds
     * both capitals.
     */
    public static final int button = R.id.button;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int buttonWithNLineContainer = R.id.buttonWithNLineContainer;
    public static final int button_start = R.id.button_start;
    public static final int callMeasure = R.id.callMeasure;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int cardContainer = R.id.cardContainer;
    public static final int carryVelocity = R.id.carryVelocity;
    public static final int catalogErrorView = R.id.catalogErrorView;
    public static final int catalogMovieLead = R.id.catalogMovieLead;
    public static final int catalogMovieMetaData = R.id.catalogMovieMetaData;
    public static final int catalogMovieTitle = R.id.catalogMovieTitle;
    public static final int catalogPreviewContainer = R.id.catalogPreviewContainer;
    public static final int catalogPreviewViewBadge = R.id.catalogPreviewViewBadge;
    public static final int catalogPreviewViewBadgeMetadataContainer = R.id.catalogPreviewViewBadgeMetadataContainer;
    public static final int catalogPreviewViewHorizontalGuideline = R.id.catalogPreviewViewHorizontalGuideline;
    public static final int catalogPreviewViewMetaData = R.id.catalogPreviewViewMetaData;
    public static final int catalogPreviewViewMovieLead = R.id.catalogPreviewViewMovieLead;
    public static final int catalogPreviewViewMovieTitle = R.id.catalogPreviewViewMovieTitle;
    public static final int catalogPreviewViewMovieTitleImage = R.id.catalogPreviewViewMovieTitleImage;
    public static final int catalogPreviewViewVerticalCenterGuideline = R.id.catalogPreviewViewVerticalCenterGuideline;
    public static final int catalogPreviewViewVerticalEndGuideline = R.id.catalogPreviewViewVerticalEndGuideline;
    public static final int catalogPreviewViewVerticalStartGuideline = R.id.catalogPreviewViewVerticalStartGuideline;
    public static final int catalogPreviewViewVideoContainer = R.id.catalogPreviewViewVideoContainer;
    public static final int catalogShimmer = R.id.catalogShimmer;
    public static final int catalogShimmerBanner = R.id.catalogShimmerBanner;
    public static final int catalogShimmerConstraintLayout = R.id.catalogShimmerConstraintLayout;
    public static final int catalogShimmerFlow = R.id.catalogShimmerFlow;
    /**
     * catalogShimmerItem1 through catalogShimmerItem7 are seven fields with single-digit suffixes,
     * so string order and numeric order agree here. If an eighth or tenth item is added, apply the
     * rule seen in the gridWithTabsShimmerItem group, where 10 sorts directly after 1.
     */
    public static final int catalogShimmerItem1 = R.id.catalogShimmerItem1;
    public static final int catalogShimmerItem2 = R.id.catalogShimmerItem2;
    public static final int catalogShimmerItem3 = R.id.catalogShimmerItem3;
    public static final int catalogShimmerItem4 = R.id.catalogShimmerItem4;
    public static final int catalogShimmerItem5 = R.id.catalogShimmerItem5;
    public static final int catalogShimmerItem6 = R.id.catalogShimmerItem6;
    public static final int catalogShimmerItem7 = R.id.catalogShimmerItem7;
    public static final int catalogShimmerSectionTitle = R.id.catalogShimmerSectionTitle;
    /**
     * catalogVerticalGridView is the last camel-case catalog name.
     * catalog_badge_metadata_container follows it because 'V' (86) is less than '_' (95). This is
     * the same capital-before-underscore rule that splits the action names.
     */
    public static final int catalogVerticalGridView = R.id.catalogVerticalGridView;
    public static final int catalog_badge_metadata_container = R.id.catalog_badge_metadata_container;
    public static final int center = R.id.center;
    public static final int centerCrop = R.id.centerCrop;
    public static final int centerInside = R.id.centerInside;
    /**
     * chain precedes chain2 because a name that is a prefix of another always sorts first. The
     * same rule places guidedactions_content before guidedactions_content2 and text before text2.
     */
    public static final int chain = R.id.chain;
    public static final int chain2 = R.id.chain2;
    public static final int channelEpgGridView = R.id.channelEpgGridView;
    public static final int channelImagePreviewView = R.id.channelImagePreviewView;
    public static final int channelImagePreviewViewHorizontalGuideline = R.id.channelImagePreviewViewHorizontalGuideline;
    public static final int channelImageView = R.id.channelImageView;
    public static final int channelImageViewContainer = R.id.channelImageViewContainer;
    public static final int channelLockImageView = R.id.channelLockImageView;
    public static final int channelTitle = R.id.channelTitle;
    public static final int checkbox = R.id.checkbox;
    /**
     * checked and unchecked are different R.id names, so they hold different ids. Testing a view
     * id against one of them says nothing about the other.
     */
    public static final int checked = R.id.checked;
    public static final int chipGroupLeftBottom = R.id.chipGroupLeftBottom;
    public static final int chipGroupLeftTop = R.id.chipGroupLeftTop;
    public static final int chipGroupRightBottom = R.id.chipGroupRightBottom;
    public static final int chipGroupRightTop = R.id.chipGroupRightTop;
    public static final int chronometer = R.id.chronometer;
    public static final int circle_center = R.id.circle_center;
    public static final int clear_text = R.id.clear_text;
    /**
     * clockwise, counterclockwise, antiClockwise, dragClockwise and dragAnticlockwise are five
     * separate fields. Despite the similar wording, each copies only the R.id entry whose name
     * matches exactly, letter case included.
     */
    public static final int clockwise = R.id.clockwise;
    public static final int closest = R.id.closest;
    public static final int coil_request_manager = R.id.coil_request_manager;
    public static final int colorLogoEndGuideline = R.id.colorLogoEndGuideline;
    public static final int column = R.id.column;
    public static final int compress = R.id.compress;
    public static final int confirm_button = R.id.confirm_button;
    public static final int constraint = R.id.constraint;
    public static final int container = R.id.container;
    public static final int container_list = R.id.container_list;
    /**
     * content is a prefix of its group. contentGroup and contentPanel follow because 'G' (71) is
     * less than 'P' (80), and content_container, content_fragment, content_frame and content_text
     * come after those because '_' (95) is greater than any capital.
     */
    public static final int content = R.id.content;
    public static final int contentGroup = R.id.contentGroup;
    public static final int contentPanel = R.id.contentPanel;
    public static final int content_container = R.id.content_container;
    public static final int content_fragment = R.id.content_fragment;
    public static final int content_frame = R.id.content_frame;
    public static final int content_text = R.id.content_text;
    public static final int contiguous = R.id.contiguous;
    public static final int continuousVelocity = R.id.continuousVelocity;
    public static final int control_bar = R.id.control_bar;
    public static final int controls_card = R.id.controls_card;
    public static final int controls_card_right_panel = R.id.controls_card_right_panel;
    public static final int controls_container = R.id.controls_container;
    public static final int controls_dock = R.id.controls_dock;
    public static final int coordinator = R.id.coordinator;
    public static final int cos = R.id.cos;
    public static final int counterclockwise = R.id.counterclockwise;
    public static final int cradle = R.id.cradle;
    public static final int currentState = R.id.currentState;
    public static final int current_time = R.id.current_time;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    /**
     * dark precedes dataBinding because 'r' (114) is less than 't' (116) at the third character.
     * The date* and date_* names follow, and daySelection closes the run because 't' is less than
     * 'y' (121).
     */
    public static final int dark = R.id.dark;
    public static final int dataBinding = R.id.dataBinding;
    public static final int dateButton = R.id.dateButton;
    public static final int dateEpgSelection = R.id.dateEpgSelection;
    public static final int dateText = R.id.dateText;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int daySelection = R.id.daySelection;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int description = R.id.description;
    public static final int description_dock = R.id.description_dock;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int detailsPoster = R.id.detailsPoster;
    public static final int details_background_view = R.id.details_background_view;
    public static final int details_fragment_root = R.id.details_fragment_root;
    public static final int details_frame = R.id.details_frame;
    public static final int details_overview = R.id.details_overview;
    public static final int details_overview_actions = R.id.details_overview_actions;
    public static final int details_overview_actions_background = R.id.details_overview_actions_background;
    public static final int details_overview_description = R.id.details_overview_description;
    public static final int details_overview_image = R.id.details_overview_image;
    public static final int details_overview_right_panel = R.id.details_overview_right_panel;
    public static final int details_root = R.id.details_root;
    public static final int details_rows_dock = R.id.details_rows_dock;
    public static final int dialog_button = R.id.dialog_button;
    public static final int disjoint = R.id.disjoint;
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;
    public static final int dragClockwise = R.id.dragClockwise;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int dummy = R.id.dummy;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int east = R.id.east;
    public static final int edge = R.id.edge;
    public static final int edit_query = R.id.edit_query;
    public static final int elastic = R.id.elastic;
    public static final int embed = R.id.embed;
    public static final int empty_card = R.id.empty_card;
    public static final int end = R.id.end;
    public static final int endToStart = R.id.endToStart;
    public static final int end_padder = R.id.end_padder;
    public static final int epgCurrentTime = R.id.epgCurrentTime;
    public static final int epgItemRoot = R.id.epgItemRoot;
    /**
     * epgRow1Shimmer to epgRow7Shimmer are seven fields ordered by their single digit. They are
     * separate from epgRowsShimmer, whose 's' (115) sorts after every digit, which is why it comes
     * after all seven.
     */
    public static final int epgRow1Shimmer = R.id.epgRow1Shimmer;
    public static final int epgRow2Shimmer = R.id.epgRow2Shimmer;
    public static final int epgRow3Shimmer = R.id.epgRow3Shimmer;
    public static final int epgRow4Shimmer = R.id.epgRow4Shimmer;
    public static final int epgRow5Shimmer = R.id.epgRow5Shimmer;
    public static final int epgRow6Shimmer = R.id.epgRow6Shimmer;
    public static final int epgRow7Shimmer = R.id.epgRow7Shimmer;
    /**
     * epgRowsShimmer shares the "epgRow" prefix with the numbered fields, but it is a distinct
     * R.id entry. A loop that builds names from row numbers would never reach it.
     */
    public static final int epgRowsShimmer = R.id.epgRowsShimmer;
    public static final int epgTime = R.id.epgTime;
    public static final int epgTimelineDivider = R.id.epgTimelineDivider;
    public static final int epgTimelineGrid = R.id.epgTimelineGrid;
    public static final int epgTitle = R.id.epgTitle;
    /**
     * epgsTabsHorizontalGridView comes after every epg* name because, at the fourth character,
     * lower-case 's' (115) is greater than the capitals that follow "epg" elsewhere, such as 'T'
     * (84) in epgTitle.
     */
    public static final int epgsTabsHorizontalGridView = R.id.epgsTabsHorizontalGridView;
    public static final int error_frame = R.id.error_frame;
    /**
     * The exo_* fields form a contiguous run ordered by the text after the prefix. exo_ffwd
     * precedes exo_ffwd_with_amount because a prefix sorts first, and exo_prev precedes
     * exo_progress because 'e' (101) is less than 'o' (111).
     */
    public static final int exo_ad_overlay = R.id.exo_ad_overlay;
    public static final int exo_artwork = R.id.exo_artwork;
    public static final int exo_audio_track = R.id.exo_audio_track;
    public static final int exo_basic_controls = R.id.exo_basic_controls;
    public static final int exo_bottom_bar = R.id.exo_bottom_bar;
    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_center_controls = R.id.exo_center_controls;
    public static final int exo_check = R.id.exo_check;
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_controller = R.id.exo_controller;
    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static final int exo_controls_background = R.id.exo_controls_background;
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_error_message = R.id.exo_error_message;
    public static final int exo_extra_controls = R.id.exo_extra_controls;
    public static final int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;
    public static final int exo_ffwd = R.id.exo_ffwd;
    public static final int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
    public static final int exo_fullscreen = R.id.exo_fullscreen;
    public static final int exo_icon = R.id.exo_icon;
    public static final int exo_main_text = R.id.exo_main_text;
    public static final int exo_minimal_controls = R.id.exo_minimal_controls;
    public static final int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
    public static final int exo_next = R.id.exo_next;
    public static final int exo_overflow_hide = R.id.exo_overflow_hide;
    public static final int exo_overflow_show = R.id.exo_overflow_show;
    public static final int exo_overlay = R.id.exo_overlay;
    public static final int exo_pause = R.id.exo_pause;
    public static final int exo_play = R.id.exo_play;
    public static final int exo_play_pause = R.id.exo_play_pause;
    public static final int exo_playback_speed = R.id.exo_playback_speed;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_prev = R.id.exo_prev;
    public static final int exo_progress = R.id.exo_progress;
    public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static final int exo_rew = R.id.exo_rew;
    public static final int exo_rew_with_amount = R.id.exo_rew_with_amount;
    public static final int exo_settings = R.id.exo_settings;
    public static final int exo_settings_listview = R.id.exo_settings_listview;
    public static final int exo_shuffle = R.id.exo_shuffle;
    public static final int exo_shutter = R.id.exo_shutter;
    /**
     * exo_sub_text comes before exo_subtitle and exo_subtitles because, after "exo_sub", '_' (95)
     * is less than 't' (116). exo_subtitle and exo_subtitles are two different ids, and they
     * differ by a single trailing letter.
     */
    public static final int exo_sub_text = R.id.exo_sub_text;
    public static final int exo_subtitle = R.id.exo_subtitle;
    public static final int exo_subtitles = R.id.exo_subtitles;
    public static final int exo_text = R.id.exo_text;
    public static final int exo_time = R.id.exo_time;
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;
    public static final int exo_vr = R.id.exo_vr;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int extra = R.id.extra;
    public static final int extra_badge = R.id.extra_badge;
    public static final int fade = R.id.fade;
    public static final int fade_out_edge = R.id.fade_out_edge;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int fit = R.id.fit;
    public static final int fitCenter = R.id.fitCenter;
    public static final int fitEnd = R.id.fitEnd;
    public static final int fitStart = R.id.fitStart;
    public static final int fitXY = R.id.fitXY;
    public static final int fixed = R.id.fixed;
    public static final int fixed_height = R.id.fixed_height;
    public static final int fixed_width = R.id.fixed_width;
    public static final int flip = R.id.flip;
    public static final int floating = R.id.floating;
    public static final int foreground_container = R.id.foreground_container;
    public static final int forever = R.id.forever;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int frost = R.id.frost;
    public static final int full_screen_message_text_view = R.id.full_screen_message_text_view;
    public static final int fullscreen_header = R.id.fullscreen_header;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int gradient = R.id.gradient;
    public static final int gridErrorView = R.id.gridErrorView;
    public static final int gridRoot = R.id.gridRoot;
    public static final int gridSectionContainer = R.id.gridSectionContainer;
    public static final int gridSectionDetailTitle = R.id.gridSectionDetailTitle;
    public static final int gridSectionHeaderGroup = R.id.gridSectionHeaderGroup;
    public static final int gridSectionView = R.id.gridSectionView;
    public static final int gridWithTabsContentGroup = R.id.gridWithTabsContentGroup;
    public static final int gridWithTabsErrorView = R.id.gridWithTabsErrorView;
    public static final int gridWithTabsHorizontalGridView = R.id.gridWithTabsHorizontalGridView;
    public static final int gridWithTabsSectionContainer = R.id.gridWithTabsSectionContainer;
    public static final int gridWithTabsShimmerItem1 = R.id.gridWithTabsShimmerItem1;
    /**
     * gridWithTabsShimmerItem10 sits between Item1 and Item2 because names are compared character
     * by character. "Item1" is a prefix of "Item10", and '1' (49) is less than '2' (50). The group
     * holds ten fields, Item1 to Item10.
     */
    public static final int gridWithTabsShimmerItem10 = R.id.gridWithTabsShimmerItem10;
    public static final int gridWithTabsShimmerItem2 = R.id.gridWithTabsShimmerItem2;
    public static final int gridWithTabsShimmerItem3 = R.id.gridWithTabsShimmerItem3;
    public static final int gridWithTabsShimmerItem4 = R.id.gridWithTabsShimmerItem4;
    public static final int gridWithTabsShimmerItem5 = R.id.gridWithTabsShimmerItem5;
    public static final int gridWithTabsShimmerItem6 = R.id.gridWithTabsShimmerItem6;
    public static final int gridWithTabsShimmerItem7 = R.id.gridWithTabsShimmerItem7;
    public static final int gridWithTabsShimmerItem8 = R.id.gridWithTabsShimmerItem8;
    public static final int gridWithTabsShimmerItem9 = R.id.gridWithTabsShimmerItem9;
    public static final int gridWithTabsTitle = R.id.gridWithTabsTitle;
    public static final int gridWithTabsVerticalGridView = R.id.gridWithTabsVerticalGridView;
    /**
     * gridWithoutTabsCatalogTitle follows gridWithTabsVerticalGridView because, after "gridWith",
     * 'T' (84) is less than 'o' (111). The gridWithTabs* and gridWithoutTabs* families therefore
     * never interleave.
     */
    public static final int gridWithoutTabsCatalogTitle = R.id.gridWithoutTabsCatalogTitle;
    public static final int gridWithoutTabsSectionContainer = R.id.gridWithoutTabsSectionContainer;
    public static final int gridWithoutTabsSectionView = R.id.gridWithoutTabsSectionView;
    /**
     * grid_frame comes after every gridW* name because '_' (95) is greater than 'W' (87). It is a
     * separate id from gridRoot and gridSectionContainer, even though all three share the "grid"
     * stem.
     */
    public static final int grid_frame = R.id.grid_frame;
    public static final int group_divider = R.id.group_divider;
    public static final int guidance_breadcrumb = R.id.guidance_breadcrumb;
    public static final int guidance_container = R.id.guidance_container;
    public static final int guidance_description = R.id.guidance_description;
    public static final int guidance_icon = R.id.guidance_icon;
    public static final int guidance_title = R.id.guidance_title;
    public static final int guidedactions_activator_item = R.id.guidedactions_activator_item;
    public static final int guidedactions_content = R.id.guidedactions_content;
    public static final int guidedactions_content2 = R.id.guidedactions_content2;
    public static final int guidedactions_item_checkmark = R.id.guidedactions_item_checkmark;
    public static final int guidedactions_item_chevron = R.id.guidedactions_item_chevron;
    public static final int guidedactions_item_content = R.id.guidedactions_item_content;
    public static final int guidedactions_item_description = R.id.guidedactions_item_description;
    public static final int guidedactions_item_icon = R.id.guidedactions_item_icon;
    public static final int guidedactions_item_title = R.id.guidedactions_item_title;
    public static final int guidedactions_list = R.id.guidedactions_list;
    public static final int guidedactions_list2 = R.id.guidedactions_list2;
    public static final int guidedactions_list_background = R.id.guidedactions_list_background;
    public static final int guidedactions_list_background2 = R.id.guidedactions_list_background2;
    public static final int guidedactions_root = R.id.guidedactions_root;
    public static final int guidedactions_root2 = R.id.guidedactions_root2;
    public static final int guidedactions_sub_list = R.id.guidedactions_sub_list;
    public static final int guidedactions_sub_list_background = R.id.guidedactions_sub_list_background;
    public static final int guidedstep_background = R.id.guidedstep_background;
    public static final int guidedstep_background_view_root = R.id.guidedstep_background_view_root;
    public static final int guidedstep_root = R.id.guidedstep_root;
    public static final int headerTitle = R.id.headerTitle;
    /**
     * header_title and headerTitle, just above it, are two fields copying two distinct R.id names.
     * headerTitle sorts first because 'T' (84) is less than '_' (95). Choosing the wrong spelling
     * compiles without complaint but refers to a different id.
     */
    public static final int header_title = R.id.header_title;
    public static final int height = R.id.height;
    public static final int home = R.id.home;
    public static final int honorRequest = R.id.honorRequest;
    public static final int horizontalGuideline = R.id.horizontalGuideline;
    public static final int horizontal_only = R.id.horizontal_only;
    public static final int hovercard_panel = R.id.hovercard_panel;
    public static final int icon = R.id.icon;
    public static final int icon_frame = R.id.icon_frame;
    public static final int icon_group = R.id.icon_group;
    public static final int icon_only = R.id.icon_only;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    /**
     * If R.id.image is a compile-time constant, then image is one too, and javac inlines its value
     * into every class that reads it. A caller compiled against an older R would then keep the old
     * number until it is recompiled. If R.id.image is not constant, the value is read when ViewIds
     * is initialized. Every field in this class has the same two possible behaviors.
     */
    public static final int image = R.id.image;
    public static final int imageGuidelineBottom = R.id.imageGuidelineBottom;
    public static final int imageGuidelineStart = R.id.imageGuidelineStart;
    public static final int imageViewBackground = R.id.imageViewBackground;
    public static final int image_card_view = R.id.image_card_view;
    public static final int immediateStop = R.id.immediateStop;
    public static final int included = R.id.included;
    public static final int indeterminate = R.id.indeterminate;
    public static final int indicator_card = R.id.indicator_card;
    public static final int indicator_view = R.id.indicator_view;
    public static final int info = R.id.info;
    public static final int infoOver = R.id.infoOver;
    public static final int infoUnder = R.id.infoUnder;
    public static final int infoUnderWithExtra = R.id.infoUnderWithExtra;
    public static final int info_field = R.id.info_field;
    public static final int initial = R.id.initial;
    public static final int invisible = R.id.invisible;
    public static final int inward = R.id.inward;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int label = R.id.label;
    public static final int labeled = R.id.labeled;
    public static final int layout = R.id.layout;
    public static final int lb_action_button = R.id.lb_action_button;
    public static final int lb_control_closed_captioning = R.id.lb_control_closed_captioning;
    public static final int lb_control_fast_forward = R.id.lb_control_fast_forward;
    public static final int lb_control_fast_rewind = R.id.lb_control_fast_rewind;
    public static final int lb_control_high_quality = R.id.lb_control_high_quality;
    public static final int lb_control_more_actions = R.id.lb_control_more_actions;
    public static final int lb_control_picture_in_picture = R.id.lb_control_picture_in_picture;
    public static final int lb_control_play_pause = R.id.lb_control_play_pause;
    public static final int lb_control_repeat = R.id.lb_control_repeat;
    public static final int lb_control_shuffle = R.id.lb_control_shuffle;
    public static final int lb_control_skip_next = R.id.lb_control_skip_next;
    public static final int lb_control_skip_previous = R.id.lb_control_skip_previous;
    public static final int lb_control_thumbs_down = R.id.lb_control_thumbs_down;
    public static final int lb_control_thumbs_up = R.id.lb_control_thumbs_up;
    public static final int lb_details_description_body = R.id.lb_details_description_body;
    public static final int lb_details_description_subtitle = R.id.lb_details_description_subtitle;
    public static final int lb_details_description_title = R.id.lb_details_description_title;
    public static final int lb_focus_animator = R.id.lb_focus_animator;
    public static final int lb_guidedstep_background = R.id.lb_guidedstep_background;
    public static final int lb_parallax_source = R.id.lb_parallax_source;
    public static final int lb_results_frame = R.id.lb_results_frame;
    public static final int lb_row_container_header_dock = R.id.lb_row_container_header_dock;
    public static final int lb_search_bar = R.id.lb_search_bar;
    public static final int lb_search_bar_badge = R.id.lb_search_bar_badge;
    public static final int lb_search_bar_items = R.id.lb_search_bar_items;
    public static final int lb_search_bar_speech_orb = R.id.lb_search_bar_speech_orb;
    public static final int lb_search_frame = R.id.lb_search_frame;
    public static final int lb_search_text_editor = R.id.lb_search_text_editor;
    public static final int lb_shadow_focused = R.id.lb_shadow_focused;
    public static final int lb_shadow_impl = R.id.lb_shadow_impl;
    public static final int lb_shadow_normal = R.id.lb_shadow_normal;
    public static final int lb_slide_transition_value = R.id.lb_slide_transition_value;
    public static final int left = R.id.left;
    /**
     * leftToRight and left_to_right are distinct fields for distinct R.id names. The camel-case
     * one comes first because 'T' (84) is less than '_' (95). The same split applies to
     * rightToLeft and right_to_left further down.
     */
    public static final int leftToRight = R.id.leftToRight;
    public static final int left_to_right = R.id.left_to_right;
    public static final int legacy = R.id.legacy;
    public static final int light = R.id.light;
    /**
     * line1 and line3 are the only line-numbered fields. Each takes its value from its own R.id
     * field, and the numbers in the names have no arithmetic relation to the values.
     */
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int linear = R.id.linear;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int logo = R.id.logo;
    /**
     * m3_side_sheet precedes main because, at the second character, '3' (51) is less than 'a'
     * (97). Names with digits right after the first letter sort ahead of purely alphabetic names
     * that share that letter.
     */
    public static final int m3_side_sheet = R.id.m3_side_sheet;
    public static final int main = R.id.main;
    public static final int mainOnly = R.id.mainOnly;
    public static final int main_icon = R.id.main_icon;
    public static final int main_image = R.id.main_image;
    public static final int marquee = R.id.marquee;
    public static final int masked = R.id.masked;
    public static final int match_constraint = R.id.match_constraint;
    public static final int match_parent = R.id.match_parent;
    public static final int materialCard = R.id.materialCard;
    public static final int material_clock_display = R.id.material_clock_display;
    public static final int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;
    public static final int material_clock_face = R.id.material_clock_face;
    public static final int material_clock_hand = R.id.material_clock_hand;
    public static final int material_clock_level = R.id.material_clock_level;
    public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static final int material_hour_text_input = R.id.material_hour_text_input;
    public static final int material_hour_tv = R.id.material_hour_tv;
    public static final int material_label = R.id.material_label;
    public static final int material_minute_text_input = R.id.material_minute_text_input;
    public static final int material_minute_tv = R.id.material_minute_tv;
    public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
    public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    public static final int material_timepicker_container = R.id.material_timepicker_container;
    public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static final int material_timepicker_view = R.id.material_timepicker_view;
    public static final int material_value_index = R.id.material_value_index;
    public static final int matrix = R.id.matrix;
    public static final int media = R.id.media;
    public static final int mediaContainer = R.id.mediaContainer;
    public static final int mediaContainerGradient = R.id.mediaContainerGradient;
    public static final int mediaItemActionsContainer = R.id.mediaItemActionsContainer;
    public static final int mediaItemDetails = R.id.mediaItemDetails;
    public static final int mediaItemDuration = R.id.mediaItemDuration;
    public static final int mediaItemName = R.id.mediaItemName;
    public static final int mediaItemNumberViewFlipper = R.id.mediaItemNumberViewFlipper;
    public static final int mediaItemRow = R.id.mediaItemRow;
    public static final int mediaListHeader = R.id.mediaListHeader;
    public static final int mediaRowSelector = R.id.mediaRowSelector;
    public static final int mediaRowSeparator = R.id.mediaRowSeparator;
    public static final int media_actions = R.id.media_actions;
    public static final int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;
    public static final int menu = R.id.menu;
    public static final int message = R.id.message;
    public static final int meta = R.id.meta;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int more_actions_dock = R.id.more_actions_dock;
    public static final int more_card_interior = R.id.more_card_interior;
    public static final int motion_base = R.id.motion_base;
    public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    /**
     * multiRowsErrorView precedes multiply because, after "multi", 'R' (82) is less than 'p'
     * (112). Both are plain int ids with no relation between them beyond the shared spelling.
     */
    public static final int multiRowsErrorView = R.id.multiRowsErrorView;
    public static final int multiply = R.id.multiply;
    public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;
    public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;
    public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int navigator_container = R.id.navigator_container;
    public static final int never = R.id.never;
    public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;
    public static final int neverCompleteToStart = R.id.neverCompleteToStart;
    public static final int noState = R.id.noState;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int north = R.id.north;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    public static final int onDateChanged = R.id.onDateChanged;
    public static final int onboarding_fragment_root = R.id.onboarding_fragment_root;
    public static final int oneLineCircleList = R.id.oneLineCircleList;
    public static final int oneLineCircleRoot = R.id.oneLineCircleRoot;
    public static final int oneLineCircleTitle = R.id.oneLineCircleTitle;
    /**
     * oneLineIndicatoRoot is kept exactly as it is spelled. It sorts before oneLineIndicator
     * because, after the shared "oneLineIndicato", 'R' (82) is less than 'r' (114). Renaming it
     * would break any code that refers to the field, and the R.id name on the right would also
     * have to match a resource.
     */
    public static final int oneLineIndicatoRoot = R.id.oneLineIndicatoRoot;
    public static final int oneLineIndicator = R.id.oneLineIndicator;
    public static final int oneLineIndicatorList = R.id.oneLineIndicatorList;
    public static final int oneLineIndicatorSmall = R.id.oneLineIndicatorSmall;
    public static final int oneLineIndicatorSmallRoot = R.id.oneLineIndicatorSmallRoot;
    public static final int oneLineIndicatorTitle = R.id.oneLineIndicatorTitle;
    public static final int oneLineList = R.id.oneLineList;
    public static final int oneLineRoot = R.id.oneLineRoot;
    public static final int oneLineTitle = R.id.oneLineTitle;
    public static final int outline = R.id.outline;
    public static final int outward = R.id.outward;
    public static final int overshoot = R.id.overshoot;
    public static final int packed = R.id.packed;
    public static final int page_container = R.id.page_container;
    public static final int page_indicator = R.id.page_indicator;
    public static final int paginationShimmerTitle = R.id.paginationShimmerTitle;
    public static final int pagination_card = R.id.pagination_card;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int paused = R.id.paused;
    public static final int percent = R.id.percent;
    public static final int picker = R.id.picker;
    public static final int pin = R.id.pin;
    public static final int playback_controls_dock = R.id.playback_controls_dock;
    public static final int playback_fragment_background = R.id.playback_fragment_background;
    public static final int playback_fragment_root = R.id.playback_fragment_root;
    public static final int playback_progress = R.id.playback_progress;
    public static final int playing = R.id.playing;
    public static final int position = R.id.position;
    public static final int postLayout = R.id.postLayout;
    public static final int pressed = R.id.pressed;
    public static final int previewBottomGuideline = R.id.previewBottomGuideline;
    public static final int product_card = R.id.product_card;
    public static final int progress = R.id.progress;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radial = R.id.radial;
    public static final int radio = R.id.radio;
    public static final int rating = R.id.rating;
    public static final int ratingCatalogItem = R.id.ratingCatalogItem;
    public static final int rectangles = R.id.rectangles;
    public static final int recycler_view = R.id.recycler_view;
    public static final int report_drawn = R.id.report_drawn;
    public static final int restart = R.id.restart;
    public static final int reverse = R.id.reverse;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    public static final int right = R.id.right;
    /**
     * rightToLeft and right_to_left are two distinct ids, like the left pair earlier. right_icon
     * and right_side fall between them because "right_" is compared character by character: 'i'
     * (105) and 's' (115) are less than 't' (116).
     */
    public static final int rightToLeft = R.id.rightToLeft;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int right_to_left = R.id.right_to_left;
    public static final int rounded = R.id.rounded;
    public static final int row_content = R.id.row_content;
    public static final int row_header = R.id.row_header;
    public static final int row_header_description = R.id.row_header_description;
    public static final int row_index_key = R.id.row_index_key;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int scale_frame = R.id.scale_frame;
    public static final int screen = R.id.screen;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_bar_text_view = R.id.search_bar_text_view;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_orb = R.id.search_orb;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_view_background = R.id.search_view_background;
    public static final int search_view_clear_button = R.id.search_view_clear_button;
    public static final int search_view_content_container = R.id.search_view_content_container;
    public static final int search_view_divider = R.id.search_view_divider;
    public static final int search_view_dummy_toolbar = R.id.search_view_dummy_toolbar;
    public static final int search_view_edit_text = R.id.search_view_edit_text;
    public static final int search_view_header_container = R.id.search_view_header_container;
    public static final int search_view_root = R.id.search_view_root;
    public static final int search_view_scrim = R.id.search_view_scrim;
    public static final int search_view_search_prefix = R.id.search_view_search_prefix;
    public static final int search_view_status_bar_spacer = R.id.search_view_status_bar_spacer;
    public static final int search_view_toolbar = R.id.search_view_toolbar;
    public static final int search_view_toolbar_container = R.id.search_view_toolbar_container;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int secondary_controls_dock = R.id.secondary_controls_dock;
    public static final int sectionDetailDownIndicator = R.id.sectionDetailDownIndicator;
    public static final int sectionDetailUpIndicator = R.id.sectionDetailUpIndicator;
    public static final int sectionMainProgressBar = R.id.sectionMainProgressBar;
    public static final int seekbar = R.id.seekbar;
    public static final int seekbar_value = R.id.seekbar_value;
    public static final int selectDateEpgContainer = R.id.selectDateEpgContainer;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int selection_type = R.id.selection_type;
    public static final int separate_time = R.id.separate_time;
    public static final int separator = R.id.separator;
    /**
     * sharedValueSet precedes sharedValueUnset because 'S' (83) is less than 'U' (85). Both are
     * separate int ids. Nothing in this class ties one to the other.
     */
    public static final int sharedValueSet = R.id.sharedValueSet;
    public static final int sharedValueUnset = R.id.sharedValueUnset;
    public static final int shimmer = R.id.shimmer;
    public static final int shortcut = R.id.shortcut;
    public static final int sin = R.id.sin;
    public static final int skipped = R.id.skipped;
    public static final int slide = R.id.slide;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int solid = R.id.solid;
    public static final int sortingSelection = R.id.sortingSelection;
    public static final int sortingTitle = R.id.sortingTitle;
    public static final int south = R.id.south;
    public static final int spacer = R.id.spacer;
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
    public static final int spinner = R.id.spinner;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int spring = R.id.spring;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startImage = R.id.startImage;
    public static final int startToEnd = R.id.startToEnd;
    public static final int startVertical = R.id.startVertical;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int stickyRightActionButton = R.id.stickyRightActionButton;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int submenuContainer = R.id.submenuContainer;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int supportingText = R.id.supportingText;
    public static final int supportingTextContainer = R.id.supportingTextContainer;
    public static final int surface_view = R.id.surface_view;
    public static final int switchWidget = R.id.switchWidget;
    public static final int tabMode = R.id.tabMode;
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_state_description = R.id.tag_state_description;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    /**
     * text, text2 and textContainer follow the prefix rule and then the digit-before-letter rule:
     * "text" is a prefix of the others, and '2' (50) is less than 'C' (67). textWatcher is the
     * last camel-case text* name before the text_input_* names.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textContainer = R.id.textContainer;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textWatcher = R.id.textWatcher;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_error_icon = R.id.text_input_error_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    /**
     * textinput_* names come after text_input_* names because, after "text", '_' (95) is less than
     * 'i' (105). The two families differ only by an underscore, but each field copies a different
     * R.id name.
     */
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int texture_view = R.id.texture_view;
    public static final int thumbs_row = R.id.thumbs_row;
    /**
     * Ids produced by the Android resource build can differ from one build to the next. Compare a
     * view's id against fields such as time, not against a number copied from an earlier build. A
     * switch over these fields needs them to be compile-time constants, which holds only when the
     * matching R.id fields are constants.
     */
    public static final int time = R.id.time;
    public static final int timeCurrTime = R.id.timeCurrTime;
    public static final int timeFiller = R.id.timeFiller;
    public static final int timeVerticalLine = R.id.timeVerticalLine;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int titleGuidelineEnd = R.id.titleGuidelineEnd;
    public static final int titleGuidelineTop = R.id.titleGuidelineTop;
    public static final int titleInnerEndGuideline = R.id.titleInnerEndGuideline;
    public static final int title_badge = R.id.title_badge;
    public static final int title_orb = R.id.title_orb;
    public static final int title_template = R.id.title_template;
    public static final int title_text = R.id.title_text;
    public static final int top = R.id.top;
    public static final int topBannerGuideline = R.id.topBannerGuideline;
    public static final int topPanel = R.id.topPanel;
    public static final int top_to_bottom = R.id.top_to_bottom;
    public static final int total_time = R.id.total_time;
    public static final int touch_outside = R.id.touch_outside;
    /**
     * transitionPosition and transition_position are separate fields, and the camel-case one sorts
     * ahead because 'P' (80) is less than '_' (95). transition_current_scene and
     * transition_layout_save sit between them because they come after transitionPosition and
     * before transition_position in character order.
     */
    public static final int transitionPosition = R.id.transitionPosition;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int transport_row = R.id.transport_row;
    public static final int triangle = R.id.triangle;
    public static final int tvSchedulingSectionContainer = R.id.tvSchedulingSectionContainer;
    public static final int tvSchedulingSectionView = R.id.tvSchedulingSectionView;
    public static final int tvSchedulingViewContainer = R.id.tvSchedulingViewContainer;
    public static final int tvSchedulingViewGridView = R.id.tvSchedulingViewGridView;
    public static final int twoLineList = R.id.twoLineList;
    public static final int twoLineRoot = R.id.twoLineRoot;
    public static final int twoLineTitle = R.id.twoLineTitle;
    public static final int twoLineWithLogoBackground = R.id.twoLineWithLogoBackground;
    public static final int twoLineWithLogoImageView = R.id.twoLineWithLogoImageView;
    public static final int twoLineWithLogoList = R.id.twoLineWithLogoList;
    public static final int twoLineWithLogoRoot = R.id.twoLineWithLogoRoot;
    public static final int twoLineWithLogoTitle = R.id.twoLineWithLogoTitle;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int verticalCenterGuideline = R.id.verticalCenterGuideline;
    public static final int verticalEndGuideline = R.id.verticalEndGuideline;
    /**
     * findViewById with one of these ids finds a view only if an inflated layout assigned it that
     * id; otherwise the platform returns null. Holding verticalGridView here therefore does not
     * mean such a view exists on any given screen.
     */
    public static final int verticalGridView = R.id.verticalGridView;
    public static final int verticalRightGuideline = R.id.verticalRightGuideline;
    public static final int verticalRoot = R.id.verticalRoot;
    public static final int verticalStartGuideline = R.id.verticalStartGuideline;
    public static final int vertical_only = R.id.vertical_only;
    public static final int videoPreview = R.id.videoPreview;
    /**
     * videoPreviewImage16x9 precedes videoPreviewImage1x1 because, after "videoPreviewImage1", '6'
     * (54) is less than 'x' (120). The digits in these names are part of the text and are not
     * compared as numbers.
     */
    public static final int videoPreviewImage16x9 = R.id.videoPreviewImage16x9;
    public static final int videoPreviewImage1x1 = R.id.videoPreviewImage1x1;
    public static final int videoPreviewPlayerView = R.id.videoPreviewPlayerView;
    public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    public static final int video_surface = R.id.video_surface;
    public static final int video_surface_container = R.id.video_surface_container;
    public static final int viewPagerContainer = R.id.viewPagerContainer;
    public static final int viewPagerTitle = R.id.viewPagerTitle;
    public static final int viewPagerVerticalGridView = R.id.viewPagerVerticalGridView;
    public static final int viewPagerView = R.id.viewPagerView;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_transition = R.id.view_transition;
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static final int visible = R.id.visible;
    /**
     * visible_removing_fragment_view_tag comes after visible because visible is its prefix.
     * vodsLoadingIndicator follows both because 'o' (111) is greater than 'i' (105) at the second
     * character.
     */
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int vodsLoadingIndicator = R.id.vodsLoadingIndicator;
    public static final int west = R.id.west;
    public static final int when_playing = R.id.when_playing;
    public static final int wide = R.id.wide;
    public static final int width = R.id.width;
    public static final int with_icon = R.id.with_icon;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    public static final int wrap_content_constrained = R.id.wrap_content_constrained;
    /**
     * x_left and x_right share the "x_" prefix and are ordered by 'l' (108) before 'r' (114).
     * Together with zoom they close the lower-case run.
     */
    public static final int x_left = R.id.x_left;
    public static final int x_right = R.id.x_right;
    /**
     * zoom is the last field because 'z' (122) is the highest lower-case letter. An id whose name
     * starts with any other lower-case letter would be inserted above it.
     */
    public static final int zoom = R.id.zoom;
}
