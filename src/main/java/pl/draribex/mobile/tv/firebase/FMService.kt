/*
 * Receives push messages and token updates from Firebase Cloud Messaging, logs them, and passes
 * the work to injected use cases. An incoming message becomes a domain Notification, built from
 * its notification block when present and from its data map otherwise, and goes to ResolveUseCase.
 * A new token goes to ProfileRemovalApi.removeProfile.
 */
package pl.draribex.mobile.tv.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.interactor.ResolveUseCase
import logging.Logger
import org.koin.android.ext.android.inject
import pl.draribex.mobile.subscribeFireAndForget
import repository.ProfileRemovalApi

class FMService : FirebaseMessagingService() {

    private val notificationRepository: ResolveUseCase by inject()

    private val tokenRepository: ProfileRemovalApi by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d("Notification received ${remoteMessage.notification?.title}")
        handleMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Logger.d("onNewToken $token")
        // The returned stream is started with subscribeFireAndForget, and nothing in this method
        // handles its result.
        tokenRepository.removeProfile(token).subscribeFireAndForget()
    }

    private fun handleMessage(message: RemoteMessage) {
        Logger.d("Firebase message.notification?.title: ${message.notification?.title}")
        Logger.d("Firebase message.notification?.body: ${message.notification?.body}")
        val imageUri = message.notification?.imageUrl
        val dataKey = message.data.keys.joinToString()
        val dataValue = message.data.values.joinToString()
        Logger.d("Firebase message.data: $imageUri $dataKey $dataValue")

        // Data-only messages have no notification block, so they are mapped from their data keys
        // instead.
        val domainNotification = message
            .notification?.notificationToDomain()
            ?: message.dataToDomain()

        notificationRepository.resolve(domainNotification).subscribeFireAndForget()
    }
}
