package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.grid.CatalogGridSectionUiModel;
import pl.galverex.androidtv.catalog.ui.core.GridSectionView;

/**
 * Holds the title, container and grid view of a section without tabs, plus its view model.
 */
public abstract class GridWithoutTabsSectionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final GridSectionView sectionView;

    /**
     * Set only through setViewModel, which each subclass defines.
     */
    public CatalogGridSectionUiModel viewModel;

    public GridWithoutTabsSectionBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView title
            , ConstraintLayout container
            , GridSectionView sectionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.container = container;
        this.sectionView = sectionView;
    }

    public abstract void setViewModel(@Nullable CatalogGridSectionUiModel viewModel);

    @Nullable
    public CatalogGridSectionUiModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default binding component.
     */
    public static GridWithoutTabsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if that layout is bound to this class.
     */
    @Deprecated
    public static GridWithoutTabsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GridWithoutTabsSectionBinding) ViewDataBinding.inflateInternal(inflater, pl.galverex.androidtv.catalog.LayoutIds.grid_without_tabs_catalog_section_item, root, attachToRoot, bindingComponent);
    }

}
