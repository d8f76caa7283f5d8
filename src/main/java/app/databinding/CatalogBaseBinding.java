/*
 * Base binding for a catalog screen layout with a grid, title, image, two buttons, error view,
 * progress bar, a group and a guideline. It only stores the views a subclass constructor hands
 * over, in the constructor's parameter order, and declares no variables or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class CatalogBaseBinding extends ViewDataBinding {

    public final NLineHorizontalGridView gridView;

    public final Group group;

    public final Guideline guideline;

    public final MaterialButton button;

    public final AspectRatioImageView imageView;

    public final ErrorView errorView;

    public final ProgressBar progressBar;

    public final MaterialButton secondaryButton;

    public final TextView titleText;

    /**
     * Fields are final and set once here; a subclass must supply every view in this exact order,
     * group first and grid last, since the types alone do not separate button from
     * secondaryButton.
     */
    public CatalogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, TextView titleText, Guideline guideline, AspectRatioImageView imageView,
        MaterialButton button, MaterialButton secondaryButton, ErrorView errorView,
        ProgressBar progressBar, NLineHorizontalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.titleText = titleText;
        this.guideline = guideline;
        this.imageView = imageView;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.gridView = gridView;
    }
}
