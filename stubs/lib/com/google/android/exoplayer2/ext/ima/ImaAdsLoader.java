// A stand-in for the ExoPlayer IMA extension's com.google.android.exoplayer2.ext.ima.ImaAdsLoader
// (artifact com.google.android.exoplayer:extension-ima), which no registry serves here. It has only
// the members the app calls. It requests no ads and plays none: on start it reports an ad playback
// state without ad groups, so AdsMediaSource publishes the content timeline and the content plays
// as it would without an ad tag. The IMA listeners given to the builder are kept but never called.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        private final Context context;
        @Nullable private AdEvent.AdEventListener adEventListener;
        @Nullable private AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(context, adEventListener, adErrorListener);
        }
    }

    @Nullable private Player player;

    private ImaAdsLoader(
            Context context,
            @Nullable AdEvent.AdEventListener adEventListener,
            @Nullable AdErrorEvent.AdErrorListener adErrorListener) {
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(
            AdsMediaSource adsMediaSource,
            DataSpec adTagDataSpec,
            Object adsId,
            AdViewProvider adViewProvider,
            EventListener eventListener) {
        // No ad groups: the content plays from start to end.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(
            AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }
}
