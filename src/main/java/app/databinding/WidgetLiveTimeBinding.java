/*
 * Plain view binding for the live-time widget, with no data variables or dirty flags: it only
 * pairs a root view with its live_text AppCompatTextView. inflate adds the widget layout into a
 * required parent and binds against that parent. bind looks the text view up by id and throws a
 * NullPointerException naming the id when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetLiveTimeBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView liveText;

  public WidgetLiveTimeBinding(View rootView,
      AppCompatTextView liveText) {
    this.rootView = rootView;
    this.liveText = liveText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetLiveTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it; there is no detached
    // form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to the
    // parent, so the parent becomes the root that bind searches.
    inflater.inflate(LayoutIds.widget_live_time, parent);
    return bind(parent);
  }

  public static WidgetLiveTimeBinding bind(View rootView) {
    int id;
    // A missing view breaks out of this labeled block past the return, leaving id set to the
    // resource that was not found.
    missingId: {
      id = ResourceIds.live_text;
      AppCompatTextView liveText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      return new WidgetLiveTimeBinding((View) rootView, liveText);
    }
    // Converts the numeric id into its resource name so the exception message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
