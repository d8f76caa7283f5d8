/*
 * Abstract binding for the sorting dialog layout. It exposes the dialog's RecyclerView and its
 * label, and its static inflate methods create the binding from that layout.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SortingDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView sortingLabel;

    public SortingDialogBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , AppCompatTextView sortingLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.sortingLabel = sortingLabel;
    }

    public static SortingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SortingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the cast throws
        // ClassCastException if the layout yields another binding type.
        return (SortingDialogBinding) ViewDataBinding.inflateInternal(inflater, pl.galverex.androidtv.catalog.LayoutIds.sorting_dialog, root, attachToRoot, bindingComponent);
    }

}
