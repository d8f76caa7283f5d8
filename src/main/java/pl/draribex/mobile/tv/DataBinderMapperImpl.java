/*
 * Maps the root views of this module's inflated layouts to their data binding classes. A layout
 * resource id from LayoutIds is turned into a local id from 1 to 63 by INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks that the view carries a tag and passes the local id to one of two
 * factory methods, and each factory compares the tag against one exact string before constructing
 * a binding. getLayoutId goes the other way, from a tag string such as "layout/modal_pin_0" back
 * to a resource id through InnerLayoutIdLookup. Every lookup table is static and filled in an
 * initializer before it can be read, and convertBrIdToString resolves the one binding variable
 * name kept here.
 */
package pl.draribex.mobile.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.MultimediaLanguagesBindingImpl;
import app.databinding.ProfileAvatarBindingImpl;
import app.databinding.MyAccountDetailsBindingImpl;
import app.databinding.PlaybackBookmarkDialogBindingImpl;
import app.databinding.ProfileEditBindingImpl;
import app.databinding.CatalogPreviewBinding;
import app.databinding.ProfileAvatarItemBinding;
import app.databinding.CheckableTextItemBinding;
import app.databinding.PlaybackScreenBinding;
import app.databinding.ButtonBinding;
import app.databinding.AvatarSelectBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.PaymentsBinding;
import app.databinding.PlayerAdultConfirmationBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.PurchaseCardBinding;
import app.databinding.DetailsFragmentBindingImpl;
import app.databinding.AutoplayButtonBindingImpl;
import app.databinding.FragmentSearchResultBindingImpl;
import app.databinding.ProgressOverlayBindingImpl;
import app.databinding.PaymentsHeaderItemBindingImpl;
import app.databinding.SeasonsHorizontalItemBindingImpl;
import app.databinding.DetailOverviewActionButtonBindingImpl;
import app.databinding.CatalogItemBinding;
import app.databinding.LoginCodeBinding;
import app.databinding.SubscriptionItemBinding;
import app.databinding.SectionDetailBinding;
import app.databinding.FavouriteActionBinding;
import app.databinding.TextPairBinding;
import app.databinding.MenuLoadingBinding;
import app.databinding.SubscriptionHeaderBinding;
import app.databinding.VerticalGridBinding;
import app.databinding.DetailOverviewActionsBindingImpl;
import app.databinding.ItemObmeVexBindingImpl;
import app.databinding.MainMenuItemBindingImpl;
import app.databinding.ImageUrlBindingImpl;
import app.databinding.SimpleEpisodeCardItemBindingImpl;
import app.databinding.DetailOverviewOtherActionButtonBindingImpl;
import app.databinding.CircleAvatarBindingImpl;
import app.databinding.CarouselItemBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.ButtonBindingImpl;
import app.databinding.FlowButtonBindingImpl;
import app.databinding.DiagnosticItemBindingImpl;
import app.databinding.ModalDialogInputBindingImpl;
import app.databinding.ChannelListCardBindingImpl;
import app.databinding.TextClockBindingImpl;
import app.databinding.TvViewBindingImpl;
import app.databinding.EpgRecommendationBindingImpl;
import app.databinding.ModalDialogBindingImpl;
import app.databinding.TvInputBindingImpl;
import app.databinding.ChannelScanBindingImpl;
import app.databinding.CatalogBindingImpl;
import app.databinding.PlaybackRecommendationBindingImpl;
import app.databinding.GdprDialogBinding;
import app.databinding.VideoSurfaceBinding;
import app.databinding.ChannelScanProgressBinding;
import app.databinding.AvatarBinding;
import app.databinding.PinDialogBinding;
import app.databinding.PlayerDiagnosticsBinding;
import app.databinding.CodeRetrieveBinding;
import app.databinding.DescriptionDetailsBinding;

