package app.ui.common

import androidx.lifecycle.a0_2

class AlwaysPassLiveData<T>(
    private val passAlways: List<T>
) : a0_2<T>() {

    /**
     * Drops a value equal to the current one unless passAlways lists it.
     */
    override fun l(value: T) {
        if (passAlways.contains(value) || getValue() != value) {
            super.l(value)
        }
    }

    override fun o(value: T) {
        if (passAlways.contains(value) || getValue() != value) {
            super.o(value)
        }
    }
}
