/*
 * Abstract binding for a grid card made of an aspect-ratio image, a container, a carousel progress
 * bar and a title, driven by a ProgramItem. The static inflate overloads create the concrete
 * binding through ViewDataBinding.inflateInternal. Callers pass the item through setItem, and a
 * subclass maps it onto the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.core.CarouselProgressBar;
import pl.draribex.mobile.tv.ui.model.ProgramItem;
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;

public abstract class GridItemCardBinding extends ViewDataBinding {
  /**
   * Item last passed to setItem; it is null until set.
   */
  public ProgramItem mItem;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CarouselProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The views arrive already found; the constructor only assigns them to the final fields.
   */
  public GridItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView image, RelativeLayout container, CarouselProgressBar progressBar,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @NonNull
  public static GridItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the grid card layout and returns its registered binding class.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.grid_item_card, root, attachToRoot, component);
  }

  /**
   * Subclasses decide how the ProgramItem fills the image, progress and title.
   */
  public abstract void setItem(ProgramItem item);
}
