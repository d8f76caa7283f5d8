/*
 * Abstract binding for the small one-line-with-indicator layout, exposing an
 * NLineHorizontalGridView and the ConstraintLayout root and holding one RowWithDetails variable,
 * the same type the full-size indicator binding uses. Subclasses implement setCatalog, and
 * getCatalog returns the stored field. The static inflate methods inflate
 * LayoutIds.one_line_with_indicator_small_catalog through the data binding library and return the
 * concrete subclass.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.catalog.rows.RowWithDetails;

import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class OneLineWithIndicatorSmallBinding extends ViewDataBinding {
    public final NLineHorizontalGridView oneLineIndicatorSmall;

    public final ConstraintLayout oneLineIndicatorSmallRoot;

    /**
     * Null until a subclass's setCatalog stores a row.
     */
    public RowWithDetails mCatalog;

    public OneLineWithIndicatorSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               NLineHorizontalGridView oneLineIndicatorSmall,
                                               ConstraintLayout oneLineIndicatorSmallRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oneLineIndicatorSmall = oneLineIndicatorSmall;
        this.oneLineIndicatorSmallRoot = oneLineIndicatorSmallRoot;
    }

    public abstract void setCatalog(RowWithDetails catalog);

    public RowWithDetails getCatalog() {
        return mCatalog;
    }

    public static OneLineWithIndicatorSmallBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so both overloads inflate the same
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OneLineWithIndicatorSmallBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and lets the library build the matching concrete binding; the type
        // argument sets the returned type.
        return ViewDataBinding.<OneLineWithIndicatorSmallBinding>inflateInternal(inflater,
                LayoutIds.one_line_with_indicator_small_catalog, root, attachToRoot, component);
    }
}
