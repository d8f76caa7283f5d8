/*
 * Holds the views of the my-list screen as final fields: containers for the catalog preview and
 * the submenu, a sticky right action button, a titled view pager, and four guidelines that
 * position them. Unlike the other layouts here, the root ConstraintLayout is declared in this
 * abstract class. There are no variables, so the class only hands out view references. Its inflate
 * methods always create a detached tree with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;

import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer;

public abstract class MyListBinding extends ViewDataBinding {
  public final FrameLayout catalogPreviewContainer;

  public final Guideline horizontalGuideline;

  public final MaterialButton stickyRightActionButton;

  public final FrameLayout submenuContainer;

  public final Guideline verticalCenterGuideline;

  public final Guideline verticalRightGuideline;

  public final Guideline verticalStartGuideline;

  /**
   * Declared here rather than in a subclass, so callers can reach the root layout through this
   * abstract type.
   */
  public final ConstraintLayout rootLayout;

  public final TextView viewPagerTitle;

  public final ViewPagerContainer viewPagerView;

  /**
   * Stores exactly the views it is given; the ten arguments must follow this order, including the
   * four guidelines, which share one type.
   */
  public MyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout catalogPreviewContainer, Guideline horizontalGuideline, MaterialButton stickyRightActionButton,
      FrameLayout submenuContainer, Guideline verticalCenterGuideline, Guideline verticalRightGuideline,
      Guideline verticalStartGuideline, ConstraintLayout rootLayout, TextView viewPagerTitle,
      ViewPagerContainer viewPagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogPreviewContainer = catalogPreviewContainer;
    this.horizontalGuideline = horizontalGuideline;
    this.stickyRightActionButton = stickyRightActionButton;
    this.submenuContainer = submenuContainer;
    this.verticalCenterGuideline = verticalCenterGuideline;
    this.verticalRightGuideline = verticalRightGuideline;
    this.verticalStartGuideline = verticalStartGuideline;
    this.rootLayout = rootLayout;
    this.viewPagerTitle = viewPagerTitle;
    this.viewPagerView = viewPagerView;
  }

  /**
   * Uses the default component; no parent can be given, so the result is never attached at
   * inflation.
   */
  public static MyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false means the root's XML layout params get no parent to
    // resolve against, so whoever adds the root must supply them.
    return (MyListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_my_list, null, false, component);
  }
}
