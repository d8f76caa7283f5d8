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

/**
 * Holds view references only. Unlike the other bindings here, this one receives rootLayout as a
 * constructor argument.
 */
public abstract class MyListBinding extends ViewDataBinding {
  public final FrameLayout headerFrame;

  public final Guideline headerGuideline;

  public final MaterialButton actionButton;

  public final FrameLayout contentFrame;

  public final Guideline startGuideline;

  public final Guideline centerGuideline;

  public final Guideline endGuideline;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final ViewPagerContainer viewPager;

  public MyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerFrame, Guideline headerGuideline, MaterialButton actionButton,
      FrameLayout contentFrame, Guideline startGuideline, Guideline centerGuideline,
      Guideline endGuideline, ConstraintLayout rootLayout, TextView titleText,
      ViewPagerContainer viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFrame = headerFrame;
    this.headerGuideline = headerGuideline;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * The root is inflated with no parent and is not attached. The caller must add it to a
   * container.
   */
  public static MyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root element of
    // fragment_my_list.
    return (MyListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_my_list, null, false, component);
  }
}
