/*
 * Holds a single SurfaceView reference, which the constructor receives from a subclass and stores
 * in a final field.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SurfaceViewBinding extends ViewDataBinding {

    @NonNull
    public final SurfaceView surfaceView;

    public SurfaceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 SurfaceView surfaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceView = surfaceView;
    }
}
