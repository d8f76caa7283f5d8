/*
 * Abstract binding whose root view is a CoreHorizontalGridView for seasons. It has no bindable
 * variables. The static inflate overloads create the concrete binding through
 * ViewDataBinding.inflateInternal, and the constructor stores the grid once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import pl.galverex.androidtv.catalog.ui.core.CoreHorizontalGridView;

public abstract class SeasonsHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final CoreHorizontalGridView seasonsGrid;

  public SeasonsHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoreHorizontalGridView seasonsGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonsGrid = seasonsGrid;
  }

  @NonNull
  public static SeasonsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the seasons item layout and returns its registered binding class.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.seasons_horizontal_item, root, attachToRoot, component);
  }
}
