/*
 * Binds the channel row layout by locating its four named views and the root ConstraintLayout,
 * then registering itself on the root view. Its binding pass binds nothing from the view model.
 * Setting a ChannelRow only stores the reference, and executeBindings just clears the dirty flags
 * that invalidateAll raised.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.epg3.ChannelRow;
import pl.galverex.androidtv.catalog.epg.view.EpgHorizontalGridView;

public class EpgChannelBindingImpl extends EpgChannelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
     * because it is left for the root layout.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.channelImageViewContainer, 1);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.channelImageView, 2);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.channelLockImageView, 3);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.channelEpgGridView, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public EpgChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public EpgChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EpgHorizontalGridView) bindings[4]
                , (pl.galverex.androidtv.catalog.ui.ShimmerImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, then setRootTag stores this binding on
        // root so the view can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChannelRow viewModel) {
        // Raises no dirty bit and requests no rebind, because executeBindings reads no variable.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            // The value is cast, so an object that is not a ChannelRow throws ClassCastException;
            // any other id is reported as not handled.
            setViewModel((ChannelRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
