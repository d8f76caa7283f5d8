/*
 * Declares the binding for a "more" card. It holds the root product card layout and its inner
 * frame as final fields set once in the constructor, and leaves storing the MoreUiModel to a
 * subclass through setViewModel.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.catalog.MoreUiModel;

public abstract class MoreCardBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final androidx.constraintlayout.widget.ConstraintLayout productCard;

    public MoreUiModel mViewModel;

    public MoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , androidx.constraintlayout.widget.ConstraintLayout productCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.productCard = productCard;
    }

    public abstract void setViewModel(MoreUiModel ViewModel);

}
