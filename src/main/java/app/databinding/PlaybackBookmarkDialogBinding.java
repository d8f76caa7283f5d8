/*
 * Abstract binding for the resume-playback dialog. It exposes the title and subtitle texts and the
 * positive and negative buttons as final fields, and holds two variables: a ResumePlaybackDialog
 * and a PlaybackViewModel. Subclasses implement the two setters, which record the values for the
 * next binding pass. The inflate methods build the view tree from the
 * playback2_start_from_bookmark_dialog layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;

import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel;
import pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog;

public abstract class PlaybackBookmarkDialogBinding extends ViewDataBinding {
  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Source of the two button click handlers once bound; null leaves the buttons without listeners.
   */
  public ResumePlaybackDialog bookmark;

  /**
   * Supplies the bookmark time shown in the subtitle; null is shown as time 0 by the concrete
   * binding.
   */
  public PlaybackViewModel playbackState;

  public PlaybackBookmarkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton negativeButton, MaterialButton positiveButton,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setBookmark(ResumePlaybackDialog bookmark);

  public abstract void setPlaybackState(PlaybackViewModel playbackState);

  public static PlaybackBookmarkDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackBookmarkDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Returns the tree typed as this abstract class, so callers reach the concrete binding only
    // through the setters.
    return (PlaybackBookmarkDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.playback2_start_from_bookmark_dialog, parent, attachToParent, component);
  }
}
