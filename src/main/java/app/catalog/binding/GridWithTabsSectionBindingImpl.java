/*
 * Binds a grid section with tabs. While the view model's loading flag is true, it hides the
 * content group and shows the included shimmer placeholder. It passes the container to applyActive
 * with true when there is no tabs configuration or it is inactive. Changes arrive through
 * setViewModel, the registered ObservableBoolean and the included shimmer binding. Each of these
 * raises a dirty bit that executeBindings reads to pick which views to touch. The shimmer binding
 * is invalidated, checked for pending work and executed together with this one.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.grid.SortableGridSectionUiModel;
import tabs.TabsConfiguration;

@SuppressWarnings("WeakerAccess")
public class GridWithTabsSectionBindingImpl extends GridWithTabsSectionBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 loading flag changed, 0x2 included shimmer binding changed, 0x4 view model set,
     * 0x8 full invalidation.
     */
    public long dirtyFlags = -1;

    static {
        // Nine slots. Slot 0, the root, includes the shimmer items layout, whose binding lands in
        // slot 2.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"shimmer_grid_with_tabs_section_item"}, new int[]{2},
                new int[]{pl.galverex.androidtv.catalog.LayoutIds.shimmer_grid_with_tabs_section_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsTitle, 3);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.buttonWithNLineContainer, 4);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.sortingSelection, 5);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsHorizontalGridView, 6);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsVerticalGridView, 7);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsErrorView, 8);
    }

    public GridWithTabsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public GridWithTabsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields can be observed, index 0 for the loading flag and index 1 for the
        // included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[4]
                , (Group) bindings[1]
                , (pl.galverex.androidtv.catalog.ui.ErrorView) bindings[8]
                , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[6]
                , (pl.galverex.androidtv.catalog.ui.core.FirstFocusAwareConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (pl.galverex.androidtv.catalog.ui.core.GridSectionView) bindings[7]
                , (pl.galverex.androidtv.catalog.ui.ExtendedButton) bindings[5]
                , (GridWithTabsShimmerItemsBinding) bindings[2]
        );
        this.group.setTag(null);
        this.gridWithTabsSectionContainer.setTag(null);
        // Makes the shimmer binding a child of this one, so a rebind it requests is forwarded to
        // this binding.
        setContainedBinding(includedTabs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelField((GridWithTabsShimmerItemsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeObservableFlag(ObservableBoolean observableBoolean, int fieldId) {
        // Only a whole-object change (the _all id) counts; any other field id is ignored and
        // reported as not handled.
        if (fieldId == pl.galverex.androidtv.catalog.BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelField(GridWithTabsShimmerItemsBinding gridWithTabsShimmerItemsBinding, int fieldId) {
        if (fieldId == pl.galverex.androidtv.catalog.BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long oldFlags;
        synchronized (this) {
            oldFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        SortableGridSectionUiModel viewModel = this.mViewModel;
        boolean loading = false;
        int visibility = 0;
        boolean sortingState = false;
        // Mask 0xd covers the loading flag, a new view model and full invalidation, so a change of
        // the included binding (0x2) alone skips this work.
        if ((oldFlags & 0xdL) != 0) {

            // A null view model gives a null flag, which reads as not loading and removes any
            // listener held at index 0.
            final ObservableBoolean loadingState = viewModel != null ? viewModel.getLoadingState() : null;
            updateRegistration(0, loadingState);
            loading = loadingState != null && loadingState.get();
            if ((oldFlags & 0xdL) != 0) {
                oldFlags = oldFlags | (loading ? 0x20L : 0x10L);
            }
            // Example: loading true gives GONE for the group and true for setShimmerVisible;
            // loading false gives VISIBLE and hides the shimmer.
            visibility = (loading ? View.GONE : View.VISIBLE);
            // Mask 0xc means a new view model or full invalidation, so a flip of only the loading
            // flag (0x1) does not reapply activation.
            if ((oldFlags & 0xcL) != 0) {

                final TabsConfiguration tabsConfig = viewModel != null ? viewModel.getTabsConfig() : null;
                // activated when there is no tabs configuration as well
                sortingState = tabsConfig == null || !tabsConfig.isActive();
            }
        }
        if ((oldFlags & 0xdL) != 0) {

            group.setVisibility(visibility);
            includedTabs.setShimmerVisible(loading);
        }
        if ((oldFlags & 0xcL) != 0) {

            pl.galverex.androidtv.catalog.ui.core.LayoutActivationKtKt.applyActive(gridWithTabsSectionContainer, sortingState);
        }
        // Runs the shimmer binding's pending work now, so the visibility set above reaches its
        // view in this same pass.
        executeBindingsOn(includedTabs);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedTabs.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone matches both masks in executeBindings, so a full pass recomputes
            // visibility and activation.
            dirtyFlags = 0x8L;
        }
        includedTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SortableGridSectionUiModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that viewModel changed, then schedules a pass that
        // handles bit 0x4.
        notifyPropertyChanged(pl.galverex.androidtv.catalog.BindingIds.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((SortableGridSectionUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
