/*
 * Base binding for the description details fragment: it holds its text views, scroll view,
 * dictionaries row view and three guidelines, plus the DescriptionDetailsMetaData variable that
 * feeds them. Subclasses implement setDescription to store the value and schedule a rebind, while
 * getDescription just returns the stored field. The static inflate methods create the binding from
 * the fragment layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.details.description.DescriptionDetailsMetaData;
import pl.draribex.mobile.tv.ui.gui.details.description.ui.DictionariesRowsView;

public abstract class DescriptionDetailsBaseBinding extends ViewDataBinding {

    public final Guideline endColumnsMarginGuideline;

    public final Guideline endDescriptionMarginGuideline;

    public final AppCompatTextView descriptionText;

    public final ScrollView detailsScrollView;

    public final DictionariesRowsView dictionariesRowsView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final Guideline startMarginGuideline;

    /**
     * Written through setDescription in DescriptionDetailsBinding and read by its executeBindings;
     * null is allowed and makes that pass hand null to every bound setter.
     */
    public DescriptionDetailsMetaData mDescription;

    public DescriptionDetailsBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView subtitleText, ScrollView detailsScrollView,
        DictionariesRowsView dictionariesRowsView, Guideline endColumnsMarginGuideline,
        Guideline endDescriptionMarginGuideline, AppCompatTextView descriptionText,
        AppCompatTextView titleText, Guideline startMarginGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.detailsScrollView = detailsScrollView;
        this.dictionariesRowsView = dictionariesRowsView;
        this.endColumnsMarginGuideline = endColumnsMarginGuideline;
        this.endDescriptionMarginGuideline = endDescriptionMarginGuideline;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.startMarginGuideline = startMarginGuideline;
    }

    public abstract void setDescription(DescriptionDetailsMetaData description);

    public DescriptionDetailsMetaData getDescription() {
        return mDescription;
    }

    /**
     * Uses the library's default binding component and returns a binding whose root is not
     * attached to any parent.
     */
    public static DescriptionDetailsBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DescriptionDetailsBaseBinding inflate(LayoutInflater inflater, Object component) {
        // The cast assumes the binding registered for this layout extends this class.
        return (DescriptionDetailsBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.description_details_fragment, null, false, component);
    }
}
