/*
 * Abstract binding for the epg_current_time layout, exposing a TextView, a Space and a plain View
 * as final fields. The static inflate methods inflate LayoutIds.epg_current_time through the data
 * binding library and return the concrete subclass, with the three-argument form supplying the
 * default component.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.LayoutIds;

public abstract class EpgCurrentTimeBinding extends ViewDataBinding {
    public final TextView epgTitle;

    public final Space epgSpace;

    /**
     * Typed as View, so no widget-specific method is available here without a cast.
     */
    public final View epgLine;

    public EpgCurrentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView epgTitle, Space epgSpace, View epgLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgTitle = epgTitle;
        this.epgSpace = epgSpace;
        this.epgLine = epgLine;
    }

    public static EpgCurrentTimeBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EpgCurrentTimeBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EpgCurrentTimeBinding>inflateInternal(inflater,
                LayoutIds.epg_current_time, root, attachToRoot, component);
    }
}
