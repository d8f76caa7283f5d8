/*
 * Holds typed references to the four views of the media card layout, which the constructor assigns
 * once. Subclasses resolve the views and pass them in, along with the root and local field count
 * that go to ViewDataBinding.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardMediaBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final AppCompatImageView mediaIcon;
    @NonNull
    public final ConstraintLayout mediaContainer;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Views are taken by position, with primaryText first, in a different order from the field
     * declarations.
     */
    public CardMediaBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull AppCompatTextView primaryText, @NonNull AppCompatImageView mediaIcon, @NonNull ConstraintLayout mediaContainer, @NonNull AppCompatTextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.mediaIcon = mediaIcon;
        this.mediaContainer = mediaContainer;
        this.secondaryText = secondaryText;
    }

}
