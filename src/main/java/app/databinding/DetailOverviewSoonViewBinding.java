/*
 * Declares the views of the soon-view layout, a Material button and a Flow helper, and the
 * ActionItem shown in them. A subclass implements setItem and the binding. The static inflate
 * helpers build an instance from that layout resource.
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

public abstract class DetailOverviewSoonViewBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final Flow flow;

    /**
     * Holds the item most recently given to setItem. It may be null.
     */
    public ActionItem item;

    public DetailOverviewSoonViewBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, Flow flow) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.flow = flow;
    }

    public abstract void setItem(ActionItem item);

    public static DetailOverviewSoonViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailOverviewSoonViewBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id fixes which layout file is inflated. attachToRoot decides whether the new
        // view is added to root at once.
        return ViewDataBinding.<DetailOverviewSoonViewBinding>inflateInternal(inflater, LayoutIds.detail_overview_soon_view, root, attachToRoot, bindingComponent);
    }
}
