/*
 * Base binding for the account payments fragment, keeping references to its list, empty-state
 * text, progress indicator and error view. Static inflate methods build it from the payments
 * fragment layout, optionally attaching it to a given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.error.ErrorView;

public abstract class PaymentsBaseBinding extends ViewDataBinding {

    public final AppCompatTextView noPaymentsText;

    public final ErrorView ordersErrorView;

    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView recyclerView;

    /**
     * Stores the views exactly as passed; PaymentsBinding supplies them from slots 2, 4, 3 and 1
     * to match this parameter order.
     */
    public PaymentsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView noPaymentsText, ErrorView ordersErrorView,
        CircularProgressIndicator progressIndicator, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noPaymentsText = noPaymentsText;
        this.ordersErrorView = ordersErrorView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }

    public static PaymentsBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component; the deprecated overload takes it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentsBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return (PaymentsBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.my_account_payments_fragment, root, attachToRoot, component);
    }
}
