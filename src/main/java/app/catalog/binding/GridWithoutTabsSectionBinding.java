/*
 * Abstract binding for a grid section without tabs. It exposes the title, container and grid
 * section view, and keeps a CatalogGridSectionUiModel for a subclass to store. Its static inflate
 * methods create the binding from its layout.
 */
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

public abstract class GridWithoutTabsSectionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView gridWithoutTabsCatalogTitle;
    @NonNull
    public final ConstraintLayout gridWithoutTabsSectionContainer;
    @NonNull
    public final GridSectionView gridWithoutTabsSectionView;

    /**
     * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
     */
    public CatalogGridSectionUiModel mViewModel;

    public GridWithoutTabsSectionBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView gridWithoutTabsCatalogTitle
            , ConstraintLayout gridWithoutTabsSectionContainer
            , GridSectionView gridWithoutTabsSectionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gridWithoutTabsCatalogTitle = gridWithoutTabsCatalogTitle;
        this.gridWithoutTabsSectionContainer = gridWithoutTabsSectionContainer;
        this.gridWithoutTabsSectionView = gridWithoutTabsSectionView;
    }

    public abstract void setViewModel(@Nullable CatalogGridSectionUiModel viewModel);

    @Nullable
    public CatalogGridSectionUiModel getViewModel() {
        return mViewModel;
    }

    public static GridWithoutTabsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridWithoutTabsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it, adding the
        // view to root when attachToRoot is true. The cast throws ClassCastException if that
        // layout's binding is not of this type.
        return (GridWithoutTabsSectionBinding) ViewDataBinding.inflateInternal(inflater, pl.galverex.androidtv.catalog.LayoutIds.grid_without_tabs_catalog_section_item, root, attachToRoot, bindingComponent);
    }

}
