/*
 * Supplies the DVB channel list by calling the injected list use case on every request; nothing is
 * cached here.
 */
package pl.draribex.mobile.tv.ui.gui.settings.dvb

import androidx.lifecycle.ViewModel
import logging.Logger
import model.DvbChannel
import usecase.GetListUseCase

class DvbChannelsViewModel(
    private val getDvbChannelsUseCase: GetListUseCase
) : ViewModel() {

    init {
        Logger.d("init")
    }

    fun getChannels(): List<DvbChannel> {
        return getDvbChannelsUseCase.execute()
    }
}
