/*
 * Base binding for a recommendation item with a thumbnail image, a title text and a bindable
 * PlaybackRecommendation. Callers create it through inflate, which inflates the
 * item_playback_recommendation layout and casts the resulting binding to this type. Item data then
 * arrives through setItem, which a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.PlaybackRecommendation;

public abstract class PlaybackRecommendationBinding extends ViewDataBinding {

  /**
   * This field is mutable and starts out null, and it changes only when a subclass's setItem
   * assigns it.
   */
  @Bindable
  public PlaybackRecommendation mItem;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  public PlaybackRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setItem(@Nullable PlaybackRecommendation item);

  @NonNull
  public static PlaybackRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout's binding is of this type. Whether the view joins root depends
    // on attachToRoot.
    return (PlaybackRecommendationBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_playback_recommendation, root, attachToRoot, component);
  }
}
