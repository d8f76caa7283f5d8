/*
 * Holds the section grid and its label from the day-selection layout as final fields that the
 * constructor sets once; the root and local field count go to ViewDataBinding.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ui.core.GridSectionView;

public abstract class DaySelectionBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final GridSectionView daySelection;
    @NonNull
    public final AppCompatTextView dayLabel;

    public DaySelectionBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull GridSectionView daySelection, @NonNull AppCompatTextView dayLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daySelection = daySelection;
        this.dayLabel = dayLabel;
    }

}
