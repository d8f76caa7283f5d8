/*
 * Keeps the date button and its container for a subclass that finds them in an inflated view. It
 * declares no data variable, so only the two views are exposed.
 */
package app.catalog.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DateButtonBinding extends ViewDataBinding {
  public final MaterialButton dateButton;

  public final ConstraintLayout container;

  public DateButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dateButton, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateButton = dateButton;
    this.container = container;
  }
}
