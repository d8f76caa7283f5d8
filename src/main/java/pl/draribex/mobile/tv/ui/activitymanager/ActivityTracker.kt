/*
 * Declares access to tracked activities, held as weak references, and registration of callbacks
 * that are told whether the app is in the foreground.
 */
package pl.draribex.mobile.tv.ui.activitymanager

import android.app.Activity
import java.lang.ref.WeakReference

interface ActivityTracker {
    fun getActivities(): List<WeakReference<Activity>>
    fun addForegroundListener(callback: (Boolean) -> Unit)
}
