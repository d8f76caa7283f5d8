/*
 * Connects the catalog module's layouts to their data-binding classes. Each layout has three
 * matching entries: a tag string in CatalogLayoutIdMap pointing to its LayoutIds value, that value
 * in layoutIds pointing to a local number from 1 to 38, and a switch case on that number. The case
 * checks the root view's tag and builds the binding. getLayoutId turns a tag into the LayoutIds
 * value, which getDataBinder then turns into a binding. collectDependencies adds the base adapters
 * mapper as a further source.
 */
package pl.galverex.androidtv.catalog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalog.binding.BannerCatalogViewPagerBindingImpl;
import app.catalog.binding.BannerSectionBindingImpl;
import app.catalog.binding.BillboardCatalogItemBindingImpl;
import app.catalog.binding.BillboardCatalogSectionBindingImpl;
import app.catalog.binding.CardContainerBinding;
import app.catalog.binding.CardSupportingMediaBinding;
import app.catalog.binding.CatalogBinding;
import app.catalog.binding.CatalogItemCardBinding;
import app.catalog.binding.CatalogItemCardIndicatorBindingImpl;
import app.catalog.binding.DateButtonBindingImpl;
import app.catalog.binding.DaySelectionBinding;
import app.catalog.binding.EmptySectionBindingImpl;
import app.catalog.binding.EpgChannelBindingImpl;
import app.catalog.binding.EpgCurrentTimeBindingImpl;
import app.catalog.binding.EpgFragmentBindingImpl;
import app.catalog.binding.EpgItemBindingImpl;
import app.catalog.binding.EpgTimelineDividerBindingImpl;
import app.catalog.binding.GridSectionHeaderBinding;
import app.catalog.binding.GridWithTabsSectionBindingImpl;
import app.catalog.binding.GridWithTabsShimmerItemsBindingImpl;
import app.catalog.binding.GridWithoutTabsSectionBindingImpl;
import app.catalog.binding.ImageCardBindingImpl;
import app.catalog.binding.ItemTitleMetaBindingImpl;
import app.catalog.binding.LiveResultItemCardBinding;
import app.catalog.binding.MoreCardBindingImpl;
import app.catalog.binding.MoreCardInteriorBindingImpl;
import app.catalog.binding.OneLineCatalogViewPagerBindingImpl;
import app.catalog.binding.OneLineCircleBindingImpl;
import app.catalog.binding.OneLineIndicatorBindingImpl;
import app.catalog.binding.OneLineWithIndicatorBindingImpl;
import app.catalog.binding.PaginationGridCatalogItemCardBindingImpl;
import app.catalog.binding.ShimmerItemBindingImpl;
import app.catalog.binding.SortingButtonBindingImpl;
import app.catalog.binding.SortingDialogBindingImpl;
import app.catalog.binding.TvSchedulingSectionBindingImpl;
import app.catalog.binding.TwoLineCatalogSectionBindingImpl;
import app.catalog.binding.TwoLineWithLogoCatalogSectionBindingImpl;
import app.catalog.binding.ViewPagerCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each LayoutIds value to a local number from 1 to 38 for the switch in getDataBinder; 38
   * is only the starting capacity. The numbers follow the alphabetical order of the layout names.
   * A new layout needs its number here, a tag in CatalogLayoutIdMap and a matching case, or
   * getDataBinder will return null for it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(38);

  public static class CatalogLayoutIdMap {
    /**
     * Maps a root view tag string to the LayoutIds value for that layout. As a nested class, it is
     * loaded and filled on the first getLayoutId call, not when the outer mapper class is loaded.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(38);

    static {
      // Each key is the layout name written as "layout/<name>_0", the same string the switch in
      // getDataBinder expects on the view. This keeps getLayoutId and getDataBinder in agreement
      // on every entry.
      layoutIdsByName.put("layout/banner_catalog_section_0", LayoutIds.banner_catalog_section);
      layoutIdsByName.put("layout/banner_catalog_view_pager_0", LayoutIds.banner_catalog_view_pager);
      layoutIdsByName.put("layout/billboard_catalog_item_0", LayoutIds.billboard_catalog_item);
      layoutIdsByName.put("layout/billboard_catalog_section_0", LayoutIds.billboard_catalog_section);
      layoutIdsByName.put("layout/card_0", LayoutIds.card);
      layoutIdsByName.put("layout/card_media_0", LayoutIds.card_media);
      layoutIdsByName.put("layout/card_supporting_text_0", LayoutIds.card_supporting_text);
      layoutIdsByName.put("layout/card_supporting_text_shimmer_0", LayoutIds.card_supporting_text_shimmer);
      layoutIdsByName.put("layout/catalog_item_card_0", LayoutIds.catalog_item_card);
      layoutIdsByName.put("layout/catalog_item_card_indicator_0", LayoutIds.catalog_item_card_indicator);
      layoutIdsByName.put("layout/catalog_more_item_card_0", LayoutIds.catalog_more_item_card);
      layoutIdsByName.put("layout/circle_catalog_item_card_0", LayoutIds.circle_catalog_item_card);
      layoutIdsByName.put("layout/circle_catalog_more_item_card_0", LayoutIds.circle_catalog_more_item_card);
      layoutIdsByName.put("layout/empty_section_catalog_0", LayoutIds.empty_section_catalog);
      layoutIdsByName.put("layout/epg_current_time_0", LayoutIds.epg_current_time);
      layoutIdsByName.put("layout/epg_time_item_0", LayoutIds.epg_time_item);
      layoutIdsByName.put("layout/epg_view_0", LayoutIds.epg_view);
      // For example, getLayoutId("layout/fragment_catalog_0") returns LayoutIds.fragment_catalog
      // through this entry.
      layoutIdsByName.put("layout/fragment_catalog_0", LayoutIds.fragment_catalog);
      layoutIdsByName.put("layout/grid_search_live_result_item_card_0", LayoutIds.grid_search_live_result_item_card);
      layoutIdsByName.put("layout/grid_with_tabs_section_item_0", LayoutIds.grid_with_tabs_section_item);
      layoutIdsByName.put("layout/grid_without_tabs_catalog_section_item_0", LayoutIds.grid_without_tabs_catalog_section_item);
      layoutIdsByName.put("layout/item_epg_row_0", LayoutIds.item_epg_row);
      layoutIdsByName.put("layout/item_epg_row_item_0", LayoutIds.item_epg_row_item);
      layoutIdsByName.put("layout/item_epg_section_0", LayoutIds.item_epg_section);
      layoutIdsByName.put("layout/item_select_date_epg_0", LayoutIds.item_select_date_epg);
      layoutIdsByName.put("layout/one_line_catalog_view_pager_0", LayoutIds.one_line_catalog_view_pager);
      layoutIdsByName.put("layout/one_line_circle_catalog_0", LayoutIds.one_line_circle_catalog);
      layoutIdsByName.put("layout/one_line_with_indicator_catalog_0", LayoutIds.one_line_with_indicator_catalog);
      layoutIdsByName.put("layout/one_line_with_indicator_small_catalog_0", LayoutIds.one_line_with_indicator_small_catalog);
      layoutIdsByName.put("layout/pagination_grid_catalog_item_card_0", LayoutIds.pagination_grid_catalog_item_card);
      layoutIdsByName.put("layout/section_detail_grid_0", LayoutIds.section_detail_grid);
      layoutIdsByName.put("layout/select_date_epg_dialog_0", LayoutIds.select_date_epg_dialog);
      layoutIdsByName.put("layout/shimmer_grid_with_tabs_section_item_0", LayoutIds.shimmer_grid_with_tabs_section_item);
      layoutIdsByName.put("layout/sorting_button_0", LayoutIds.sorting_button);
      layoutIdsByName.put("layout/sorting_dialog_0", LayoutIds.sorting_dialog);
      layoutIdsByName.put("layout/two_line_catalog_section_0", LayoutIds.two_line_catalog_section);
      layoutIdsByName.put("layout/two_line_with_logo_catalog_section_0", LayoutIds.two_line_with_logo_catalog_section);
      layoutIdsByName.put("layout/view_pager_card_0", LayoutIds.view_pager_card);
    }
  }

  static {
    // Runs once when the outer class is loaded, so layoutIds is full before any getDataBinder call
    // on an instance.
    layoutIds.put(LayoutIds.banner_catalog_section, 1);
    layoutIds.put(LayoutIds.banner_catalog_view_pager, 2);
    layoutIds.put(LayoutIds.billboard_catalog_item, 3);
    layoutIds.put(LayoutIds.billboard_catalog_section, 4);
    // card, card_media and card_supporting_text are separate keys. Every local number here is
    // distinct, which the switch relies on: a repeated number would send two layouts to the same
    // case.
    layoutIds.put(LayoutIds.card, 5);
    layoutIds.put(LayoutIds.card_media, 6);
    layoutIds.put(LayoutIds.card_supporting_text, 7);
    layoutIds.put(LayoutIds.card_supporting_text_shimmer, 8);
    layoutIds.put(LayoutIds.catalog_item_card, 9);
    layoutIds.put(LayoutIds.catalog_item_card_indicator, 10);
    layoutIds.put(LayoutIds.catalog_more_item_card, 11);
    layoutIds.put(LayoutIds.circle_catalog_item_card, 12);
    layoutIds.put(LayoutIds.circle_catalog_more_item_card, 13);
    layoutIds.put(LayoutIds.empty_section_catalog, 14);
    // epg_current_time gets 15, the only number that both getDataBinder overloads handle.
    layoutIds.put(LayoutIds.epg_current_time, 15);
    layoutIds.put(LayoutIds.epg_time_item, 16);
    layoutIds.put(LayoutIds.epg_view, 17);
    // Example: a view inflated from fragment_catalog comes with LayoutIds.fragment_catalog, which
    // this entry turns into 18. Case 18 below then returns a CatalogBinding once the tag matches.
    layoutIds.put(LayoutIds.fragment_catalog, 18);
    layoutIds.put(LayoutIds.grid_search_live_result_item_card, 19);
    layoutIds.put(LayoutIds.grid_with_tabs_section_item, 20);
    layoutIds.put(LayoutIds.grid_without_tabs_catalog_section_item, 21);
    layoutIds.put(LayoutIds.item_epg_row, 22);
    layoutIds.put(LayoutIds.item_epg_row_item, 23);
    layoutIds.put(LayoutIds.item_epg_section, 24);
    layoutIds.put(LayoutIds.item_select_date_epg, 25);
    layoutIds.put(LayoutIds.one_line_catalog_view_pager, 26);
    layoutIds.put(LayoutIds.one_line_circle_catalog, 27);
    layoutIds.put(LayoutIds.one_line_with_indicator_catalog, 28);
    layoutIds.put(LayoutIds.one_line_with_indicator_small_catalog, 29);
    layoutIds.put(LayoutIds.pagination_grid_catalog_item_card, 30);
    layoutIds.put(LayoutIds.section_detail_grid, 31);
    layoutIds.put(LayoutIds.select_date_epg_dialog, 32);
    layoutIds.put(LayoutIds.shimmer_grid_with_tabs_section_item, 33);
    layoutIds.put(LayoutIds.sorting_button, 34);
    layoutIds.put(LayoutIds.sorting_dialog, 35);
    layoutIds.put(LayoutIds.two_line_catalog_section, 36);
    layoutIds.put(LayoutIds.two_line_with_logo_catalog_section, 37);
    // view_pager_card takes the last number, 38. A new layout would need an unused number, and the
    // SparseIntArray grows past its initial capacity as needed.
    layoutIds.put(LayoutIds.view_pager_card, 38);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is listed, so the library can also consult it for layouts or
    // binding ids this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in layoutIds reads as 0. That skips the tag check and the switch and ends
    // in null, so layouts from other modules are not rejected here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this mapper owns, so views for other modules' layouts need no
      // tag to pass through.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag throws a RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case requires the exact tag for its layout. A view inflated from one layout but
      // passed with another layout's id fails the equals check and throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/banner_catalog_section_0".equals(tag)) {
            return new BannerSectionBindingImpl(component, view);
          }
          // equals is called on the string literal, so a tag of any type is compared without a
          // cast. A non-String tag never matches and ends here, with the tag printed in the
          // message.
          throw new IllegalArgumentException("The tag for banner_catalog_section is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/banner_catalog_view_pager_0".equals(tag)) {
            return new BannerCatalogViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_catalog_view_pager is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/billboard_catalog_item_0".equals(tag)) {
            return new BillboardCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for billboard_catalog_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/billboard_catalog_section_0".equals(tag)) {
            return new BillboardCatalogSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for billboard_catalog_section is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/card_0".equals(tag)) {
            // Example trace: layoutId LayoutIds.card gives 5, the tag must be "layout/card_0", and
            // the result is a CardSupportingMediaBinding built on that view.
            return new CardSupportingMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/card_media_0".equals(tag)) {
            return new CardContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/card_supporting_text_0".equals(tag)) {
            return new ItemTitleMetaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_supporting_text is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/card_supporting_text_shimmer_0".equals(tag)) {
            return new ShimmerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_supporting_text_shimmer is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/catalog_item_card_0".equals(tag)) {
            // Case 9 returns CatalogItemCardBinding, while case 10 returns
            // CatalogItemCardIndicatorBindingImpl. Their tags differ only before "_0", so the full
            // equals comparison keeps them apart.
            return new CatalogItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_item_card is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/catalog_item_card_indicator_0".equals(tag)) {
            return new CatalogItemCardIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_item_card_indicator is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/catalog_more_item_card_0".equals(tag)) {
            return new MoreCardInteriorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_more_item_card is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/circle_catalog_item_card_0".equals(tag)) {
            return new ImageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_catalog_item_card is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/circle_catalog_more_item_card_0".equals(tag)) {
            return new MoreCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_catalog_more_item_card is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/empty_section_catalog_0".equals(tag)) {
            return new EmptySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_section_catalog is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/epg_current_time_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped as a one-element array. The array overload below passes its views through as
            // they are.
            return new EpgCurrentTimeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for epg_current_time is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/epg_time_item_0".equals(tag)) {
            return new EpgTimelineDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_time_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/epg_view_0".equals(tag)) {
            // A tag of "layout/epg_view_0" builds EpgFragmentBindingImpl. Any other tag, such as
            // "layout/epg_time_item_0", throws with a message naming epg_view.
            return new EpgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_view is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_catalog_0".equals(tag)) {
            return new CatalogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/grid_search_live_result_item_card_0".equals(tag)) {
            return new LiveResultItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_search_live_result_item_card is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/grid_with_tabs_section_item_0".equals(tag)) {
            return new GridWithTabsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_with_tabs_section_item is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/grid_without_tabs_catalog_section_item_0".equals(tag)) {
            return new GridWithoutTabsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_without_tabs_catalog_section_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_epg_row_0".equals(tag)) {
            // Cases 22 to 24 cover item_epg_row, item_epg_row_item and item_epg_section. Each is
            // reached only through its own LayoutIds value.
            return new EpgChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epg_row is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_epg_row_item_0".equals(tag)) {
            return new EpgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epg_row_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_epg_section_0".equals(tag)) {
            return new TvSchedulingSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epg_section is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_select_date_epg_0".equals(tag)) {
            return new DateButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_date_epg is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/one_line_catalog_view_pager_0".equals(tag)) {
            return new OneLineCatalogViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_line_catalog_view_pager is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/one_line_circle_catalog_0".equals(tag)) {
            return new OneLineCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_line_circle_catalog is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/one_line_with_indicator_catalog_0".equals(tag)) {
            return new OneLineWithIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_line_with_indicator_catalog is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/one_line_with_indicator_small_catalog_0".equals(tag)) {
            // one_line_with_indicator_catalog (28) and one_line_with_indicator_small_catalog (29)
            // have different tags and binding classes. Passing the wrong one of the two ids for a
            // view throws rather than building the other binding.
            return new OneLineIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_line_with_indicator_small_catalog is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/pagination_grid_catalog_item_card_0".equals(tag)) {
            return new PaginationGridCatalogItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pagination_grid_catalog_item_card is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/section_detail_grid_0".equals(tag)) {
            return new GridSectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_detail_grid is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/select_date_epg_dialog_0".equals(tag)) {
            // Case 32 builds a DaySelectionBinding for select_date_epg_dialog, while case 25
            // builds a DateButtonBindingImpl for item_select_date_epg.
            return new DaySelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_date_epg_dialog is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/shimmer_grid_with_tabs_section_item_0".equals(tag)) {
            return new GridWithTabsShimmerItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_grid_with_tabs_section_item is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/sorting_button_0".equals(tag)) {
            return new SortingButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sorting_button is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/sorting_dialog_0".equals(tag)) {
            return new SortingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sorting_dialog is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/two_line_catalog_section_0".equals(tag)) {
            return new TwoLineCatalogSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for two_line_catalog_section is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/two_line_with_logo_catalog_section_0".equals(tag)) {
            return new TwoLineWithLogoCatalogSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for two_line_with_logo_catalog_section is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/view_pager_card_0".equals(tag)) {
            // Last case, 38. The switch has no default, so a number from layoutIds without a case
            // would fall out to null.
            return new ViewPagerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for the id, because every local number from 1 to 38
    // either returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which keeps views[0] below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array go to the binding
      // without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only case 15, epg_current_time, has a multi-view form. Any other catalog id, for example
      // 18, passes the tag check and then falls out of the switch to null.
      switch(localizedLayoutId) {
        case  15: {
          if ("layout/epg_current_time_0".equals(tag)) {
            return new EpgCurrentTimeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for epg_current_time is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly; 0 also means an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The result is a LayoutIds value, the same key layoutIds uses, so it can be passed straight
    // to getDataBinder.
    Integer tmpVal = CatalogLayoutIdMap.layoutIdsByName.get(tag);
    // Unboxing happens only after the null check, so an absent tag yields 0 rather than a
    // NullPointerException. For "layout/card_0" the result is LayoutIds.card.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only binding id 0 has a name, "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Loaded on the first convertBrIdToString call, just as CatalogLayoutIdMap is loaded on the
     * first getLayoutId call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so the initial capacity of 1 is never exceeded here.
      sKeys.put(0, "_all");
    }
  }
}
