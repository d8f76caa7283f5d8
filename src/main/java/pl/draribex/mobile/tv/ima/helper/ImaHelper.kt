package pl.draribex.mobile.tv.ima.helper

import adsloader.MediaAdsLoader
import com.ixdador.player.lib.IxdaDorPlayer
import imaads.AdsCallbacks

/**
 * Single entry point for IMA ad events and errors, which it forwards to configured listeners.
 */
interface ImaHelper : AdsCallbacks.OnAdEventListener, AdsCallbacks.OnAdFailedListener {
    /**
     * retorna a instância do ads loader
     **/
    fun getAdsLoader(): MediaAdsLoader

    /**
     * libera recursos utilizados na classe.
     * */
    fun release()

    /**
     * anexa o rastreamento de anúncios ao player.
     * */
    fun attachPlayer(player: IxdaDorPlayer?)
}
