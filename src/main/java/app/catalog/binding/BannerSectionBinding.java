/*
 * Abstract binding for the banner section layout, exposing its ConstraintLayout root and the
 * NLineHorizontalGridView inside it and holding one BannerCatalogItem variable. Subclasses decide
 * how setCatalog stores the value, and getCatalog reads the field back. The static inflate methods
 * inflate LayoutIds.banner_catalog_section through the data binding library and return the
 * concrete subclass.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.catalog.BannerCatalogItem;

import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class BannerSectionBinding extends ViewDataBinding {
    public final ConstraintLayout bannerSectionRoot;

    public final NLineHorizontalGridView bannerSectionHorizontalGridView;

    /**
     * Holds whatever setCatalog stored, and stays null until the first call.
     */
    public BannerCatalogItem mCatalog;

    public BannerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout bannerSectionRoot, NLineHorizontalGridView bannerSectionHorizontalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerSectionRoot = bannerSectionRoot;
        this.bannerSectionHorizontalGridView = bannerSectionHorizontalGridView;
    }

    public abstract void setCatalog(BannerCatalogItem catalog);

    public BannerCatalogItem getCatalog() {
        return mCatalog;
    }

    public static BannerSectionBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this behaves the same as the four-argument form
        // given DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerSectionBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BannerSectionBinding>inflateInternal(inflater,
                LayoutIds.banner_catalog_section, root, attachToRoot, component);
    }
}
