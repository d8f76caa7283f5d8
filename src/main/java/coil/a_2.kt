/*
 * Caches one g_2, reading it without a lock and building it under a lock. It comes from c, else
 * from an h_2 application context, else from i_2.a, and c is then dropped.
 */
package coil

import android.content.Context

object a_2 {
  var b: g_2? = null
  var c: h_2? = null

  @JvmStatic
  fun a(context: Context): g_2 {
    return b ?: b(context)
  }

  @Synchronized
  fun b(context: Context): g_2 {
    b?.let { return it }

    var newImageLoader: g_2? = c?.a()
    if (newImageLoader == null) {
      val applicationContext = context.applicationContext
      newImageLoader = if (applicationContext is h_2) {
        applicationContext.a()
      } else {
        i_2.a(context)
      }
    }

    // Clear the factory reference.
    c = null

    b = newImageLoader
    return newImageLoader
  }
}
