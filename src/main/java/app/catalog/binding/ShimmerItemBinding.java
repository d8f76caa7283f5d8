/*
 * Holds a ShimmerFrameLayout and two plain views, named leading and trailing, which a subclass
 * passes in and which are kept in final fields. The class declares no variables.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerItemBinding extends ViewDataBinding {

    @NonNull
    public final View leadingView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final View trailingView;

    public ShimmerItemBinding(Object bindingComponent, View root, int localFieldCount
            , View leadingView
            , ShimmerFrameLayout shimmerLayout
            , View trailingView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leadingView = leadingView;
        this.shimmerLayout = shimmerLayout;
        this.trailingView = trailingView;
    }

}
