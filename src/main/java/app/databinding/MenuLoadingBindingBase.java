/*
 * Holds the four views of the menu loading layout and the two Boolean inputs that a subclass reads
 * when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import pl.draribex.mobile.tv.ui.gui.core.menu.MenuNavigationView;
import pl.draribex.mobile.tv.ui.gui.view.LoadingView;

public abstract class MenuLoadingBindingBase extends ViewDataBinding {
  public final View focusView;
  public final FrameLayout frame;
  public final LoadingView loadingView;
  public final MenuNavigationView navigationView;

  /**
   * Nullable; the subclass binds null as false.
   */
  public Boolean focusable;

  public Boolean loading;

  public MenuLoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View focusView, FrameLayout frame, LoadingView loadingView,
      MenuNavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusView = focusView;
    this.frame = frame;
    this.loadingView = loadingView;
    this.navigationView = navigationView;
  }
}
