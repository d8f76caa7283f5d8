/*
 * Base binding for the avatar selection screen, holding final references to its cancel button,
 * title, background image, error view, progress bar and grid. The constructor only stores what a
 * subclass found; it does no view lookup itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class AvatarSelectBaseBinding extends ViewDataBinding {

    public final AspectRatioImageView backgroundImageView;

    public final MaterialButton cancelButton;

    public final ErrorView multiRowsErrorView;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final NLineHorizontalGridView verticalGridView;

    /**
     * Parameter order differs from field order; AvatarSelectBinding passes bindings[2], [1], [3],
     * [6], [5], [4] in that sequence, so reordering these parameters needs matching edits there.
     */
    public AvatarSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton cancelButton, TextView titleText, AspectRatioImageView backgroundImageView,
        ErrorView multiRowsErrorView, ProgressBar progressBar,
        NLineHorizontalGridView verticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.backgroundImageView = backgroundImageView;
        this.multiRowsErrorView = multiRowsErrorView;
        this.progressBar = progressBar;
        this.verticalGridView = verticalGridView;
    }
}
