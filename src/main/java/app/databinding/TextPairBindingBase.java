/*
 * Holds the single text view of the text pair layout and the model that the subclass binds into
 * it; the model field is public and assigned directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.header.HeaderWithMetadataModelUi;

public abstract class TextPairBindingBase extends ViewDataBinding {
  public final AppCompatTextView primaryText;
  public HeaderWithMetadataModelUi textPair;

  public TextPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
  }
}
