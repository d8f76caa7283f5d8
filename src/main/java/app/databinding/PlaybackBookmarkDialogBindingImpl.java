/*
 * Concrete binding for the resume-playback dialog. The dirty bits are 0x1 for playbackState, 0x2
 * for bookmark and 0x4 for invalidate-all. Each setter ORs in its own bit, notifies listeners and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then updates the
 * subtitle when bits 0x5 are set and the two click listeners when bits 0x6 are set, so a change in
 * one variable does not touch views that depend only on the other. The two small listener classes
 * hold the current bookmark and forward clicks to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIds;

public class PlaybackBookmarkDialogBindingImpl extends PlaybackBookmarkDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, in slot 4; slots 1 to 3 are the expression-bound subtitle
        // and buttons.
        sViewsWithIds.put(ResourceIds.modalDialogTitle, 4);
    }
    // views
    public final android.widget.FrameLayout rootLayout;
    // listeners, created on first bind of a bookmark
    public OnClickListenerImpl startFromBeginningClickListener;
    /**
     * Both listener fields start null and are created on the first pass that has a non-null
     * bookmark, then reused by every later pass.
     */
    public OnClickListenerImpl1 startFromBookmarkClickListener;

    public PlaybackBookmarkDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0 and the four views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlaybackBookmarkDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps 3 to the negative button, 2 to the positive button, 1 to the subtitle
        // and 4 to the title.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the mapping tags on the views that take part in expressions, so the tags are not
        // left on them after setup.
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which both masks below include, so the first pass after
                // construction binds the subtitle and both buttons.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBookmark(pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog Bookmark) {
        this.bookmark = Bookmark;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0x6, so a new bookmark rewires the buttons without
            // recomputing the subtitle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.bookmark);
        super.requestRebind();
    }
    @Override
    public void setPlaybackState(pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel PlaybackState) {
        this.playbackState = PlaybackState;
        synchronized(this) {
            // Bit 0x1 is picked up by mask 0x5. For example, flags 0x1 give 0x1 & 0x5 = 1, so the
            // subtitle is updated, and 0x1 & 0x6 = 0, so the buttons are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.playbackState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel playbackState = this.playbackState;
        pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog bookmark = this.bookmark;
        OnClickListenerImpl bookmarkStartFromBeginningClick = null;
        OnClickListenerImpl1 bookmarkStartFromBookmarkClick = null;
        // Stays 0 unless the subtitle is being rebound in this pass.
        int playbackStateBookmarkTime = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                    // read playbackState.bookmarkTime
                    playbackStateBookmarkTime = androidx.databinding.ViewDataBinding.safeUnbox((playbackState != null) ? playbackState.getBookmarkTime() : null);
        }
        // With a null bookmark both listener locals stay null, and the block below then clears the
        // click listeners on both buttons.
        if ((dirtyFlags & 0x6L) != 0 && bookmark != null) {
            if (startFromBeginningClickListener == null) {
                startFromBeginningClickListener = new OnClickListenerImpl();
            }
            // Reusing one listener object and only swapping its bookmark avoids creating a new
            // listener on every rebind; bookmark is non-null here, so setValue returns the
            // listener itself.
            bookmarkStartFromBeginningClick = startFromBeginningClickListener.setValue(bookmark);
            if (startFromBookmarkClickListener == null) {
                startFromBookmarkClickListener = new OnClickListenerImpl1();
            }
            bookmarkStartFromBookmarkClick = startFromBookmarkClickListener.setValue(bookmark);
        }
        // Runs even when bookmark is null, so removing the bookmark also removes the stale
        // handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            this.negativeButton.setOnClickListener(bookmarkStartFromBeginningClick);
            this.positiveButton.setOnClickListener(bookmarkStartFromBookmarkClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives the unboxed int, so the subtitle is formatted from a time value and never
            // from null.
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setResumeBookmarkTime(this.subtitleText, playbackStateBookmarkTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The bookmark whose start-from-beginning handler receives the clicks; it is replaced on
         * each rebind that changes the bookmark.
         */
        public pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog value;
        public OnClickListenerImpl setValue(pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog value) {
            this.value = value;
            // Returns null for a null value so the caller can pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the bookmark's start-from-beginning handler.
            this.value.onStartFromBeginningClick(arg0);
        }
    }
    /**
     * Same pattern as the listener above, but wired to the positive button and the
     * start-from-bookmark handler.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog value;
        public OnClickListenerImpl1 setValue(pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the bookmark's start-from-bookmark handler.
            this.value.onStartFromBookmarkClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackState
        flag 1 (0x2L): bookmark
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two known variable ids to their setters and reports false for any other id.
        boolean variableSet = true;
        if (app.res.BindingVariables.bookmark == variableId) {
            setBookmark((pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog) variable);
        }
        else if (app.res.BindingVariables.playbackState == variableId) {
            setPlaybackState((pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
