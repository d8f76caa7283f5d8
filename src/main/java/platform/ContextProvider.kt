package platform

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import repository.IdentifiedApi

/**
 * The device's advertising id, read from Google Play services off the main thread (the client call
 * blocks). A device without Play services has none: the id is blank, which callers send as no id.
 * Any other failure to read it arrives as the Single's error.
 */
class ContextProvider(private val context: Context) : IdentifiedApi {

    override fun getId(): Single<String> =
        Single.fromCallable {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            } catch (e: GooglePlayServicesNotAvailableException) {
                ""
            }
        }
            .subscribeOn(Schedulers.io())
}
