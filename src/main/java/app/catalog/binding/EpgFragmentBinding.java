/*
 * Holds typed references to the EPG fragment layout's views: the root and button containers, a
 * date selection button, a tab grid, a timeline grid, a current-time view, a scheduling grid, and
 * a set of shimmer views made up of a ShimmerFrameLayout, a ConstraintLayout and seven plain row
 * views. It declares only final fields and a constructor, which stores each view once. It has no
 * variables and no inflate helpers.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.galverex.androidtv.catalog.epg.view.EpgSectionGridView;
import pl.galverex.androidtv.catalog.epg.view.timeline.TimelineCurrentTime;
import pl.galverex.androidtv.catalog.epg.view.timeline.TimelineEpg;
import pl.galverex.androidtv.catalog.ui.ExtendedButton;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class EpgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonWithNLineContainer;

  @NonNull
  public final ConstraintLayout catalogShimmerConstraintLayout;

  @NonNull
  public final ExtendedButton dateEpgSelection;

  @NonNull
  public final TimelineCurrentTime epgCurrentTime;

  /**
   * The seven row fields are typed as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View epgRow1Shimmer;

  @NonNull
  public final View epgRow2Shimmer;

  @NonNull
  public final View epgRow3Shimmer;

  @NonNull
  public final View epgRow4Shimmer;

  @NonNull
  public final View epgRow5Shimmer;

  @NonNull
  public final View epgRow6Shimmer;

  @NonNull
  public final View epgRow7Shimmer;

  /**
   * A ShimmerFrameLayout from Facebook's shimmer library, which draws an animated shimmer over its
   * content.
   */
  @NonNull
  public final ShimmerFrameLayout epgRowsShimmer;

  @NonNull
  public final TimelineEpg epgTimelineGrid;

  @NonNull
  public final NLineHorizontalGridView epgsTabsHorizontalGridView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EpgSectionGridView tvSchedulingViewGridView;

  /**
   * The parameters are sorted by field name, not by layout slot. For example, rootLayout is the
   * fifteenth argument but is slot 0 in EpgFragmentBindingImpl, so match arguments by that class's
   * casts, not by position.
   */
  public EpgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonWithNLineContainer, ConstraintLayout catalogShimmerConstraintLayout,
      ExtendedButton dateEpgSelection, TimelineCurrentTime epgCurrentTime, View epgRow1Shimmer,
      View epgRow2Shimmer, View epgRow3Shimmer, View epgRow4Shimmer, View epgRow5Shimmer,
      View epgRow6Shimmer, View epgRow7Shimmer, ShimmerFrameLayout epgRowsShimmer,
      TimelineEpg epgTimelineGrid, NLineHorizontalGridView epgsTabsHorizontalGridView,
      ConstraintLayout rootLayout, EpgSectionGridView tvSchedulingViewGridView) {
    // ViewDataBinding needs the component, root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWithNLineContainer = buttonWithNLineContainer;
    this.catalogShimmerConstraintLayout = catalogShimmerConstraintLayout;
    this.dateEpgSelection = dateEpgSelection;
    this.epgCurrentTime = epgCurrentTime;
    this.epgRow1Shimmer = epgRow1Shimmer;
    this.epgRow2Shimmer = epgRow2Shimmer;
    this.epgRow3Shimmer = epgRow3Shimmer;
    this.epgRow4Shimmer = epgRow4Shimmer;
    this.epgRow5Shimmer = epgRow5Shimmer;
    this.epgRow6Shimmer = epgRow6Shimmer;
    this.epgRow7Shimmer = epgRow7Shimmer;
    this.epgRowsShimmer = epgRowsShimmer;
    this.epgTimelineGrid = epgTimelineGrid;
    this.epgsTabsHorizontalGridView = epgsTabsHorizontalGridView;
    this.rootLayout = rootLayout;
    this.tvSchedulingViewGridView = tvSchedulingViewGridView;
  }
}
