/*
 * Abstract binding for a detail overview section made of a title, a description, a down-indicator
 * image and a ConstraintLayout root. It has no bindable variables, so callers set the text and the
 * indicator directly on the exposed views. The static inflate overloads create the concrete
 * binding through ViewDataBinding.inflateInternal, and the constructor stores each view once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class SectionDetailOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView sectionDetailDescription;

  @NonNull
  public final ImageView sectionDetailDownIndicator;

  /**
   * The root container is exposed here as a field alongside the other views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView sectionDetailTitle;

  /**
   * Views are positional, so the subclass must supply them in this order.
   */
  public SectionDetailOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView sectionDetailDescription, ImageView sectionDetailDownIndicator,
      ConstraintLayout rootLayout, AppCompatTextView sectionDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionDetailDescription = sectionDetailDescription;
    this.sectionDetailDownIndicator = sectionDetailDownIndicator;
    this.rootLayout = rootLayout;
    this.sectionDetailTitle = sectionDetailTitle;
  }

  @NonNull
  public static SectionDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the section detail overview layout and returns its registered binding class.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.section_detail_overview, root, attachToRoot, component);
  }
}
