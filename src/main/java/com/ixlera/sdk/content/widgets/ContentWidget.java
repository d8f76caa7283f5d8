/*
 * Builds and runs one recommendation widget on Android. The constructor inflates a
 * ConstraintLayout root, configures a WidgetAdapter whose clicks come back to handleClick, and
 * starts a WidgetLoader at once. When the loader's callback delivers items, the RecyclerView
 * inside the root is bound to the adapter and the listener hears onLoading(false) and then onLoad;
 * on failure it hears onLoadingError instead. A layout-change listener on the root then rebuilds
 * the layout manager and item decoration for the current width and reports the new size through
 * onSizeChange.
 */
package com.ixlera.sdk.content.widgets;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.AdapterConfig;
import com.ixlera.sdk.LoadCallback;
import com.ixlera.sdk.R;
import com.ixlera.sdk.RecommendationItem;
import com.ixlera.sdk.WidgetAdapter;
import com.ixlera.sdk.WidgetLoader;
import com.ixlera.sdk.content.widgets.listener.OnContentWidgetListener;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

/**
 * ContentWidget is a class representing content widget.
 */
public class ContentWidget {

    /**
     * May be null; every call into it is guarded, so the widget works without a listener.
     */
    private OnContentWidgetListener listener;
    private ContentWidgetOptions options;
    private ContentWidgetAppearance appearance;
    private WidgetAdapter adapter;
    private ConstraintLayout rootView;
    /**
     * Null until onLoaded looks it up in the root. setOnContentWidgetListener and the layout
     * listener treat null as "no items yet".
     */
    private RecyclerView recyclerView;
    /**
     * Replaced by whatever prepare returns, so load() uses that object.
     */
    private WidgetLoader loader;
    /**
     * Null until the first layout pass after a load. While it is null, the layout listener
     * rebuilds even when the width has not changed.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Builds views and starts loading at once. Ixlera must already provide an application
     * context.
     */
    public ContentWidget(ContentWidgetOptions options, ContentWidgetAppearance appearance) {
        // Both must be set before initialize, which reads appearance.layout and passes options to
        // the adapter and the loader.
        this.options = options;
        this.appearance = appearance;
        initialize();
    }

    /**
     * Static accessors over a given widget's fields. The anonymous callbacks in initialize read
     * and write the widget's state only through these.
     */
    public static OnContentWidgetListener getListener(ContentWidget widget) {
        return widget.listener;
    }

    public static ContentWidgetOptions getOptions(ContentWidget widget) {
        return widget.options;
    }

    public static ContentWidgetAppearance getAppearance(ContentWidget widget) {
        return widget.appearance;
    }

    public static WidgetAdapter getAdapter(ContentWidget widget) {
        return widget.adapter;
    }

    public static RecyclerView.ItemDecoration getItemDecoration(ContentWidget widget) {
        return widget.itemDecoration;
    }

    public static RecyclerView getRecyclerView(ContentWidget widget) {
        return widget.recyclerView;
    }

    public static ConstraintLayout getRootView(ContentWidget widget) {
        return widget.rootView;
    }

    /**
     * Within this class it is set only from onLoaded, so a non-null value means items have
     * arrived.
     */
    public static void setRecyclerView(ContentWidget widget, RecyclerView recyclerView) {
        widget.recyclerView = recyclerView;
    }

    /**
     * Delegates to notifySizeChange, so nothing happens without a listener.
     */
    public static void applySize(ContentWidget widget, ViewGroup.LayoutParams size) {
        widget.notifySizeChange(size);
    }

    public static void setItemDecoration(ContentWidget widget, RecyclerView.ItemDecoration itemDecoration) {
        widget.itemDecoration = itemDecoration;
    }

    /**
     * Returns a ContentWidget layout as View - ready to display.
     */
    public View getView() {
        // Available right after construction, before any items have loaded.
        return this.rootView;
    }

    /**
     * Start loading content.
     */
    public void load() {
        // Starts another load on top of the one the constructor began; its items arrive through
        // the same callback, which binds the adapter again.
        if (this.loader != null)
            this.loader.load();
    }

    /**
     * Set the listener {@link OnContentWidgetListener} for callbacks and event actions.
     *
     * @param listener listener on callbacks.
     */
    public void setOnContentWidgetListener(final OnContentWidgetListener listener) {
        this.listener = listener;
        // The constructor has already started loading, so a listener set before the first items
        // arrive, while recyclerView is still null, is told at once that loading is in progress. A
        // listener set later gets no such call.
        if (listener != null && this.recyclerView == null) {
            listener.onLoading(this, true);
        }
    }

