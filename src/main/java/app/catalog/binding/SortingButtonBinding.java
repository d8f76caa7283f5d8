/*
 * Abstract binding for the sorting button layout, whose root view is a single MaterialButton. Its
 * static inflate methods create the binding from that layout.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SortingButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    public SortingButtonBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public static SortingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SortingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the inflated layout produces a different binding
        // type; attachToRoot decides whether the view is added to root.
        return (SortingButtonBinding) ViewDataBinding.inflateInternal(inflater, pl.galverex.androidtv.catalog.LayoutIds.sorting_button, root, attachToRoot, bindingComponent);
    }

}
