/*
 * Abstract holder for a progress overlay: a FrameLayout root and a circular progress bar, both
 * stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.draribex.mobile.tv.ui.gui.core.CoreCircularProgressBar;

public abstract class ProgressOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CoreCircularProgressBar progressBar;

  /**
   * Both views arrive already found; nothing is looked up here.
   */
  public ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, CoreCircularProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }
}
