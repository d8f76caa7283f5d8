/*
 * Holds typed references to a label text view and a seek bar. A subclass resolves these views from
 * the layout and passes them to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlaybackProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatSeekBar seekBar;

    public PlaybackProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatTextView label, AppCompatSeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.seekBar = seekBar;
    }
}
