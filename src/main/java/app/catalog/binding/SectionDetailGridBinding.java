/*
 * Exposes the section detail grid layout's container, title text, a ConstraintLayout Group, a
 * GridSectionView and an ImageView, plus one viewModel variable of type HeadedGridSectionUiModel.
 * setViewModel is abstract and left to the subclass, while getViewModel reads mViewModel back.
 * Both inflate methods reach inflateInternal with R.layout.section_detail_grid.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.R;
import pl.galverex.androidtv.catalog.ui.core.GridSectionView;

import app.ui.grid.HeadedGridSectionUiModel;

public abstract class SectionDetailGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout gridSectionContainer;

  @NonNull
  public final AppCompatTextView gridSectionDetailTitle;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references together.
   * Which views those are is set in the layout.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final GridSectionView gridSectionView;

  @NonNull
  public final ImageView image_channel;

  /**
   * Holds the last value stored by the subclass's setViewModel; it is null until one is set.
   */
  public HeadedGridSectionUiModel mViewModel;

  public SectionDetailGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout gridSectionContainer, AppCompatTextView gridSectionDetailTitle, Group contentGroup,
      GridSectionView gridSectionView, ImageView image_channel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridSectionContainer = gridSectionContainer;
    this.gridSectionDetailTitle = gridSectionDetailTitle;
    this.contentGroup = contentGroup;
    this.gridSectionView = gridSectionView;
    this.image_channel = image_channel;
  }

  /**
   * Implementations are expected to write mViewModel, which is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable HeadedGridSectionUiModel viewModel);

  @Nullable
  public HeadedGridSectionUiModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionDetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionDetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed through unchanged, and null is accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.section_detail_grid, root, attachToRoot, component);
  }
}
