package start

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.tv.firebase.FMService
import timber.log.Timber

/**
 * J26 with the app started: Firebase hands the app's messaging service a push message.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushJobTest {

    /** J26: a push is stored in the notification table; a notification payload wins over the data; a new token reaches the token handling. */
    @Test
    fun pushMessagesAreStored() {
        StartApp().toMainScreen("push")
        val service = Robolectric.buildService(FMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Reminder")
            putString("body", "News Hour starts in 5 minutes")
            putString("expandable", "TRUE")
        }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "From the notification")
            putString("title", "From the data")
        }))
        val stored = get<IxdaDorDatabase>(IxdaDorDatabase::class.java).notificationDao().getAll()
            .filter { it.size >= 2 }.timeout(10, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
            .sortedBy { it.receivedAt }
        assertEquals(listOf("Reminder", "From the notification"), stored.map { it.title })
        assertEquals("News Hour starts in 5 minutes", stored[0].body)
        assertEquals(true, stored[0].isExpandable)
        // The token handling only logs (the app's tree keeps no debug lines): a tree of the test's reads it.
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        service.onNewToken("fresh-token")
        Timber.uproot(tree)
        assertTrue("logged: $logged", "removeProfile fresh-token" in logged)
    }
}
