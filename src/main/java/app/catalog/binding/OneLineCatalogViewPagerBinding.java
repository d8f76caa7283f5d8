/*
 * Declares the binding for a one-line catalog row. It has final fields for the root container, the
 * title text view and the horizontal grid list, plus the CatalogRow model that setViewModel stores
 * and getViewModel returns. The static inflate methods build it from the layout resource through
 * ViewDataBinding.inflateInternal, and the three-argument form forwards to the four-argument form.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.catalog.rows.CatalogRow;

public abstract class OneLineCatalogViewPagerBinding extends ViewDataBinding {
    public final pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView oneLineList;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatTextView oneLineTitle;

    public CatalogRow mViewModel;

    public OneLineCatalogViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView oneLineList
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView oneLineTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oneLineList = oneLineList;
        this.container = container;
        this.oneLineTitle = oneLineTitle;
    }

    public abstract void setViewModel(CatalogRow ViewModel);

    public CatalogRow getViewModel() {
        // Returns null until setViewModel has stored a row.
        return mViewModel;
    }

    public static OneLineCatalogViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OneLineCatalogViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only when this layout resource is bound to this class; attachToRoot
        // decides whether the inflated view is added to root.
        return (OneLineCatalogViewPagerBinding)ViewDataBinding.inflateInternal(inflater, pl.galverex.androidtv.catalog.LayoutIds.one_line_catalog_view_pager, root, attachToRoot, bindingComponent);
    }
}
