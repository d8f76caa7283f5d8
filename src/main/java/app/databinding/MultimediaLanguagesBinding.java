/*
 * Holds the views of the multimedia-languages layout as final fields: a content group, an error
 * view, a top guideline, and a header, scroll view and container for each of soundtrack and
 * subtitles. The constructor only stores the views a subclass passes in. The static bind methods
 * attach an already inflated view tree by asking DataBindingUtil for the binding registered under
 * the fragment_multimedia_languages layout id. No variables or setters are declared, so callers
 * only read these view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import pl.galverex.androidtv.catalog.ui.ErrorView;

public abstract class MultimediaLanguagesBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final ErrorView errorView;

  public final LinearLayoutCompat soundtrackLanguagesContainer;

  public final TextView soundtrackLanguagesHeader;

  public final ScrollView soundtrackLanguagesScrollView;

  public final LinearLayoutCompat subtitlesLanguagesContainer;

  public final TextView subtitlesLanguagesHeader;

  public final ScrollView subtitlesLanguagesScrollView;

  public final Guideline topGuideline;

  /**
   * The subclass supplies every view in the order of this parameter list; swapping two arguments
   * of the same type compiles but wires the wrong view to the field.
   */
  public MultimediaLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, ErrorView errorView, LinearLayoutCompat soundtrackLanguagesContainer,
      TextView soundtrackLanguagesHeader, ScrollView soundtrackLanguagesScrollView,
      LinearLayoutCompat subtitlesLanguagesContainer, TextView subtitlesLanguagesHeader,
      ScrollView subtitlesLanguagesScrollView, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.errorView = errorView;
    this.soundtrackLanguagesContainer = soundtrackLanguagesContainer;
    this.soundtrackLanguagesHeader = soundtrackLanguagesHeader;
    this.soundtrackLanguagesScrollView = soundtrackLanguagesScrollView;
    this.subtitlesLanguagesContainer = subtitlesLanguagesContainer;
    this.subtitlesLanguagesHeader = subtitlesLanguagesHeader;
    this.subtitlesLanguagesScrollView = subtitlesLanguagesScrollView;
    this.topGuideline = topGuideline;
  }

  /**
   * Delegates to the two-argument form with the process-wide default component, so both entry
   * points resolve the binding the same way.
   */
  public static MultimediaLanguagesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaLanguagesBinding bind(View view, Object component) {
    // The returned object is created for the layout id, so the cast to this type relies on that
    // layout being mapped to this binding class.
    return (MultimediaLanguagesBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_multimedia_languages);
  }
}
