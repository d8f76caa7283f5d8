/*
 * Inflates the episode-controller layout into this FrameLayout, binds its skip-intro,
 * watch-till-end, next-episode and close buttons, and holds two optional coroutine Jobs that
 * callers start and track for the skip-intro and watch-till-end actions. A click on the close
 * button runs onCloseButtonClickCallback, whose getter falls back to hiding this view when no
 * callback was set. The Job helpers treat a null Job as inactive and clear the reference after
 * cancelling.
 */
package com.ixdador.ui.view

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.ixdador.ui.widget.RippleImageButton
import kotlinx.coroutines.Job
import res.IdRes
import res.LayoutRes

class EpisodeControllerView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

   /**
    * Inflating with this view as the root attaches the layout to it and returns this same
    * container, so ids are looked up within this view's own children.
    */
   internal val rootView = LayoutInflater.from(context)
         .inflate(LayoutRes.episode_controller, this)

   /**
    * These lateinit buttons are assigned by bindViews from init, so they are set before any caller
    * can reach the view.
    */
   internal lateinit var skipIntroButton: MaterialButton
   internal lateinit var watchTillEndButton: MaterialButton
   internal lateinit var nextEpisodeButton: MaterialButton
   lateinit var closeButton: RippleImageButton

   var skipIntroJob: Job? = null
   var watchTillEndJob: Job? = null

   /**
    * Runs after the property initializers above, so rootView already holds the inflated layout
    * when bindViews looks up ids.
    */
   init {
      bindViews()
   }

   private fun bindViews() {
      // requireViewById throws if the layout lacks the id, so a missing button fails construction
      // instead of leaving a lateinit field unset.
      skipIntroButton = ViewCompat.requireViewById(rootView, IdRes.skip_intro)
      watchTillEndButton = ViewCompat.requireViewById(rootView, IdRes.watch_till_end)
      nextEpisodeButton = ViewCompat.requireViewById(rootView, IdRes.next_episode)
      closeButton = ViewCompat.requireViewById(rootView, IdRes.closeController)
      // The click goes through the callback getter, so a callback set after construction is still
      // picked up.
      closeButton.setOnClickListener(::onCloseButtonClick)
   }

   private fun onCloseButtonClick(view: View) {
      onCloseButtonClickCallback?.invoke()
   }

   /**
    * A null Job counts as inactive, so these checks are false before a job is assigned and after
    * it is cancelled.
    */
   internal fun isSkipIntroJobActive() : Boolean = skipIntroJob?.isActive ?: false
   internal fun isWatchTillEndJobActive() : Boolean = watchTillEndJob?.isActive ?: false

   /**
    * Nulling the reference after cancel makes isSkipIntroJobActive report false and lets a new Job
    * be assigned cleanly.
    */
   internal fun cancelSkipIntroJob() {
      skipIntroJob?.cancel()
      skipIntroJob = null
   }

   internal fun cancelWatchTillEndJob() {
      watchTillEndJob?.cancel()
      watchTillEndJob = null
   }

   /**
    * Reading this while no callback is stored returns a fresh lambda that only sets this view to
    * GONE; assigning null restores that default.
    */
   var onCloseButtonClickCallback : (() -> Unit)? = null
      get() {
         if (field == null) {
            return {
               visibility = GONE
            }
         }
         return field
      }


   internal fun setCloseIconColor(color: Int) {
      closeButton.setTintColor(color)
   }
}
