/*
 * Asks AppUpdaterUtils for the latest published version and shows a dialog linking to the app's
 * Play Store page when that version names a newer build. checkForUpdate starts the asynchronous
 * query. Its success callback passes the remote version string to isBuildCompatible and calls
 * showUpdateDialog only on false. Failures are only logged, so the user sees nothing.
 */
package pl.draribex.mobile.tv.ui.gui.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import logging.Logger
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.DialogFactory
import app.res.StringIds
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.objects.Update

class UpdateChecker {

    // Returns false only when the remote version carries a build number in parentheses that is newer
    fun isBuildCompatible(buildNumber: Int, remoteBuildNumber: String?): Boolean {

        if(remoteBuildNumber.isNullOrEmpty()) {
            return true
        }

        var buildUpdated = true

        // For "2.3 (120)" the group is "120", and with 114 local the result is false. A string
        // with no parenthesised digits never matches and yields true. Digits too long for an Int
        // become 0, which also yields true.
        val result = versionPattern.find(remoteBuildNumber)
        if (result != null && result.groupValues.isNotEmpty()) {
            val remoteVersion = result.groupValues[1].toIntOrNull() ?: 0

            if(buildNumber < remoteVersion) {
                buildUpdated = false
            }
        }

        return buildUpdated
    }

    fun checkForUpdate(activity: Activity) {
        AppUpdaterUtils(activity.baseContext).withListener(object : AppUpdaterUtils.UpdateListener {
            override fun onFailed(error: AppUpdaterError?) {
                Logger.log("Error trying to detect if update is available $error")
            }

            override fun onSuccess(result: Update?, flag: Boolean?) {
                // 114 is the local build number compared against the remote one.
                if (!isBuildCompatible(114, result?.latestVersion)) {
                    showUpdateDialog(activity)
                }
            }
        }).start()
    }

    fun showUpdateDialog(activity: Activity) {
        DialogFactory.showMessageDialog(activity,
            AppResources.getText(StringIds.update_available),
            AppResources.getText(StringIds.update_button), { dialog, _ ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                }
                // The dialog is closed before the Play Store page is launched, so it is not left
                // over the activity on return.
                dialog.dismiss()
                activity.startActivity(intent)
            }, false)
    }

    companion object {
        private val versionPattern = Regex(".*\\(([0-9]+)\\).*")
    }
}
