/*
 * Holds a container and an inner layout for the more card, with a MoreUiModel field that the
 * subclass's setCardInteriorModel fills. No getter is declared.
 */
package app.catalog.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalog.MoreUiModel;

public abstract class MoreCardInteriorBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ConstraintLayout interiorView;

  /**
   * Null until setCardInteriorModel runs.
   */
  public MoreUiModel mCardInteriorModel;

  public MoreCardInteriorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout interiorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.interiorView = interiorView;
  }

  public abstract void setCardInteriorModel(MoreUiModel cardInteriorModel);
}
