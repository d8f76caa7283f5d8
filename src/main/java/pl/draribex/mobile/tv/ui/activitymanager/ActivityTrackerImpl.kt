/*
 * Tracks live activities and foreground state by registering itself for the application's activity
 * lifecycle callbacks when it is constructed. Created activities are held as weak references until
 * they are destroyed, and started ones until they are stopped. Foreground listeners are notified
 * when the started count goes from zero to one, and when it returns to zero outside a
 * configuration change. A new listener first gets the current state synchronously, then later
 * transitions.
 */
package pl.draribex.mobile.tv.ui.activitymanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.leanback.app.RowsSupportFragment
import app.ui.common.LeanbackListFragment
import java.lang.ref.WeakReference

class ActivityTrackerImpl(
    app: Application,
) : ActivityTracker, Application.ActivityLifecycleCallbacks {

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    private val foregroundListeners = mutableSetOf<(Boolean) -> Unit>()
    private val createdActivities = mutableListOf<WeakReference<Activity>>()
    private val startedActivities = mutableListOf<WeakReference<Activity>>()

    /**
     * Returns a snapshot copy, so callers can iterate while lifecycle callbacks change the list.
     * Entries may already hold cleared references.
     */
    override fun getActivities() = createdActivities.toList()

    /**
     * A listener added while an activity is started is immediately called with true. Because the
     * listeners are kept in a set, adding the same lambda instance twice stores one entry but
     * still calls it here each time.
     */
    override fun addForegroundListener(callback: (Boolean) -> Unit) {
        callback(hasStartedActivities())
        foregroundListeners.add(callback)
    }

    private fun hasStartedActivities(): Boolean {
        return startedActivities.size > 0
    }

    private fun notifyForeground(foreground: Boolean) {
        foregroundListeners.forEach { it(foreground) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities.add(WeakReference(activity))
        // Only the first started activity signals foreground. For example, starting B while A is
        // still started brings the size to 2, and nothing is notified.
        if (startedActivities.size == 1) notifyForeground(true)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Entries are matched by comparing each referent with the stopped activity. Cleared
        // references never match and stay in the list.
        startedActivities.removeAll { it.get() == activity }
        // Reaching zero while the activity is being recreated, for example on rotation, is not
        // reported as background.
        if (startedActivities.size == 0 && !activity.isChangingConfigurations) {
            notifyForeground(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities.removeAll { it.get() == activity }
    }

    // Fails fast when a plain leanback rows fragment is created instead of the app's own subclass
    private val fragmentCallbacks = lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                // The throw hits the plain class and any of its other subclasses, while
                // LeanbackListFragment and its subclasses pass.
                if (f is RowsSupportFragment && f !is LeanbackListFragment) {
                    throw RuntimeException("RowsSupportFragment has memory leak please use CoreRowsSupportFragment instead")
                }
            }
        }
    }
}