/**
 * Declares no instance fields: all state lives in static tables filled once at class
 * initialization, so every method's result depends only on its arguments and those tables, and any
 * two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 63 without gaps, sorted by layout name. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, so in getDataBinder a result of 0 can
   * only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 1;

  /**
   * Each constant is used twice, as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in
   * exactly one factory method. The value decides which factory getDataBinder calls, so a
   * renumbered constant must keep its case label in the method that matches its new group.
   */
  private static final int LAYOUT_BUYSEASONITEM = 2;

  private static final int LAYOUT_DESCRIPTIONDETAILSFRAGMENT = 3;

  private static final int LAYOUT_DETAILOVERVIEWACTIONAUTOPLAYBUTTON = 4;

  private static final int LAYOUT_DETAILOVERVIEWACTIONBUTTON = 5;

  private static final int LAYOUT_DETAILOVERVIEWBUYONWEBINFOVIEW = 6;

  private static final int LAYOUT_DETAILOVERVIEWFAVOURITEACTIONBUTTON = 7;

  private static final int LAYOUT_DETAILOVERVIEWOTHERACTIONBUTTON = 8;

  private static final int LAYOUT_DETAILOVERVIEWSOONVIEW = 9;

  private static final int LAYOUT_DVBPLAYBACKACTIVITY = 10;

  private static final int LAYOUT_DVBSCANACTIVITY = 11;

  private static final int LAYOUT_DVBSCANFRAGMENT = 12;

  private static final int LAYOUT_FRAGMENTLOGINWITHCODE = 13;

  private static final int LAYOUT_FRAGMENTMULTIMEDIALANGUAGES = 14;

  private static final int LAYOUT_FRAGMENTMYLIST = 15;

  private static final int LAYOUT_FRAGMENTPROFILEAVATARLIST = 16;

  private static final int LAYOUT_FRAGMENTPROFILES = 17;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 18;

  private static final int LAYOUT_GRIDITEMCARD = 19;

  private static final int LAYOUT_HEADERWITHPAGETITLE = 20;

  private static final int LAYOUT_ITEMBINGEWATCHING = 21;

  private static final int LAYOUT_ITEMCREATEPROFILE = 22;

  private static final int LAYOUT_ITEMDIAGNOSTIC = 23;

  private static final int LAYOUT_ITEMPLAYBACKLIVEEPG = 24;

  private static final int LAYOUT_ITEMPLAYBACKRECOMMENDATION = 25;

  private static final int LAYOUT_ITEMPROFILE = 26;

  private static final int LAYOUT_ITEMPROFILEAVATAR = 27;

  private static final int LAYOUT_ITEMPROFILEMAINMENU = 28;

  private static final int LAYOUT_ITEMPROFILENOAVATAR = 29;

  private static final int LAYOUT_LOADINGCARD = 30;

  private static final int LAYOUT_LOADINGVIEW = 31;

  private static final int LAYOUT_LOGINCODEACTIVITY = 32;

  private static final int LAYOUT_MAINACTIVITY = 33;

  private static final int LAYOUT_MAINMENUITEM = 34;

  private static final int LAYOUT_MAINSECTIONITEMCARD = 35;

  private static final int LAYOUT_MODALCHANGEPIN = 36;

  private static final int LAYOUT_MODALDIALOG = 37;

  private static final int LAYOUT_MODALGDPR = 38;

  private static final int LAYOUT_MODALPIN = 39;

  private static final int LAYOUT_MYACCOUNTDETAILS = 40;

  private static final int LAYOUT_MYACCOUNTDETAILSLISTITEM = 41;

  private static final int LAYOUT_MYACCOUNTPAYMENTSFRAGMENT = 42;

  private static final int LAYOUT_MYACCOUNTPAYMENTSITEM = 43;

  private static final int LAYOUT_MYACCOUNTPAYMENTSITEMHEADER = 44;

  private static final int LAYOUT_MYACCOUNTSUBSCRIPTIONSITEM = 45;

  private static final int LAYOUT_MYACCOUNTSUBSCRIPTIONSITEMHEADER = 46;

  private static final int LAYOUT_PAYMENTMETHODITEM = 47;

  private static final int LAYOUT_PLANITEM = 48;

  private static final int LAYOUT_PLAYBACK2CHANNELLISTCARD = 49;

  /**
   * 50 is the highest local id handled by createBindingGroupOne, because getDataBinder computes
   * (50 - 1) / 50 = 0 for it.
   */
  private static final int LAYOUT_PLAYBACK2DVBFRAGMENTTVINPUT = 50;

  /**
   * 51 is the first local id sent to createBindingGroupTwo, because (51 - 1) / 50 = 1; every id
   * from here up to 63 also gives 1.
   */
  private static final int LAYOUT_PLAYBACK2DVBFRAGMENTTVSERVICE = 51;

  private static final int LAYOUT_PLAYBACK2OTTFRAGMENT = 52;

  private static final int LAYOUT_PLAYBACK2STARTFROMBOOKMARKDIALOG = 53;

  private static final int LAYOUT_PLAYBACKCONTROLSFRAGMENT = 54;

  private static final int LAYOUT_PLAYERADULTCONFIRMATIONDIALOGFRAGMENT = 55;

  private static final int LAYOUT_RASPDETAILFRAGMENT = 56;

  private static final int LAYOUT_SEASONSHORIZONTALITEM = 57;

  private static final int LAYOUT_SECTIONDETAILOVERVIEW = 58;

  private static final int LAYOUT_SIDEPANELLIST = 59;

  private static final int LAYOUT_SIMPLEEPISODECARDITEM = 60;

  private static final int LAYOUT_SIMPLESEASONITEM = 61;

  private static final int LAYOUT_TOPBARFRAGMENT = 62;

  /**
   * 63 is the highest local id and equals the number of layouts, which is also the initial
   * capacity of both lookup tables keyed by layout.
   */
  private static final int LAYOUT_TVPFRAGMENTCATALOG = 63;

  /**
   * Keyed by the resource ids in LayoutIds, with the local ids above as values. It is the only
   * route from a resource id to a factory case, so a layout with no entry here gets null from
   * getDataBinder no matter what tag its view carries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Runs once when the class is initialized, before any method can read the table, and the order
    // of puts does not affect lookups. If two LayoutIds values were equal, the later put would
    // replace the earlier one, because SparseIntArray keeps one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.buy_season_item, LAYOUT_BUYSEASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.description_details_fragment, LAYOUT_DESCRIPTIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_overview_action_autoplay_button, LAYOUT_DETAILOVERVIEWACTIONAUTOPLAYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_overview_action_button, LAYOUT_DETAILOVERVIEWACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_overview_buy_on_web_info_view, LAYOUT_DETAILOVERVIEWBUYONWEBINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_overview_favourite_action_button, LAYOUT_DETAILOVERVIEWFAVOURITEACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_overview_other_action_button, LAYOUT_DETAILOVERVIEWOTHERACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_overview_soon_view, LAYOUT_DETAILOVERVIEWSOONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dvb_playback_activity, LAYOUT_DVBPLAYBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dvb_scan_activity, LAYOUT_DVBSCANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dvb_scan_fragment, LAYOUT_DVBSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_login_with_code, LAYOUT_FRAGMENTLOGINWITHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_multimedia_languages, LAYOUT_FRAGMENTMULTIMEDIALANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_my_list, LAYOUT_FRAGMENTMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_profile_avatar_list, LAYOUT_FRAGMENTPROFILEAVATARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_profiles, LAYOUT_FRAGMENTPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.grid_item_card, LAYOUT_GRIDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.header_with_page_title, LAYOUT_HEADERWITHPAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_binge_watching, LAYOUT_ITEMBINGEWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_create_profile, LAYOUT_ITEMCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_diagnostic, LAYOUT_ITEMDIAGNOSTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_playback_live_epg, LAYOUT_ITEMPLAYBACKLIVEEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_playback_recommendation, LAYOUT_ITEMPLAYBACKRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_profile_avatar, LAYOUT_ITEMPROFILEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_profile_main_menu, LAYOUT_ITEMPROFILEMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_profile_no_avatar, LAYOUT_ITEMPROFILENOAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.loading_card, LAYOUT_LOADINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.loading_view, LAYOUT_LOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_code_activity, LAYOUT_LOGINCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.main_menu_item, LAYOUT_MAINMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.main_section_item_card, LAYOUT_MAINSECTIONITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.modal_change_pin, LAYOUT_MODALCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.modal_dialog, LAYOUT_MODALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.modal_gdpr, LAYOUT_MODALGDPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.modal_pin, LAYOUT_MODALPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.my_account_details, LAYOUT_MYACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.my_account_details_list_item, LAYOUT_MYACCOUNTDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.my_account_payments_fragment, LAYOUT_MYACCOUNTPAYMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.my_account_payments_item, LAYOUT_MYACCOUNTPAYMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.my_account_payments_item_header, LAYOUT_MYACCOUNTPAYMENTSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.my_account_subscriptions_item, LAYOUT_MYACCOUNTSUBSCRIPTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.my_account_subscriptions_item_header, LAYOUT_MYACCOUNTSUBSCRIPTIONSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.payment_method_item, LAYOUT_PAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.plan_item, LAYOUT_PLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playback2_channel_list_card, LAYOUT_PLAYBACK2CHANNELLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playback2_dvb_fragment_tv_input, LAYOUT_PLAYBACK2DVBFRAGMENTTVINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playback2_dvb_fragment_tv_service, LAYOUT_PLAYBACK2DVBFRAGMENTTVSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playback2_ott_fragment, LAYOUT_PLAYBACK2OTTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playback2_start_from_bookmark_dialog, LAYOUT_PLAYBACK2STARTFROMBOOKMARKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playback_controls_fragment, LAYOUT_PLAYBACKCONTROLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.player_adult_confirmation_dialog_fragment, LAYOUT_PLAYERADULTCONFIRMATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rasp_detail_fragment, LAYOUT_RASPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.seasons_horizontal_item, LAYOUT_SEASONSHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_detail_overview, LAYOUT_SECTIONDETAILOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.sidepanel_list, LAYOUT_SIDEPANELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.simple_episode_card_item, LAYOUT_SIMPLEEPISODECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.simple_season_item, LAYOUT_SIMPLESEASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.top_bar_fragment, LAYOUT_TOPBARFRAGMENT);
    // Last of the 63 puts, so the table ends holding as many entries as the capacity it was
    // created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.tvp_fragment_catalog, LAYOUT_TVPFRAGMENTCATALOG);
  }

  /**
   * Builds a new list on each call, so a caller can change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the base adapters mapper from the data binding library. The other four
    // are named by fully qualified class in other packages of the program, each a DataBinderMapper
    // of its own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.draribex.mobile.res.DataBinderMapperImpl());
    result.add(new pl.draribex.mobile.utils.DataBinderMapperImpl());
    result.add(new pl.galverex.androidtv.catalog.DataBinderMapperImpl());
    result.add(new pl.galverex.preview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Takes a resource id, converts it to a local id, requires a tag on the view and hands both to
   * the factory for the id's group. For example, LayoutIds.modal_pin maps to local id 39, which
   * (39 - 1) / 50 = 0 sends to createBindingGroupOne.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in the static block reads as 0 here. It fails the check below
    // and produces null without the view being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, and that string is what the factory compares. A
      // known layout whose root has no tag cannot be matched to any case, so it is rejected here
      // with a RuntimeException instead of reaching the factory.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Passes the tag that was already read so the factory compares it without reading the
          // view a second time.
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Only local ids 51 to 63 arrive here.
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown, so the caller gets null rather than an exception.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views; it uses the same lookup and the same
   * missing-tag rule as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A missing tag throws just as in the single-view
      // overload, even though no binding is built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No factory method is called in this overload, so every path that does not throw ends here
    // with null.
    return null;
  }

  /**
   * Turns a root view's tag string into a layout resource id from LayoutIds, with 0 meaning that
   * no layout matched.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gives, so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer objects and returns null for a missing key. Checking for null before
    // returning avoids the NullPointerException that unboxing null into an int would raise. For
    // example, "layout/modal_pin_0" yields LayoutIds.modal_pin, while "layout/modal_pin_1" yields
    // 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local ids 1 to 50, the range getDataBinder sends here. Each case accepts one exact tag
   * string and builds one binding class from the given component and view. If a known id is passed
   * directly with a null tag, it still reaches the throw, because equals on a string literal
   * returns false for null, and the message then reads "Received: null".
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, also falls through to the throw rather than failing with a ClassCastException.
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ProfileEditBindingImpl(component, view);
        }
        // A known layout with the wrong tag is treated as an error rather than given a null
        // result, so the mismatch shows up where the binding is created instead of later as a
        // missing binding.
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_BUYSEASONITEM: {
        // Every accepted tag ends in _0 and is identical to a key in InnerLayoutIdLookup. A tag
        // that getLayoutId resolves to buy_season_item therefore passes this comparison.
        if ("layout/buy_season_item_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_season_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DESCRIPTIONDETAILSFRAGMENT: {
        if ("layout/description_details_fragment_0".equals(tag)) {
          return new DescriptionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for description_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILOVERVIEWACTIONAUTOPLAYBUTTON: {
        if ("layout/detail_overview_action_autoplay_button_0".equals(tag)) {
          return new AutoplayButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_overview_action_autoplay_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILOVERVIEWACTIONBUTTON: {
        if ("layout/detail_overview_action_button_0".equals(tag)) {
          return new DetailOverviewActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_overview_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILOVERVIEWBUYONWEBINFOVIEW: {
        if ("layout/detail_overview_buy_on_web_info_view_0".equals(tag)) {
          return new FavouriteActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_overview_buy_on_web_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILOVERVIEWFAVOURITEACTIONBUTTON: {
        if ("layout/detail_overview_favourite_action_button_0".equals(tag)) {
          return new DetailOverviewActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_overview_favourite_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILOVERVIEWOTHERACTIONBUTTON: {
        if ("layout/detail_overview_other_action_button_0".equals(tag)) {
          return new DetailOverviewOtherActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_overview_other_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILOVERVIEWSOONVIEW: {
        if ("layout/detail_overview_soon_view_0".equals(tag)) {
          return new FlowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_overview_soon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DVBPLAYBACKACTIVITY: {
        if ("layout/dvb_playback_activity_0".equals(tag)) {
          return new TvViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dvb_playback_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DVBSCANACTIVITY: {
        if ("layout/dvb_scan_activity_0".equals(tag)) {
          return new ChannelScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dvb_scan_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DVBSCANFRAGMENT: {
        if ("layout/dvb_scan_fragment_0".equals(tag)) {
          return new ChannelScanProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dvb_scan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINWITHCODE: {
        if ("layout/fragment_login_with_code_0".equals(tag)) {
          return new CodeRetrieveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIMEDIALANGUAGES: {
        if ("layout/fragment_multimedia_languages_0".equals(tag)) {
          return new MultimediaLanguagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multimedia_languages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYLIST: {
        if ("layout/fragment_my_list_0".equals(tag)) {
          return new CatalogPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEAVATARLIST: {
        if ("layout/fragment_profile_avatar_list_0".equals(tag)) {
          return new AvatarSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_avatar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILES: {
        if ("layout/fragment_profiles_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMCARD: {
        if ("layout/grid_item_card_0".equals(tag)) {
          return new CatalogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERWITHPAGETITLE: {
        if ("layout/header_with_page_title_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_with_page_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINGEWATCHING: {
        if ("layout/item_binge_watching_0".equals(tag)) {
          return new ItemObmeVexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_binge_watching is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEPROFILE: {
        if ("layout/item_create_profile_0".equals(tag)) {
          return new CircleAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIAGNOSTIC: {
        if ("layout/item_diagnostic_0".equals(tag)) {
          return new DiagnosticItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diagnostic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYBACKLIVEEPG: {
        if ("layout/item_playback_live_epg_0".equals(tag)) {
          return new EpgRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playback_live_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYBACKRECOMMENDATION: {
        if ("layout/item_playback_recommendation_0".equals(tag)) {
          return new PlaybackRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playback_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ProfileAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEAVATAR: {
        if ("layout/item_profile_avatar_0".equals(tag)) {
          return new AvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEMAINMENU: {
        if ("layout/item_profile_main_menu_0".equals(tag)) {
          return new ProfileAvatarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILENOAVATAR: {
        if ("layout/item_profile_no_avatar_0".equals(tag)) {
          return new AvatarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_no_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGCARD: {
        if ("layout/loading_card_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGVIEW: {
        if ("layout/loading_view_0".equals(tag)) {
          return new ProgressOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINCODEACTIVITY: {
        if ("layout/login_code_activity_0".equals(tag)) {
          return new LoginCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MenuLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINMENUITEM: {
        if ("layout/main_menu_item_0".equals(tag)) {
          return new MainMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINSECTIONITEMCARD: {
        if ("layout/main_section_item_card_0".equals(tag)) {
          return new CarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_section_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_MODALCHANGEPIN: {
        if ("layout/modal_change_pin_0".equals(tag)) {
          return new ModalDialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_change_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_MODALDIALOG: {
        if ("layout/modal_dialog_0".equals(tag)) {
          return new ModalDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MODALGDPR: {
        if ("layout/modal_gdpr_0".equals(tag)) {
          return new GdprDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_gdpr is invalid. Received: " + tag);
      }
      case  LAYOUT_MODALPIN: {
        if ("layout/modal_pin_0".equals(tag)) {
          return new PinDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACCOUNTDETAILS: {
        if ("layout/my_account_details_0".equals(tag)) {
          return new MyAccountDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_details is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACCOUNTDETAILSLISTITEM: {
        if ("layout/my_account_details_list_item_0".equals(tag)) {
          return new CheckableTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_details_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACCOUNTPAYMENTSFRAGMENT: {
        if ("layout/my_account_payments_fragment_0".equals(tag)) {
          return new PaymentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_payments_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACCOUNTPAYMENTSITEM: {
        if ("layout/my_account_payments_item_0".equals(tag)) {
          return new PurchaseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_payments_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACCOUNTPAYMENTSITEMHEADER: {
        if ("layout/my_account_payments_item_header_0".equals(tag)) {
          return new PaymentsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_payments_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACCOUNTSUBSCRIPTIONSITEM: {
        if ("layout/my_account_subscriptions_item_0".equals(tag)) {
          return new SubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_subscriptions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACCOUNTSUBSCRIPTIONSITEMHEADER: {
        if ("layout/my_account_subscriptions_item_header_0".equals(tag)) {
          return new SubscriptionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_subscriptions_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODITEM: {
        if ("layout/payment_method_item_0".equals(tag)) {
          return new ImageUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLANITEM: {
        if ("layout/plan_item_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACK2CHANNELLISTCARD: {
        if ("layout/playback2_channel_list_card_0".equals(tag)) {
          return new ChannelListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback2_channel_list_card is invalid. Received: " + tag);
      }
      // Local id 50, the last case in this group; ids 51 and above are matched only in
      // createBindingGroupTwo.
      case  LAYOUT_PLAYBACK2DVBFRAGMENTTVINPUT: {
        if ("layout/playback2_dvb_fragment_tv_input_0".equals(tag)) {
          return new TvInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback2_dvb_fragment_tv_input is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 1 to 50, for example 51 passed here directly,
    // since no case label matches.
    return null;
  }

  /**
   * Handles local ids 51 to 63 the same way as createBindingGroupOne. An exact tag match builds
   * the binding, and any other tag, null included, throws IllegalArgumentException naming the
   * layout.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51, the first id for which getDataBinder computes group index 1.
      case  LAYOUT_PLAYBACK2DVBFRAGMENTTVSERVICE: {
        if ("layout/playback2_dvb_fragment_tv_service_0".equals(tag)) {
          return new VideoSurfaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playback2_dvb_fragment_tv_service is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACK2OTTFRAGMENT: {
        if ("layout/playback2_ott_fragment_0".equals(tag)) {
          return new PlayerDiagnosticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playback2_ott_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACK2STARTFROMBOOKMARKDIALOG: {
        if ("layout/playback2_start_from_bookmark_dialog_0".equals(tag)) {
          return new PlaybackBookmarkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback2_start_from_bookmark_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKCONTROLSFRAGMENT: {
        if ("layout/playback_controls_fragment_0".equals(tag)) {
          return new PlaybackScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_controls_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERADULTCONFIRMATIONDIALOGFRAGMENT: {
        if ("layout/player_adult_confirmation_dialog_fragment_0".equals(tag)) {
          return new PlayerAdultConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for player_adult_confirmation_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RASPDETAILFRAGMENT: {
        if ("layout/rasp_detail_fragment_0".equals(tag)) {
          return new DetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rasp_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEASONSHORIZONTALITEM: {
        if ("layout/seasons_horizontal_item_0".equals(tag)) {
          return new SeasonsHorizontalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seasons_horizontal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONDETAILOVERVIEW: {
        if ("layout/section_detail_overview_0".equals(tag)) {
          return new SectionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_detail_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEPANELLIST: {
        if ("layout/sidepanel_list_0".equals(tag)) {
          return new VerticalGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sidepanel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEEPISODECARDITEM: {
        if ("layout/simple_episode_card_item_0".equals(tag)) {
          return new SimpleEpisodeCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_episode_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLESEASONITEM: {
        if ("layout/simple_season_item_0".equals(tag)) {
          return new ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_season_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPBARFRAGMENT: {
        if ("layout/top_bar_fragment_0".equals(tag)) {
          return new TextClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_bar_fragment is invalid. Received: " + tag);
      }
      // Local id 63, the highest id and the last case across both groups.
      case  LAYOUT_TVPFRAGMENTCATALOG: {
        if ("layout/tvp_fragment_catalog_0".equals(tag)) {
          return new CatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tvp_fragment_catalog is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 63, for example 50 passed here directly, since this
    // switch has no case for it.
    return null;
  }

  /**
   * Maps each tag string the factory methods accept to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP translates. A tag resolved by getLayoutId and then passed with that
   * view to getDataBinder therefore leads back to the same factory case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout. The keys must match the tag literals in the factory methods
     * character for character, because both sides use exact String equality.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // This initializer belongs to the nested class, so it runs the first time sKeys is read, in
      // practice from getLayoutId, and not when the outer class is loaded.
      sKeys.put("layout/activity_edit_profile_0", LayoutIds.activity_edit_profile);
      sKeys.put("layout/buy_season_item_0", LayoutIds.buy_season_item);
      sKeys.put("layout/description_details_fragment_0", LayoutIds.description_details_fragment);
      sKeys.put("layout/detail_overview_action_autoplay_button_0", LayoutIds.detail_overview_action_autoplay_button);
      sKeys.put("layout/detail_overview_action_button_0", LayoutIds.detail_overview_action_button);
      sKeys.put("layout/detail_overview_buy_on_web_info_view_0", LayoutIds.detail_overview_buy_on_web_info_view);
      sKeys.put("layout/detail_overview_favourite_action_button_0", LayoutIds.detail_overview_favourite_action_button);
      sKeys.put("layout/detail_overview_other_action_button_0", LayoutIds.detail_overview_other_action_button);
      sKeys.put("layout/detail_overview_soon_view_0", LayoutIds.detail_overview_soon_view);
      sKeys.put("layout/dvb_playback_activity_0", LayoutIds.dvb_playback_activity);
      sKeys.put("layout/dvb_scan_activity_0", LayoutIds.dvb_scan_activity);
      sKeys.put("layout/dvb_scan_fragment_0", LayoutIds.dvb_scan_fragment);
      sKeys.put("layout/fragment_login_with_code_0", LayoutIds.fragment_login_with_code);
      sKeys.put("layout/fragment_multimedia_languages_0", LayoutIds.fragment_multimedia_languages);
      sKeys.put("layout/fragment_my_list_0", LayoutIds.fragment_my_list);
      sKeys.put("layout/fragment_profile_avatar_list_0", LayoutIds.fragment_profile_avatar_list);
      sKeys.put("layout/fragment_profiles_0", LayoutIds.fragment_profiles);
      sKeys.put("layout/fragment_search_result_0", LayoutIds.fragment_search_result);
      sKeys.put("layout/grid_item_card_0", LayoutIds.grid_item_card);
      sKeys.put("layout/header_with_page_title_0", LayoutIds.header_with_page_title);
      sKeys.put("layout/item_binge_watching_0", LayoutIds.item_binge_watching);
      sKeys.put("layout/item_create_profile_0", LayoutIds.item_create_profile);
      sKeys.put("layout/item_diagnostic_0", LayoutIds.item_diagnostic);
      sKeys.put("layout/item_playback_live_epg_0", LayoutIds.item_playback_live_epg);
      sKeys.put("layout/item_playback_recommendation_0", LayoutIds.item_playback_recommendation);
      sKeys.put("layout/item_profile_0", LayoutIds.item_profile);
      sKeys.put("layout/item_profile_avatar_0", LayoutIds.item_profile_avatar);
      sKeys.put("layout/item_profile_main_menu_0", LayoutIds.item_profile_main_menu);
      sKeys.put("layout/item_profile_no_avatar_0", LayoutIds.item_profile_no_avatar);
      sKeys.put("layout/loading_card_0", LayoutIds.loading_card);
      sKeys.put("layout/loading_view_0", LayoutIds.loading_view);
      sKeys.put("layout/login_code_activity_0", LayoutIds.login_code_activity);
      sKeys.put("layout/main_activity_0", LayoutIds.main_activity);
      sKeys.put("layout/main_menu_item_0", LayoutIds.main_menu_item);
      sKeys.put("layout/main_section_item_card_0", LayoutIds.main_section_item_card);
      sKeys.put("layout/modal_change_pin_0", LayoutIds.modal_change_pin);
      sKeys.put("layout/modal_dialog_0", LayoutIds.modal_dialog);
      sKeys.put("layout/modal_gdpr_0", LayoutIds.modal_gdpr);
      sKeys.put("layout/modal_pin_0", LayoutIds.modal_pin);
      sKeys.put("layout/my_account_details_0", LayoutIds.my_account_details);
      sKeys.put("layout/my_account_details_list_item_0", LayoutIds.my_account_details_list_item);
      sKeys.put("layout/my_account_payments_fragment_0", LayoutIds.my_account_payments_fragment);
      sKeys.put("layout/my_account_payments_item_0", LayoutIds.my_account_payments_item);
      sKeys.put("layout/my_account_payments_item_header_0", LayoutIds.my_account_payments_item_header);
      sKeys.put("layout/my_account_subscriptions_item_0", LayoutIds.my_account_subscriptions_item);
      sKeys.put("layout/my_account_subscriptions_item_header_0", LayoutIds.my_account_subscriptions_item_header);
      sKeys.put("layout/payment_method_item_0", LayoutIds.payment_method_item);
      sKeys.put("layout/plan_item_0", LayoutIds.plan_item);
      sKeys.put("layout/playback2_channel_list_card_0", LayoutIds.playback2_channel_list_card);
      sKeys.put("layout/playback2_dvb_fragment_tv_input_0", LayoutIds.playback2_dvb_fragment_tv_input);
      sKeys.put("layout/playback2_dvb_fragment_tv_service_0", LayoutIds.playback2_dvb_fragment_tv_service);
      sKeys.put("layout/playback2_ott_fragment_0", LayoutIds.playback2_ott_fragment);
      sKeys.put("layout/playback2_start_from_bookmark_dialog_0", LayoutIds.playback2_start_from_bookmark_dialog);
      sKeys.put("layout/playback_controls_fragment_0", LayoutIds.playback_controls_fragment);
      sKeys.put("layout/player_adult_confirmation_dialog_fragment_0", LayoutIds.player_adult_confirmation_dialog_fragment);
      sKeys.put("layout/rasp_detail_fragment_0", LayoutIds.rasp_detail_fragment);
      sKeys.put("layout/seasons_horizontal_item_0", LayoutIds.seasons_horizontal_item);
      sKeys.put("layout/section_detail_overview_0", LayoutIds.section_detail_overview);
      sKeys.put("layout/sidepanel_list_0", LayoutIds.sidepanel_list);
      sKeys.put("layout/simple_episode_card_item_0", LayoutIds.simple_episode_card_item);
      sKeys.put("layout/simple_season_item_0", LayoutIds.simple_season_item);
      sKeys.put("layout/top_bar_fragment_0", LayoutIds.top_bar_fragment);
      sKeys.put("layout/tvp_fragment_catalog_0", LayoutIds.tvp_fragment_catalog);
    }
  }

  /**
   * Translates a binding variable id into its name using the single-entry table below.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all". SparseArray.get returns null for any other id, and that null is returned
    // to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the only binding variable name kept by this mapper, under id 0, and the capacity of 1
   * matches that single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Put when InnerBrLookup is first used, which is the first call to convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }
}
