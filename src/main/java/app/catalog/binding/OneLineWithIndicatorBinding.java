/*
 * Abstract binding for the one-line-with-indicator layout, exposing its ConstraintLayout root, two
 * NLineHorizontalGridView instances and an AppCompatTextView title, and holding one RowWithDetails
 * variable. Subclasses implement setCatalog, and getCatalog reads the stored value back. The
 * static inflate methods inflate LayoutIds.one_line_with_indicator_catalog through the data
 * binding library, with the three-argument form supplying the default component.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.catalog.rows.RowWithDetails;

import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class OneLineWithIndicatorBinding extends ViewDataBinding {
    public final ConstraintLayout oneLineIndicatorRoot;

    /**
     * Both grids share a type, so a swapped pair of constructor arguments would still compile;
     * subclasses must pass root, oneLineIndicator, oneLineIndicatorList and title in that order.
     */
    public final NLineHorizontalGridView oneLineIndicator;

    public final NLineHorizontalGridView oneLineIndicatorList;

    public final AppCompatTextView oneLineIndicatorTitle;

    /**
     * Null until setCatalog is called.
     */
    public RowWithDetails mCatalog;

    public OneLineWithIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout oneLineIndicatorRoot, NLineHorizontalGridView oneLineIndicator,
                                          NLineHorizontalGridView oneLineIndicatorList, AppCompatTextView oneLineIndicatorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oneLineIndicatorRoot = oneLineIndicatorRoot;
        this.oneLineIndicator = oneLineIndicator;
        this.oneLineIndicatorList = oneLineIndicatorList;
        this.oneLineIndicatorTitle = oneLineIndicatorTitle;
    }

    public abstract void setCatalog(RowWithDetails catalog);

    public RowWithDetails getCatalog() {
        return mCatalog;
    }

    public static OneLineWithIndicatorBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OneLineWithIndicatorBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object component) {
        // Returns whichever concrete binding the library builds for the layout ID; the type
        // argument fixes the cast.
        return ViewDataBinding.<OneLineWithIndicatorBinding>inflateInternal(inflater,
                LayoutIds.one_line_with_indicator_catalog, root, attachToRoot, component);
    }
}
