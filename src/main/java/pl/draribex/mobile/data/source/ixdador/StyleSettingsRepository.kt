/*
 * Keeps the app's UI style in StyleStore. A snapshot and a combined stream are built from the
 * stored style, logo and forced kid mode, and setAudio writes the logo. stop picks a style name
 * from the tenant and the current profile and stores it, so observers of the style stream see the
 * change.
 */
package pl.draribex.mobile.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import logging.Logger
import app.model.AppUiStyle
import pl.draribex.mobile.data.source.ixdador.db.dao.TenantDao
import pl.draribex.mobile.data.source.style.StyleStore
import repository.PlayerApi
import repository.ProfileManagerApi

class StyleSettingsRepository(
    private val styleDao: StyleStore,
    private val tenantDao: TenantDao,
    private val profileRepo: ProfileManagerApi
) : PlayerApi {

    override fun getPlayer(): AppUiStyle =
        AppUiStyle(styleDao.getStyle(), styleDao.isForcedKidMode(), styleDao.getLogo())


    override fun setAudio(uri: String?) {
        // A null uri is stored as an empty logo string.
        styleDao.setLogo(uri.orEmpty())
    }

    /**
     * combineLatest emits only after both streams have emitted once; kid mode is read at emission
     * time, so a change to it alone emits nothing.
     */
    override fun observePlayer(): Observable<AppUiStyle> =
        Observable.combineLatest(styleDao.getStyleObservable(), styleDao.getLogoObservable(),
            BiFunction<AppUiStyle.Style, String, AppUiStyle> { first, second ->
                AppUiStyle(first, styleDao.isForcedKidMode(), second)
            }
        ).distinctUntilChanged()

    /**
     * Only the first profile emission is used; if the profile stream completes empty, firstOrError
     * fails with NoSuchElementException and no style is set.
     */
    override fun stop(): Completable = profileRepo.getProfiles().firstOrError().flatMapCompletable { profile ->
        val tenant = tenantDao.getTenant()
        // An empty stored tenant falls back to the default tenant.
        val tenantName = if (tenant.isNotEmpty()) tenant else tenantDao.getDefaultTenant()
        val isKidSuffix = if (profile.isKids || styleDao.isForcedKidMode()) "_KIDS" else ""
        // e.g. tenant ABC with a kids profile or forced kid mode gives ABC_KIDS, otherwise ABC.
        val styleName = "$tenantName$isKidSuffix"

        val style = AppUiStyle.Style.findByName(styleName)
        setStyle(style)
        Logger.debug("updateStyle $styleName")
        // The store write above is synchronous, so completion follows it directly.
        Completable.complete()

    }

    fun setStyle(style: AppUiStyle.Style) {
        styleDao.setStyle(style)
    }
}
