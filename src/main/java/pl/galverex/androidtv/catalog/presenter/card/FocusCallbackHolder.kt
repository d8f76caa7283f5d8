package pl.galverex.androidtv.catalog.presenter.card

/**
 * Receives a callback that is invoked with the focus state.
 */
interface FocusCallbackHolder {
    /**
     * The interface keeps no state; implementations decide where the callback is stored.
     */
    fun setFocusCallback(callback: (Boolean) -> Unit)
}
