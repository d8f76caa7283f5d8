/*
 * Gives typed, final access to the views of the billboard catalog item layout: a button, a shimmer
 * image, two text views, the root ConstraintLayout and six guidelines. It declares no binding
 * variables, so its only job is to hold view references. A subclass resolves the views and passes
 * them to the constructor, which stores each one once. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.billboard_catalog_item; the three-argument form
 * supplies the default component.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.galverex.androidtv.catalog.R;
import pl.galverex.androidtv.catalog.ui.ShimmerImageView;

public abstract class BillboardCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton billboardButton;

  @NonNull
  public final ShimmerImageView billboardImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView catalogMovieLead;

  @NonNull
  public final AppCompatTextView catalogMovieTitle;

  @NonNull
  public final Guideline colorLogoEndGuideline;

  @NonNull
  public final Guideline imageGuidelineBottom;

  @NonNull
  public final Guideline imageGuidelineStart;

  @NonNull
  public final Guideline titleGuidelineEnd;

  @NonNull
  public final Guideline titleGuidelineTop;

  @NonNull
  public final Guideline titleInnerEndGuideline;

  /**
   * Views arrive already resolved and are stored in the order given, so a subclass must pass them
   * in exactly this parameter order. _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  public BillboardCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton billboardButton, ShimmerImageView billboardImageView,
      ConstraintLayout rootLayout, AppCompatTextView catalogMovieLead,
      AppCompatTextView catalogMovieTitle, Guideline colorLogoEndGuideline,
      Guideline imageGuidelineBottom, Guideline imageGuidelineStart, Guideline titleGuidelineEnd,
      Guideline titleGuidelineTop, Guideline titleInnerEndGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billboardButton = billboardButton;
    this.billboardImageView = billboardImageView;
    this.rootLayout = rootLayout;
    this.catalogMovieLead = catalogMovieLead;
    this.catalogMovieTitle = catalogMovieTitle;
    this.colorLogoEndGuideline = colorLogoEndGuideline;
    this.imageGuidelineBottom = imageGuidelineBottom;
    this.imageGuidelineStart = imageGuidelineStart;
    this.titleGuidelineEnd = titleGuidelineEnd;
    this.titleGuidelineTop = titleGuidelineTop;
    this.titleInnerEndGuideline = titleInnerEndGuideline;
  }

  @NonNull
  public static BillboardCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillboardCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the inflated view is added to
    // root, and with root null no parent layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.billboard_catalog_item, root, attachToRoot, component);
  }
}
