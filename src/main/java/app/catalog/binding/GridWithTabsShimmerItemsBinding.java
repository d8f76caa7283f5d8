/*
 * Abstract data-binding base for a layout with ten shimmer placeholder views inside one
 * ShimmerFrameLayout. A concrete subclass finds the views, then passes them to the constructor,
 * which keeps them in final fields and hands the component, root and local field count to
 * ViewDataBinding. The one variable, shimmerVisible, lives in a protected field that
 * getShimmerVisible returns, while its setter is left for the subclass to implement.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Ten shimmer placeholder items of a grid with tabs; shimmerVisible sets whether they show.
 */
public abstract class GridWithTabsShimmerItemsBinding extends ViewDataBinding {

    /**
     * The item fields sort by name as text, so item10 sits between item1 and item2, not last.
     */
    @NonNull
    public final View gridWithTabsShimmerItem1;
    @NonNull
    public final View gridWithTabsShimmerItem10;
    @NonNull
    public final View gridWithTabsShimmerItem2;
    @NonNull
    public final View gridWithTabsShimmerItem3;
    @NonNull
    public final View gridWithTabsShimmerItem4;
    @NonNull
    public final View gridWithTabsShimmerItem5;
    @NonNull
    public final View gridWithTabsShimmerItem6;
    @NonNull
    public final View gridWithTabsShimmerItem7;
    @NonNull
    public final View gridWithTabsShimmerItem8;
    @NonNull
    public final View gridWithTabsShimmerItem9;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Starts as null, because nothing in this class assigns it; the getter returns null until a
     * subclass stores a value.
     */
    @Nullable
    protected Boolean shimmerVisible;

    /**
     * The item parameters follow the same text order as the fields, so the tenth item view must be
     * passed second, straight after the first.
     */
    public GridWithTabsShimmerItemsBinding(Object bindingComponent, View root, int localFieldCount
            , View gridWithTabsShimmerItem1
            , View gridWithTabsShimmerItem10
            , View gridWithTabsShimmerItem2
            , View gridWithTabsShimmerItem3
            , View gridWithTabsShimmerItem4
            , View gridWithTabsShimmerItem5
            , View gridWithTabsShimmerItem6
            , View gridWithTabsShimmerItem7
            , View gridWithTabsShimmerItem8
            , View gridWithTabsShimmerItem9
            , ShimmerFrameLayout shimmerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gridWithTabsShimmerItem1 = gridWithTabsShimmerItem1;
        this.gridWithTabsShimmerItem10 = gridWithTabsShimmerItem10;
        this.gridWithTabsShimmerItem2 = gridWithTabsShimmerItem2;
        this.gridWithTabsShimmerItem3 = gridWithTabsShimmerItem3;
        this.gridWithTabsShimmerItem4 = gridWithTabsShimmerItem4;
        this.gridWithTabsShimmerItem5 = gridWithTabsShimmerItem5;
        this.gridWithTabsShimmerItem6 = gridWithTabsShimmerItem6;
        this.gridWithTabsShimmerItem7 = gridWithTabsShimmerItem7;
        this.gridWithTabsShimmerItem8 = gridWithTabsShimmerItem8;
        this.gridWithTabsShimmerItem9 = gridWithTabsShimmerItem9;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setShimmerVisible(@Nullable Boolean shimmerVisible);

    @Nullable
    public Boolean getShimmerVisible() {
        return shimmerVisible;
    }
}
