/*
 * Holds an orders list's screen state as LiveData starting at Loading; subclasses write
 * mutableState and implement loadMoreIfNeeded.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.draribex.mobile.tv.ui.BaseScreenViewModel

abstract class OrdersViewModel : BaseScreenViewModel() {

    protected val mutableState = MutableLiveData<ViewState>(ViewState.Loading)

    val state: LiveData<ViewState> = mutableState

    abstract fun loadMoreIfNeeded()

    sealed class ViewState {
        object Loading : ViewState()
        object Empty : ViewState()
        // Generic and erased, so consumers must cast list.
        class Loaded<T>(val list: List<T>) : ViewState()
    }
}
