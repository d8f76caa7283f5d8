/*
 * Holds typed references to a dialog layout's views: a linear layout container, a nested scroll
 * view, positive and negative buttons, and a message text view. It also carries a bindable
 * ModalDialogUiModel field. The constructor stores the views in final fields, while the model
 * field stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;

public abstract class ModalDialogBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final AppCompatTextView message;

    /**
     * Unlike the view fields, this field is mutable and starts out null, and nothing in this class
     * sets it.
     */
    @Bindable
    public ModalDialogUiModel mModel;

    /**
     * The two buttons share a type, so a swapped call would compile, and callers must keep the
     * parameter order.
     */
    public ModalDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout container, NestedScrollView scrollView,
                                  MaterialButton positiveButton, MaterialButton negativeButton,
                                  AppCompatTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
    }
}
