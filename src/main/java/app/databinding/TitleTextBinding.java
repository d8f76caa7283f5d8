/*
 * Holds one text view and the title string meant for it. The view is fixed at construction, and
 * subclasses decide when the string is written into it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public String title;

    public TitleTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
