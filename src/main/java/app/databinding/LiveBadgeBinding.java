/*
 * Plain view binding for a badge with one required label text view. bind finds the label under a
 * given view and throws NullPointerException with the id's resource name if the label is absent.
 * inflate requires a non-null parent, adds the badge layout to it and binds against that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LiveBadgeBinding implements ViewBinding {
    public final AppCompatTextView labelText;
    public final View rootView;

    public LiveBadgeBinding(View view, AppCompatTextView labelText) {
        this.rootView = view;
        this.labelText = labelText;
    }

    public static LiveBadgeBinding bind(View view) {
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, ResourceIds.label);
        if (labelText != null) {
            return new LiveBadgeBinding(view, labelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.label)));
    }

    public static LiveBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout to viewGroup, so the binding's root is
            // the parent itself and not a new child view.
            layoutInflater.inflate(LayoutIds.widget_live_badge, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before anything is inflated.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
