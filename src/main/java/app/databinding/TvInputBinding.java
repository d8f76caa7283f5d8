/*
 * Holds a single TvView reference, which the constructor receives from a subclass and stores in a
 * final field.
 */
package app.databinding;

import android.media.tv.TvView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TvInputBinding extends ViewDataBinding {

    @NonNull
    public final TvView tvView;

    public TvInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TvView tvView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvView = tvView;
    }
}
