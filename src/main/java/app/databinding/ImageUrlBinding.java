/*
 * Holds just an image URL string for subclasses to bind; it declares no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {

    public String imageUrl;

    public ImageUrlBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
