/*
 * Holds a flat table of named public static final int values, with no methods and no instance
 * state, for other code to read as plain identifiers. Each field except
 * TextAppearance_Leanback_SearchTextEdit has a literal initializer, so it is a constant variable
 * that Java inlines into any class reading it. That one field gets its value from the static block
 * when the class is initialized. Fields are sorted by name rather than by value, so a field's
 * position says little about its neighbours' values.
 */
package i1;

/**
 * Being final prevents subclassing, and since every member is static, callers read the values
 * without creating an instance.
 */
public final class GetPlayerConfigForItemUseCase {
   /**
    * The ten notification text entries from here through
    * TextAppearance_Compat_Notification_Title_Media are consecutive, running from 2132017700 to
    * 2132017709.
    */
   public static final int TextAppearance_Compat_Notification = 2132017700;
   public static final int TextAppearance_Compat_Notification_Info = 2132017701;
   public static final int TextAppearance_Compat_Notification_Info_Media = 2132017702;
   public static final int TextAppearance_Compat_Notification_Line2 = 2132017703;
   public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017704;
   public static final int TextAppearance_Compat_Notification_Media = 2132017705;
   public static final int TextAppearance_Compat_Notification_Time = 2132017706;
   public static final int TextAppearance_Compat_Notification_Time_Media = 2132017707;
   public static final int TextAppearance_Compat_Notification_Title = 2132017708;
   public static final int TextAppearance_Compat_Notification_Title_Media = 2132017709;
   /**
    * The Leanback text group spans 2132017721 to 2132017744. Names are ordered by character code,
    * and 'B' (66) sorts before '_' (95), so TextAppearance_LeanbackBase is listed second yet holds
    * the group's top value. The underscore entries after it take 2132017722 through 2132017743.
    */
   public static final int TextAppearance_Leanback = 2132017721;
   public static final int TextAppearance_LeanbackBase = 2132017744;
   public static final int TextAppearance_Leanback_DetailsActionButton = 2132017722;
   public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2132017723;
   public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2132017724;
   public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2132017725;
   public static final int TextAppearance_Leanback_ErrorMessage = 2132017726;
   public static final int TextAppearance_Leanback_Header = 2132017727;
   public static final int TextAppearance_Leanback_Header_Section = 2132017728;
   public static final int TextAppearance_Leanback_ImageCardView = 2132017729;
   public static final int TextAppearance_Leanback_ImageCardView_Content = 2132017730;
   public static final int TextAppearance_Leanback_ImageCardView_Title = 2132017731;
   public static final int TextAppearance_Leanback_PlaybackControlLabel = 2132017732;
   public static final int TextAppearance_Leanback_PlaybackControlsTime = 2132017733;
   public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2132017734;
   public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2132017735;
   public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2132017736;
   public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2132017737;
   public static final int TextAppearance_Leanback_Row_Header = 2132017738;
   public static final int TextAppearance_Leanback_Row_Header_Description = 2132017739;
   public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2132017740;
   public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2132017741;
   /**
    * This is a blank final, so Java requires it to be assigned exactly once, here in the static
    * block. Without a constant initializer it is not a constant variable. Readers fetch it at run
    * time, which first triggers class initialization, and it cannot serve as a switch case label
    * or appear in a constant expression.
    */
   public static final int TextAppearance_Leanback_SearchTextEdit;
   public static final int TextAppearance_Leanback_Title = 2132017743;
   /**
    * The theme group runs from 2132017843 to 2132017853. The same character ordering puts
    * Theme_Leanback_GuidedStepBase (2132017850) before Theme_Leanback_GuidedStep_Half
    * (2132017848), and puts Theme_LeanbackBase, the top value 2132017853, second in the list.
    */
   public static final int Theme_Leanback = 2132017843;
   public static final int Theme_LeanbackBase = 2132017853;
   public static final int Theme_Leanback_Browse = 2132017844;
   public static final int Theme_Leanback_Details = 2132017845;
   public static final int Theme_Leanback_Details_NoSharedElementTransition = 2132017846;
   public static final int Theme_Leanback_GuidedStep = 2132017847;
   public static final int Theme_Leanback_GuidedStepBase = 2132017850;
   public static final int Theme_Leanback_GuidedStep_Half = 2132017848;
   public static final int Theme_Leanback_GuidedStep_HalfBase = 2132017849;
   public static final int Theme_Leanback_Onboarding = 2132017851;
   public static final int Theme_Leanback_VerticalGrid = 2132017852;
   /**
    * This pair is adjacent, at 2132018162 and 2132018163, and sits below the Leanback widget range
    * that starts at 2132018175.
    */
   public static final int Widget_Compat_NotificationActionContainer = 2132018162;
   public static final int Widget_Compat_NotificationActionText = 2132018163;
   /**
    * Widget_Leanback takes the lowest widget value here, 2132018175, and its underscore-named
    * entries count up from 2132018176.
    */
   public static final int Widget_Leanback = 2132018175;
   /**
    * This holds 2132018250, the top of the Leanback widget range, although its name sorts near the
    * start of that range.
    */
   public static final int Widget_LeanbackBase = 2132018250;
   public static final int Widget_Leanback_BaseCardViewStyle = 2132018176;
   public static final int Widget_Leanback_DetailsActionButtonStyle = 2132018177;
   public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2132018178;
   public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2132018179;
   public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2132018180;
   public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2132018181;
   public static final int Widget_Leanback_ErrorMessageStyle = 2132018182;
   public static final int Widget_Leanback_GridItems = 2132018183;
   public static final int Widget_Leanback_GridItems_VerticalGridView = 2132018184;
   public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2132018185;
   public static final int Widget_Leanback_GuidanceContainerStyle = 2132018186;
   public static final int Widget_Leanback_GuidanceDescriptionStyle = 2132018187;
   public static final int Widget_Leanback_GuidanceIconStyle = 2132018188;
   public static final int Widget_Leanback_GuidanceTitleStyle = 2132018189;
   public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2132018190;
   public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2132018191;
   public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2132018192;
   public static final int Widget_Leanback_GuidedActionItemContentStyle = 2132018193;
   public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2132018194;
   public static final int Widget_Leanback_GuidedActionItemIconStyle = 2132018195;
   public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2132018196;
   public static final int Widget_Leanback_GuidedActionsContainerStyle = 2132018197;
   public static final int Widget_Leanback_GuidedActionsListStyle = 2132018198;
   public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2132018199;
   public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2132018200;
   public static final int Widget_Leanback_GuidedSubActionsListStyle = 2132018201;
   public static final int Widget_Leanback_Header = 2132018202;
   public static final int Widget_Leanback_Header_Section = 2132018203;
   public static final int Widget_Leanback_Headers = 2132018204;
   public static final int Widget_Leanback_Headers_VerticalGridView = 2132018205;
   public static final int Widget_Leanback_ImageCardView = 2132018206;
   /**
    * Here 2132018212 comes right after the six Widget_Leanback_ImageCardView_ entries in value
    * (2132018206 to 2132018211), even though 'S' sorts it ahead of them by name.
    */
   public static final int Widget_Leanback_ImageCardViewStyle = 2132018212;
   public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2132018207;
   public static final int Widget_Leanback_ImageCardView_ContentStyle = 2132018208;
   public static final int Widget_Leanback_ImageCardView_ImageStyle = 2132018209;
   public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2132018210;
   public static final int Widget_Leanback_ImageCardView_TitleStyle = 2132018211;
   public static final int Widget_Leanback_OnboardingDescriptionStyle = 2132018213;
   public static final int Widget_Leanback_OnboardingHeaderStyle = 2132018214;
   public static final int Widget_Leanback_OnboardingLogoStyle = 2132018215;
   public static final int Widget_Leanback_OnboardingMainIconStyle = 2132018216;
   public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2132018217;
   public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2132018218;
   public static final int Widget_Leanback_OnboardingStartButtonStyle = 2132018219;
   public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2132018220;
   public static final int Widget_Leanback_OnboardingTitleStyle = 2132018221;
   public static final int Widget_Leanback_PlaybackControlLabelStyle = 2132018222;
   public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2132018223;
   public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2132018224;
   public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2132018225;
   public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2132018226;
   public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2132018227;
   public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2132018228;
   public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2132018229;
   public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2132018230;
   public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2132018231;
   public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2132018232;
   public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2132018233;
   public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2132018234;
   public static final int Widget_Leanback_PlaybackRow = 2132018235;
   public static final int Widget_Leanback_Row = 2132018236;
   public static final int Widget_Leanback_Row_Header = 2132018237;
   /**
    * HeaderDock is 2132018239 and Header_Description is 2132018238, so the value order is the
    * reverse of the listing order.
    */
   public static final int Widget_Leanback_Row_HeaderDock = 2132018239;
   public static final int Widget_Leanback_Row_Header_Description = 2132018238;
   public static final int Widget_Leanback_Row_HorizontalGridView = 2132018240;
   public static final int Widget_Leanback_Row_HoverCardDescription = 2132018241;
   public static final int Widget_Leanback_Row_HoverCardTitle = 2132018242;
   public static final int Widget_Leanback_Rows = 2132018243;
   public static final int Widget_Leanback_Rows_VerticalGridView = 2132018244;
   public static final int Widget_Leanback_SearchOrbViewStyle = 2132018245;
   public static final int Widget_Leanback_Title = 2132018246;
   /**
    * TitleView holds 2132018249 and is listed before Title_Icon (2132018247) and Title_Text
    * (2132018248). The 'V' versus '_' ordering again places the higher value first.
    */
   public static final int Widget_Leanback_TitleView = 2132018249;
   public static final int Widget_Leanback_Title_Icon = 2132018247;
   public static final int Widget_Leanback_Title_Text = 2132018248;
   /**
    * At 2132018540 this is the largest value in the table, well above the Leanback widget range
    * that ends at 2132018250.
    */
   public static final int Widget_Support_CoordinatorLayout = 2132018540;

   static {
      // This block runs once, when the class is first initialized, and reading the field does not
      // complete until the block has run. Reads of the literal-initialized fields from other
      // classes do not trigger this block, because those values are inlined into the reading code.
      // For the same reason, changing a literal above takes effect only in code recompiled against
      // it, while a change to this assignment is seen at run time.
      TextAppearance_Leanback_SearchTextEdit = 2132017742;
   }
}
