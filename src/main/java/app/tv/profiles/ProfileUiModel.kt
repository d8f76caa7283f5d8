/*
 * Wraps a Profile with screen state (current, edit mode) for profile lists. It exposes copies of
 * the profile's id, uid, kid flag and name. DIFF_CALLBACK tells list entries apart by uid, and
 * EMPTY gives a ready-made placeholder built on Profile.EMPTY_PROFILE.
 */
package app.tv.profiles

import androidx.databinding.ObservableField
import androidx.leanback.widget.DiffCallback
import app.model.Profile
import java.io.Serializable
import java.util.Locale

data class ProfileUiModel(
    val model: Profile,
    val isCurrent: Boolean,
    val isInEditMode: Boolean
) : Serializable {

    /**
     * These body properties are read once from model at construction. Data-class equals and
     * hashCode use only the three constructor values.
     */
    val id = model.id
    val uid = model.uid
    val isKid = model.isKids
    val name = model.name
    /**
     * Starts as "?" and is immediately overwritten with the initial of model.name.
     */
    private val shortName = ObservableField("?").also {
        it.set(initialLetter(model.name))
    }

    /**
     * Takes the first character, upper-cased in the default locale; for example "anna" gives "A".
     * A blank name such as "  " gives "?".
     */
    fun initialLetter(name:String): String = if (name.isNotBlank()) {
        name.substring(0, 1).uppercase(Locale.getDefault())
    } else {
        "?"
    }

    companion object {
        /**
         * Items are matched by uid; contents are compared with data-class equality over model,
         * isCurrent and isInEditMode.
         */
        val DIFF_CALLBACK = object : DiffCallback<ProfileUiModel>() {
            // Same contents
            override fun areContentsTheSame(oldItem: ProfileUiModel, newItem: ProfileUiModel): Boolean = oldItem == newItem
            // Same item, compared by uid
            override fun areItemsTheSame(oldItem: ProfileUiModel, newItem: ProfileUiModel): Boolean = oldItem.uid == newItem.uid
        }

        val EMPTY: ProfileUiModel = ProfileUiModel(
            model = Profile.EMPTY_PROFILE,
            isCurrent = false,
            isInEditMode = false
        )
    }
}
