/*
 * Holds the age answer as nullable LiveData, where null means no answer yet and true or false is
 * the user's choice.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.age

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.draribex.mobile.tv.ui.BaseScreenViewModel

class AgeRestrictionViewModel : BaseScreenViewModel() {
    private val agreedState = MutableLiveData<Boolean?>()
    val agreed: LiveData<Boolean?> = agreedState

    var imageDrawable: Drawable? = null

    fun clearAgreement() {
        agreedState.value = null
    }

    fun setAgreed(isAgreed: Boolean) {
        // postValue delivers later on the main thread, unlike the immediate set in clearAgreement.
        agreedState.postValue(isAgreed)
    }
}
