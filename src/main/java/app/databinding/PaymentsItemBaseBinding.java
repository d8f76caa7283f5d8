/*
 * Base binding for one row of the payments list, holding its title, date, amount and status texts,
 * three guidelines and the PaymentItem variable that drives them. Subclasses implement setItem,
 * and static inflate methods create the row from its item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment.PaymentItem;
import app.res.LayoutIds;

public abstract class PaymentsItemBaseBinding extends ViewDataBinding {

    public final AppCompatTextView amountText;

    public final Guideline bottomGuideline;

    public final AppCompatTextView dateText;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final AppCompatTextView statusText;

    public final AppCompatTextView titleText;

    /**
     * Set through a subclass's setItem; this class has no getter and never reads it.
     */
    public PaymentItem mItem;

    /**
     * A subclass must pass the views in this parameter order, title first and bottomGuideline
     * last.
     */
    public PaymentsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, Guideline startGuideline, Guideline endGuideline,
        AppCompatTextView dateText, AppCompatTextView amountText, AppCompatTextView statusText,
        Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.bottomGuideline = bottomGuideline;
    }

    public abstract void setItem(PaymentItem item);

    public static PaymentsItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component; with a parent root and attachToRoot false, the row
        // takes layout params from root but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentsItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (PaymentsItemBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.my_account_payments_item, root, attachToRoot, component);
    }
}
