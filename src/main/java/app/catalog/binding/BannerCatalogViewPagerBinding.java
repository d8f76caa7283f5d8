/*
 * Abstract binding for the banner view-pager layout that keeps a typed, final reference to the
 * BannerItemView found in that layout. Its static inflate methods inflate
 * LayoutIds.banner_catalog_view_pager through the data binding library, which returns the concrete
 * subclass already filled with the views it located.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.BannerItemView;

public abstract class BannerCatalogViewPagerBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the concrete subclass located, and never rebound
     * afterwards.
     */
    public final BannerItemView bannerItemView;

    public BannerCatalogViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            BannerItemView bannerItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerItemView = bannerItemView;
    }

    public static BannerCatalogViewPagerBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so the result matches the four-argument form
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerCatalogViewPagerBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BannerCatalogViewPagerBinding>inflateInternal(inflater,
                LayoutIds.banner_catalog_view_pager, root, attachToRoot, component);
    }
}
