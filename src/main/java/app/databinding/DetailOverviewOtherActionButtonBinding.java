/*
 * Declares the views of the other-action-button layout, a Material button and a Flow helper, and
 * the ActionItem shown in them. The static inflate helpers build a concrete binding from that
 * layout resource. setItem, left to the subclass, is where a new item enters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.epg2.ActionItem;
import app.res.LayoutIds;

public abstract class DetailOverviewOtherActionButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final Flow flow;

    /**
     * The last item passed to setItem, read by executeBindings on each pass. It may be null.
     */
    public ActionItem item;

    public DetailOverviewOtherActionButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, Flow flow) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.flow = flow;
    }

    public abstract void setItem(ActionItem item);

    public static DetailOverviewOtherActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need not pass one.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailOverviewOtherActionButtonBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<DetailOverviewOtherActionButtonBinding>inflateInternal(inflater, LayoutIds.detail_overview_other_action_button, root, attachToRoot, bindingComponent);
    }
}
