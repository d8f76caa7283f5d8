/*
 * Holds typed references to the views of the grid-with-tabs section layout, including a nested
 * shimmer-tabs binding, and the sortable section model that subclasses bind. The static inflate
 * methods inflate that fixed layout through ViewDataBinding and cast the returned binding to this
 * type. The concrete subclass behind it is whatever the data binding framework creates for the
 * layout. Subclasses implement setViewModel, while getViewModel simply returns mViewModel.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.grid.SortableGridSectionUiModel;
import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.ExtendedButton;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;
import pl.galverex.androidtv.catalog.ui.core.FirstFocusAwareConstraintLayout;
import pl.galverex.androidtv.catalog.ui.core.GridSectionView;

public abstract class GridWithTabsSectionBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final ExtendedButton sortingSelection;
    @NonNull
    public final Group group;
    @NonNull
    public final FirstFocusAwareConstraintLayout gridWithTabsSectionContainer;
    @NonNull
    public final ConstraintLayout buttonWithNLineContainer;
    @NonNull
    public final GridSectionView gridWithTabsVerticalGridView;
    @NonNull
    public final ErrorView gridWithTabsErrorView;
    @NonNull
    public final AppCompatTextView gridWithTabsTitle;
    @NonNull
    public final NLineHorizontalGridView gridWithTabsHorizontalGridView;
    // variables
    @Nullable
    public SortableGridSectionUiModel mViewModel;
    /**
     * Binding of the included shimmer-tabs layout, so its views are reached through this object
     * rather than by id.
     */
    @NonNull
    public final GridWithTabsShimmerItemsBinding includedTabs;

    /**
     * The included binding is passed last, after the views; the fields are assigned in a different
     * order from the parameters.
     */
    public GridWithTabsSectionBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull ConstraintLayout buttonWithNLineContainer, @NonNull Group group, @NonNull ErrorView gridWithTabsErrorView, @NonNull NLineHorizontalGridView gridWithTabsHorizontalGridView, @NonNull FirstFocusAwareConstraintLayout gridWithTabsSectionContainer, @NonNull AppCompatTextView gridWithTabsTitle, @NonNull GridSectionView gridWithTabsVerticalGridView, @NonNull ExtendedButton sortingSelection
    , @NonNull GridWithTabsShimmerItemsBinding includedTabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortingSelection = sortingSelection;
        this.group = group;
        this.gridWithTabsSectionContainer = gridWithTabsSectionContainer;
        this.buttonWithNLineContainer = buttonWithNLineContainer;
        this.gridWithTabsVerticalGridView = gridWithTabsVerticalGridView;
        this.gridWithTabsErrorView = gridWithTabsErrorView;
        this.gridWithTabsTitle = gridWithTabsTitle;
        this.gridWithTabsHorizontalGridView = gridWithTabsHorizontalGridView;
        this.includedTabs = includedTabs;
    }

    /**
     * Returns the stored reference; null if no model has been set.
     */
    @Nullable
    public SortableGridSectionUiModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable SortableGridSectionUiModel viewModel);

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one. As with
     * LayoutInflater, attachToRoot true adds the new view to root.
     */
    @NonNull
    public static GridWithTabsSectionBindingBase inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates grid_with_tabs_section_item and casts the result; the cast throws
     * ClassCastException if the framework returns a binding of another type for that layout.
     */
    @NonNull
    @Deprecated
    public static GridWithTabsSectionBindingBase inflateInternal(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
            return (GridWithTabsSectionBindingBase) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.grid_with_tabs_section_item,
                root,
                attachToRoot,
                component);
    }
}
