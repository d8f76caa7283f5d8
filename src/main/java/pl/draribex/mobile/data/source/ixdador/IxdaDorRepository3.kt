/*
 * Loads catalog sections from the remote service for the live-list interface. Each method makes
 * its remote calls on the io scheduler, maps errors with mapSingleErrors and converts the result
 * with IxdaDorItemConverter2. searchLives also replaces every section flagged for recommendations
 * with a second fetch by its id.
 */
package pl.draribex.mobile.data.source.ixdador

import app.bundle.CatalogSection
import app.network.errors.mapSingleErrors
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter2
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.mobile.data.source.style.StyleStore
import app.remote.IxdaDorApi
import repository.LiveListApi
import repository.ProfileManagerApi
import app.util.minorAgeOrNull
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class IxdaDorRepository3(
    private val profiles: ProfileManagerApi,
    private val styleDao: StyleStore,
    private val ixdaDorRemoteService: IxdaDorApi,
   ) : LiveListApi {

    override fun searchLives(label: String, age: Int): Single<List<CatalogSection>> {
        // The age passes through minorAgeOrNull here, whereas getLiveById passes it unchanged.
        return ixdaDorRemoteService.getSectionByName(label, minorAgeOrNull(age))
            .toObservable()
            .flatMapIterable { it }
            .concatMapSingle {
                // Sections flagged for recommendations are loaded again by their id
                if (it.type == IxdaDorItemTypePojo.SECTION && it.loadRecommendations && it.id != null) {
                    // The null check above already holds, so requireNotNull only narrows the type.
                    ixdaDorRemoteService.getSectionRecommendations(requireNotNull(it.id))
                } else {
                    // Unflagged sections and items of any other type pass through unchanged.
                    Single.just(it)
                }
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .mapSingleErrors()
            .map(IxdaDorItemConverter2::convertList)
    }

    override fun getLiveById(id: Int, age: Int): Single<CatalogSection> {
        return ixdaDorRemoteService.getSection(id, age)
            .subscribeOn(Schedulers.io())
            .mapSingleErrors()
            .map(IxdaDorItemConverter2::pojoToDomain)
    }

    /**
     * This fetches the section's recommendations by id, and the nullable age is forwarded as is.
     */
    override fun getLiveByDate(id: Int, age: Int?): Single<CatalogSection> {
        return ixdaDorRemoteService.getSectionRecommendations(id, age)
            .subscribeOn(Schedulers.io())
            .mapSingleErrors()
            .map(IxdaDorItemConverter2::pojoToDomain)
    }

    override fun getLives(id: Int): Single<List<CatalogSection>> {
        // Returns the whole list that getVodSections gives for this id, converted in one step.
        return ixdaDorRemoteService.getVodSections(id)
            .subscribeOn(Schedulers.io())
            .mapSingleErrors()
            .map(IxdaDorItemConverter2::convertList)
    }

    companion object
}
