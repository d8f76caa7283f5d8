/*
 * Abstract holder for a product detail layout made of a progress bar, a button, five text views
 * (title, subtitle, description, info, footer) and three guidelines. It has no bindable variables
 * and no inflate helpers, so instances come only from subclasses that pass in views they have
 * already located. The constructor stores each view in a final field, and the fields stay the same
 * for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Start, end and bottom guidelines only position other views; nothing is bound to them.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Views are positional, so a subclass must pass them in exactly this order.
   */
  public ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Guideline startGuideline, MaterialButton button,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, AppCompatTextView infoText, AppCompatTextView footerText,
      Guideline endGuideline, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.startGuideline = startGuideline;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.infoText = infoText;
    this.footerText = footerText;
    this.endGuideline = endGuideline;
    this.bottomGuideline = bottomGuideline;
  }
}
