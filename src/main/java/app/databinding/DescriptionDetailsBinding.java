/*
 * Binds a DescriptionDetailsMetaData value onto the description details layout. setDescription
 * stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags under the lock, reads six properties from the value
 * and pushes them into the subtitle, description, title and dictionaries views. View writes happen
 * only in executeBindings, so setters stay cheap and several changes before a frame are applied in
 * one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBinding;
import app.res.BindingVariables;
import app.res.ResourceIds;
import pl.draribex.mobile.tv.ui.gui.details.description.DescriptionDetailsMetaData;
import pl.draribex.mobile.tv.ui.gui.details.description.DictionariesUiModel;
import pl.draribex.mobile.tv.ui.gui.details.description.ui.DictionariesRowsView;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class DescriptionDetailsBinding extends DescriptionDetailsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guidelines and the scroll view take slots 5 to 8 by id; the four bound views use
        // tagged slots 1 to 4.
        sViewsWithIds.put(ResourceIds.startMarginGuideline, 5);
        sViewsWithIds.put(ResourceIds.detailsScrollView, 6);
        sViewsWithIds.put(ResourceIds.endColumnsMarginGuideline, 7);
        sViewsWithIds.put(ResourceIds.endDescriptionMarginGuideline, 8);
    }

    public DescriptionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus eight child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DescriptionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (ScrollView) bindings[6]
            , (DictionariesRowsView) bindings[4]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (Guideline) bindings[5]
            );
        // Starts with every bit set; invalidateAll below replaces that with 0x4, the full-rebind
        // bit.
        this.dirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.dictionariesRowsView.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied to a local once, so every property read in this pass comes from the same object.
        DescriptionDetailsMetaData description = this.mDescription;

        // Each of these locals stays null when description is null, and that null then reaches the
        // bind helpers.
        java.lang.String descriptionMetadata = null;
        java.lang.String descriptionDescription = null;
        java.util.List<android.graphics.drawable.Drawable> descriptionPlatformImages = null;
        java.lang.String descriptionTitle = null;
        DictionariesUiModel descriptionDictionariesUi = null;
        java.lang.String descriptionDisplayScheduleAvailableTillText = null;

        // 0x1: description changed, 0x4: full rebind requested
        if ((dirtyFlags & 0x5L) != 0) {



                if (description != null) {
                    // read description.metadata
                    descriptionMetadata = description.getMetadata();
                    // read description.dictionariesUi
                    descriptionDictionariesUi = description.getDictionariesUi();
                    // read description.description
                    descriptionDescription = description.getDescription();
                    // read description.displayScheduleAvailableTillText
                    descriptionDisplayScheduleAvailableTillText = description.getDisplayScheduleAvailableTillText();
                    // read description.platformImages
                    descriptionPlatformImages = description.getPlatformImages();
                    // read description.title
                    descriptionTitle = description.getTitle();
                }
        }
        // Same mask as above: dirtyFlags 0x1 after setDescription gives 0x1 & 0x5 = 0x1, so the
        // four setters run, while 0x0 skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            // Metadata and description text go through the HTML helper, while the title uses plain
            // TextBinding.setText.
            TextBindingsKt.setHtmlText(this.subtitleText, descriptionMetadata);
            // The dictionaries row gets three values at once: the dictionaries model, the
            // availability text and the platform image list.
            TextBindingsKt.setDictionaries(this.dictionariesRowsView, descriptionDictionariesUi, descriptionDisplayScheduleAvailableTillText, descriptionPlatformImages);
            TextBindingsKt.setHtmlText(this.descriptionText, descriptionDescription);
            TextBinding.setText(this.titleText, descriptionTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which is enough because 0x4 alone already passes the 0x5
            // mask in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public void setDescription(DescriptionDetailsMetaData Description) {
        // The field is stored before the flag is raised, so the scheduled executeBindings sees the
        // new value.
        this.mDescription = Description;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own description property, then schedules the
        // rebind.
        notifyPropertyChanged(BindingVariables.description);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the description variable id is accepted; a non-null value of another type fails the
        // cast with ClassCastException.
        if (app.res.BindingVariables.description == variableId) {
            setDescription((DescriptionDetailsMetaData) variable);
        }
        else {
            // Any other id returns false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }
}
