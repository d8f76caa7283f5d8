/*
 * Holds typed references to the views of a channel scan screen: two guidelines, a seek bar for
 * scan progress, and text views for the scan message, the loading message, the loading percentage
 * and the found channels. A subclass resolves the views and passes them to the constructor, which
 * stores each one in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelScanBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView foundChannelsText;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final AppCompatTextView loadingMessage;

    @NonNull
    public final AppCompatTextView loadingPercentage;

    @NonNull
    public final AppCompatTextView scanMessage;

    @NonNull
    public final AppCompatSeekBar scanProgress;

    /**
     * The four text views and the two guidelines share types, so callers must keep the parameter
     * order, because a swapped argument would still compile.
     */
    public ChannelScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView foundChannelsText, Guideline guidelineLeft,
                                 Guideline guidelineRight, AppCompatTextView loadingMessage,
                                 AppCompatTextView loadingPercentage, AppCompatTextView scanMessage,
                                 AppCompatSeekBar scanProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foundChannelsText = foundChannelsText;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.loadingMessage = loadingMessage;
        this.loadingPercentage = loadingPercentage;
        this.scanMessage = scanMessage;
        this.scanProgress = scanProgress;
    }
}
