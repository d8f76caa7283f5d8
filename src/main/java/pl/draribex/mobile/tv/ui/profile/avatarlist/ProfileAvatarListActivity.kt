/*
 * Activity that EditProfileActivity launches for a result to pick an avatar; on its own it only
 * sets its content layout.
 */
package pl.draribex.mobile.tv.ui.profile.avatarlist

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.res.LayoutIds

class ProfileAvatarListActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(
            LayoutIds.activity_profile_avatar_list
        )
    }

    companion object
}
