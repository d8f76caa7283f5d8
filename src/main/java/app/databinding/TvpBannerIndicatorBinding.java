/*
 * Holds typed views for a banner layout with play and details buttons, an inner indicator layout
 * and two guidelines, and it is built without the data binding runtime. inflate creates the layout
 * detached, adds it to the parent if asked, and hands the root to bind. bind looks up the five
 * required children by ID in a fixed order and builds the holder only when all of them are found.
 * The first missing child aborts the lookup, and its resource name goes into a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.button.MaterialButton;

public final class TvpBannerIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerIndicator;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final Guideline tvpBannerStartGuideline;

  @NonNull
  public final Guideline tvpBannerTopGuideline;

  public TvpBannerIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerIndicator, @NonNull MaterialButton detailsButton,
      @NonNull MaterialButton playButton, @NonNull Guideline tvpBannerStartGuideline,
      @NonNull Guideline tvpBannerTopGuideline) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.detailsButton = detailsButton;
    this.playButton = playButton;
    this.tvpBannerStartGuideline = tvpBannerStartGuideline;
    this.tvpBannerTopGuideline = tvpBannerTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, which bind takes from the view it was given.
    return rootView;
  }

  @NonNull
  public static TvpBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets bind run on the inflated
    // root rather than on the parent, which inflate returns when it attaches.
    View root = inflater.inflate(LayoutIds.tvp_banner_with_indicator, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvpBannerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // missing ID. For example, if playButton is absent, id equals ResourceIds.playButton when
    // control reaches the throw.
    missingId: {
      id = ResourceIds.banner_indicator;
      ConstraintLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = ResourceIds.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = ResourceIds.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ResourceIds.tvp_banner_start_guideline;
      Guideline tvpBannerStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvpBannerStartGuideline == null) {
        break missingId;
      }

      id = ResourceIds.tvp_banner_top_guideline;
      Guideline tvpBannerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvpBannerTopGuideline == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeed. The cast requires the root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new TvpBannerIndicatorBinding((ConstraintLayout) rootView, bannerIndicator,
          detailsButton, playButton, tvpBannerStartGuideline, tvpBannerTopGuideline);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
