package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Runs before Koin and Application.onCreate: the application reads Firebase (Crashlytics) as soon
 * as it is created, so the default FirebaseApp is set up here.
 */
object StartupInitializer {

    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
