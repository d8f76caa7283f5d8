/*
 * Drops set or posted values equal, by equals, to the current value unless passAlways contains
 * them, so only listed values repeat.
 */
package app.ui.common

import androidx.lifecycle.MutableLiveData

class AlwaysPassLiveData<T>(
    private val passAlways: List<T>
) : MutableLiveData<T>() {

    override fun postValue(value: T) {
        if (passAlways.contains(value) || getValue() != value) {
            super.postValue(value)
        }
    }

    override fun setValue(value: T) {
        if (passAlways.contains(value) || getValue() != value) {
            super.setValue(value)
        }
    }
}
