/*
 * Binds the widget_live_details layout with plain view lookups and no data expressions. bind finds
 * four required children by ID and throws as soon as one is absent. inflate adds the layout to a
 * parent and then binds that parent. The resulting fields are fixed view references for callers to
 * use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.draribex.mobile.tv.ui.live.LiveBadgeView;

public final class WidgetLiveDetailsBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final View root;

  /**
   * The view bound to this class's layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public final LiveBadgeView liveBadge;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView title;

  public WidgetLiveDetailsBinding(@NonNull View root, @NonNull LiveBadgeView liveBadge,
                                   @NonNull LinearProgressIndicator progressBar,
                                   @NonNull TextView timeLeft, @NonNull TextView title) {
    this.root = root;
    this.liveBadge = liveBadge;
    this.progressBar = progressBar;
    this.timeLeft = timeLeft;
    this.title = title;
  }

  @NonNull
  public static WidgetLiveDetailsBinding bind(@NonNull View root) {
    int id;
    // The labeled block sends every failed lookup to one error path, and id always holds the ID
    // tried last. For example, in a layout without ResourceIds.progress, the exception message
    // names that resource. Lookups run in order, so only the first missing view is reported.
    missingId: {
      id = ResourceIds.liveBadgeView;
      LiveBadgeView liveBadge = ViewBindings.findChildViewById(root, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(root, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new WidgetLiveDetailsBinding(root, liveBadge, progressBar, timeLeft, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
    // The explicit check is needed because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with the parent as root, which attaches the content, and then binds the parent
    // itself. As a result, getRoot returns the parent rather than the inflated view, and the
    // lookups search the parent's subtree.
    inflater.inflate(LayoutIds.widget_live_details, parent);
    return bind(parent);
  }
}
