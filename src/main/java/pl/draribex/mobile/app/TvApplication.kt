package pl.draribex.mobile.app

import app.tracking.TrackingManager
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorInitUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductTitleProvider
import pl.draribex.mobile.tv.managers.BookmarksRefreshManager
import pl.draribex.mobile.tv.managers.HttpSessionManager
import pl.draribex.mobile.tv.ui.activitymanager.ActivityTracker
import pl.draribex.mobile.tv.utils.module.AndroidI18nResources
import pl.galverex.android.i18n.I18nInitObject
import pl.galverex.android.i18n.TranslationManager
import timber.log.Timber

/**
 * The application. Koin is already started by ExternalSearchContentProvider when this runs.
 */
class TvApplication : BaseApplication() {

    override fun initDependencies() {
        I18nInitObject.setI18nResProvider(AndroidI18nResources)
        // Translations are served beside the main API; the stub.i18n.url property points them at a
        // stand-in server.
        I18nInitObject.setApiUrl(System.getProperty("stub.i18n.url", "https://service.example/i18n/"))
        TrackingManager.initialize(this)
        // Created here rather than on first use: the tracker must see every activity from the
        // first one on, and the managers run on their own once created.
        get<ActivityTracker>()
        get<HttpSessionManager>()
        get<BookmarksRefreshManager>()
        // The API's info (the SSO apps' addresses among it), the server time and the signed-in data
        // load once at start; nothing else starts them.
        get<IxdaDorInitUseCase>()().subscribeOn(Schedulers.io()).subscribe({}, Timber::e)
        // The i18n texts load for the app's language once it is known and again when it changes;
        // nothing else loads them.
        get<ProductTitleProvider>().getTitle().distinctUntilChanged()
            .subscribe({ TranslationManager.loadTranslations(it).subscribe({}, Timber::e) }, Timber::e)
    }
}
