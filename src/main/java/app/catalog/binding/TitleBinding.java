/*
 * Abstract binding holding an AppCompatTextView title, a divider View and a String title variable.
 * Subclasses decide in setTitle how the string reaches the views, and this class declares no
 * inflate method.
 */
package app.catalog.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final View titleDivider;

    public String mTitle;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           AppCompatTextView titleText, View titleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleDivider = titleDivider;
    }

    public abstract void setTitle(String title);
}
