package pl.draribex.mobile.data.source.ixdador

import bundle.CatalogSection
import errors.mapSingleErrors
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter2
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.mobile.data.source.style.StyleStore
import app.remote.IxdaDorApi
import repository.LiveListApi
import repository.ProfileManagerApi
import app.util.MinorAgeUtils
import xf.a_2
import ze.s_2

class IxdaDorRepository3(
    private val profiles: ProfileManagerApi,
    private val styleDao: StyleStore,
    private val ixdaDorRemoteService: IxdaDorApi,
   ) : LiveListApi {

    override fun searchLives(label: String, age: Int): s_2<List<CatalogSection>> {
        // Age goes through MinorAgeUtils.minorAgeOrNull here, while getLiveById sends it
        // unchanged.
        return ixdaDorRemoteService.getSectionByName(label, MinorAgeUtils.minorAgeOrNull(age))
            .E()
            .P { it }
            .S {
                // Sections flagged for recommendations are loaded again by their id
                if (it.type == IxdaDorItemTypePojo.SECTION && it.loadRecommendations && it.id != null) {
                    // The null check above doesn't narrow it.id for the compiler, so
                    // requireNotNull restates it. It cannot throw here.
                    ixdaDorRemoteService.loadRecommendedSection(requireNotNull(it.id))
                } else {
                    // Items that aren't sections, lack the flag or have no id are kept as they
                    // are.
                    s_2.q(it)
                }
            }
            .v0()
            .B(a_2.c())
            .mapSingleErrors()
            .r(IxdaDorItemConverter2::convertList)
    }

    override fun getLiveById(id: Int, age: Int): s_2<CatalogSection> {
        return ixdaDorRemoteService.getSection(id, age)
            .B(a_2.c())
            .mapSingleErrors()
            .r(IxdaDorItemConverter2::pojoToDomain)
    }

    override fun getLiveByDate(id: Int, age: Int?): s_2<CatalogSection> {
        return ixdaDorRemoteService.getSectionRecommendations(id, age)
            .s(a_2.c())
            .mapSingleErrors()
            .r(IxdaDorItemConverter2::pojoToDomain)
    }

    override fun getLives(id: Int): s_2<List<CatalogSection>> {
        return ixdaDorRemoteService.getLives(id)
            .B(a_2.c())
            .mapSingleErrors()
            .r(IxdaDorItemConverter2::convertList)
    }

    companion object
}
