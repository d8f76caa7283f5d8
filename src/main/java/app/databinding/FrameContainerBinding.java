package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Single-view binding: the FrameLayout at slot 0 is also the root. There are no variables, so n()
 * only clears flags.
 */
public class FrameContainerBinding extends LoadingCardBaseBinding {

    @Nullable
    public static final ViewDataBinding.i_2 sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public FrameContainerBinding(@Nullable androidx.databinding.f_2 bindingComponent,
        @NonNull View view) {
        // The count 1 covers the single slot, index 0. sViewsWithIds is null because no view is
        // listed by id.
        this(bindingComponent, view, B(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public FrameContainerBinding(androidx.databinding.f_2 bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        M(root);
        y();
    }

    @Override
    public void n() {
        synchronized (this) {
            // With nothing to bind, resetting keeps w() false until y() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    public boolean D(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
