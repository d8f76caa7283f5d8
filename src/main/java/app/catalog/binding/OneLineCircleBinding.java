/*
 * Abstract binding for the one-line circle layout, exposing its ConstraintLayout root, an
 * AppCompatTextView title and an NLineHorizontalGridView list, and holding one CatalogRow
 * variable. Subclasses implement setCatalog, and getCatalog reads the stored field. The static
 * inflate methods inflate LayoutIds.one_line_circle_catalog through the data binding library and
 * return the concrete subclass.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.catalog.rows.CatalogRow;

import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class OneLineCircleBinding extends ViewDataBinding {
    public final NLineHorizontalGridView oneLineCircleList;

    public final ConstraintLayout oneLineCircleRoot;

    public final AppCompatTextView oneLineCircleTitle;

    /**
     * Null until setCatalog stores a row; getCatalog returns it exactly as stored.
     */
    public CatalogRow mCatalog;

    public OneLineCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   NLineHorizontalGridView oneLineCircleList, ConstraintLayout oneLineCircleRoot,
                                   AppCompatTextView oneLineCircleTitle) {
        // The base constructor runs first, then the three view fields are fixed; none of them is
        // checked for null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.oneLineCircleList = oneLineCircleList;
        this.oneLineCircleRoot = oneLineCircleRoot;
        this.oneLineCircleTitle = oneLineCircleTitle;
    }

    public abstract void setCatalog(CatalogRow catalog);

    public CatalogRow getCatalog() {
        return mCatalog;
    }

    public static OneLineCircleBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OneLineCircleBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OneLineCircleBinding>inflateInternal(inflater,
                LayoutIds.one_line_circle_catalog, root, attachToRoot, component);
    }
}
