/*
 * Holds the container, header and grid list of the vertical grid layout as final fields, which a
 * subclass passes in after locating the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ui.core.CoreVerticalGridView;

public abstract class VerticalGridBindingBase extends ViewDataBinding {
  public final LinearLayout container;
  public final AppCompatTextView header;
  public final CoreVerticalGridView list;

  public VerticalGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView header, CoreVerticalGridView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.list = list;
  }
}
