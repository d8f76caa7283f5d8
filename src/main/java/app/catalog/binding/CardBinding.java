/*
 * Exposes the card layout's two ConstraintLayouts and two nested bindings, media and
 * supportingTextContainer, which give access to the views of included layouts. It has no
 * variables. Both inflate methods reach inflateInternal with R.layout.card, and the three-argument
 * form uses the default component.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.R;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardCardview;

  /**
   * media and supportingTextContainer are typed as binding classes, not views, so their own views are reached
   * through them.
   */
  @NonNull
  public final CardContainerBindingBase media;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Typed CardMediaBindingBase, while media is typed CardContainerBindingBase. Go by the declared
   * types when reaching views through either one.
   */
  @NonNull
  public final CardMediaBindingBase supportingTextContainer;

  /**
   * The nested bindings arrive already built; this constructor only stores the references.
   */
  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardCardview, CardContainerBindingBase media,
      ConstraintLayout cardLayout, CardMediaBindingBase supportingTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCardview = cardCardview;
    this.media = media;
    this.cardLayout = cardLayout;
    this.supportingTextContainer = supportingTextContainer;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller is responsible for adding the root view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card, root, attachToRoot, component);
  }
}