    @SuppressLint("InflateParams")
    private void initialize() {
        // Inflating with a null parent drops the root's XML layout params; the lint suppression
        // above accepts this.
        this.rootView = (ConstraintLayout) LayoutInflater.from(Ixlera.getApplicationContext())
                .inflate(R.layout.ixlera_horizontal_widget, null, false);
        // Created once here and installed by onLoaded; the layout listener replaces it after each
        // width change.
        final RecyclerView.LayoutManager layoutManager = this.appearance.layout.createWidget();
        final ContentWidget widget = this;
        this.adapter = new WidgetAdapter();
        // Clicks on adapter items go through handleClick, so each one is tracked before the
        // listener hears of it.
        final AdapterConfig config =
                new AdapterConfig(0, Ixlera.getApplicationContext(), appearance, options, item -> widget.handleClick(item));
        adapter.configure(config);

        this.loader = new WidgetLoader(this.options);
        this.loader = this.loader.prepare();
        loader.load();

        if (this.listener != null) {
            this.listener.onLoading(this, true);
        }
        loader.setCallback(new LoadCallback() {
            @Override
            public void onLoaded(ArrayList<RecommendationItem> recommendations) {

                // Only now is recyclerView set, which lets the layout listener do its work and
                // stops setOnContentWidgetListener from reporting loading.
                setRecyclerView(widget, widget.getRootView(widget).findViewById(R.id.horizontal_slider));
                getRecyclerView(widget).setLayoutManager(layoutManager);
                getRecyclerView(widget).setAdapter(getAdapter(widget));
                getAdapter(widget).setItems(recommendations, getOptions(widget).recommendationEventType);
                // Reads the slot from the first item, which an empty list does not have.
                if (!recommendations.isEmpty())
                    getAdapter(widget).setSlot(recommendations.get(0).getSlot());
                getAdapter(widget).notifyDataSetChanged();
                if (null != widget.getListener(widget)) {
                    // dataLength is written only when a listener exists, and before
                    // onLoading(false) and onLoad, so the listener sees the new count; for
                    // example, 5 items set it to 5.
                    widget.getAppearance(widget).layout.dataLength = recommendations.size();
                    widget.getListener(widget).onLoading(widget, false);
                    widget.getListener(widget).onLoad(widget);
                }

            }

            @Override
            public void onError(ApiError error) {
                // Only the listener is told. recyclerView stays null, so the layout listener keeps
                // skipping, and a listener set later still gets onLoading(true).
                OnContentWidgetListener listener = widget.getListener(widget);
                if (listener != null) {
                    listener.onLoadingError(widget, error);
                }
            }
        });

        this.rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on a width change, and once more after the first load if the widget was
                // already laid out. The first layout has old bounds of 0, so any
                // non-zero width triggers it.
                if (v.getWidth() != (oldRight - oldLeft)
                        || (getItemDecoration(widget) == null && v.getWidth() > 0)) {
                    // Before the first successful load there is no RecyclerView, so a layout pass
                    // does nothing.
                    RecyclerView recyclerView = widget.getRecyclerView(widget);
                    if (recyclerView != null) {
                        RecyclerView.ItemDecoration itemDecoration = getItemDecoration(widget);
                        // Removing the old decoration first keeps decorations from stacking up,
                        // one per width change.
                        if (itemDecoration != null)
                            recyclerView.removeItemDecoration(itemDecoration);
                        // The width must be set before createWidget so the new manager fits it;
                        // for example, a root going from 720 to 1080 px wide gets its manager and
                        // decoration rebuilt for 1080.
                        widget.getAppearance(widget).layout.setPreferredWidth(v.getWidth());
                        final RecyclerView.LayoutManager newLayoutManager = widget.getAppearance(widget).layout.createWidget();

                        widget.getRecyclerView(widget).setLayoutManager(newLayoutManager);

                        // Once a non-null decoration is stored, only a width change runs this
                        // block again.
                        setItemDecoration(widget, widget.getAppearance(widget).layout.getItemDecorator(v.getWidth()));

                        widget.getRecyclerView(widget).addItemDecoration(widget.getItemDecoration(widget));

                        widget.getAdapter(widget).notifyDataSetChanged();

                        // The size is read from the layout after setPreferredWidth and reaches the
                        // listener through applySize.
                        ViewGroup.LayoutParams newSize = widget.getAppearance(widget).layout.getScrollableSize();
                        widget.applySize(widget, newSize);
                    }
                }
            }
        });
    }

    private void notifySizeChange(ViewGroup.LayoutParams size) {
        // The size is passed through, not stored; without a listener it is dropped.
        if (listener != null)
            listener.onSizeChange(this, size);
    }

    private void handleClick(RecommendationItem item) {
        // Tracking runs first and runs whether or not a listener is set.
        item.track();
        if (listener != null) {
            listener.onClickActionReceive(this, item.getAction());
        }
    }

}
