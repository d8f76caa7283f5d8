package app.mapping

import app.model.AudioType
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.ProductLanguagePojo

/**
 * Maps [ProductLanguagePojo] API-level objects to a structured language map.
 *
 * Groups languages by [AudioType] and excludes types that are unknown.
 */
internal object ProductLanguageMapper :
    ModelMapper<Nothing, List<ProductLanguagePojo>, Map<AudioType, List<String>>> {

    /**
     * Extracts the language codes from a list of [ProductLanguagePojo],
     * using an empty string for a missing one.
     *
     * @param pojos List of POJOs.
     * @return List of language codes as strings.
     */
    fun languages(pojos: List<ProductLanguagePojo>): List<String> = pojos.map { it.language.orEmpty() }

    /**
     * Empty input gives an empty map. Entries whose type maps to UNKNOWN are dropped. Each
     * remaining type keeps its languages in input order, e.g. [(t,"pl"),(t,"de")] gives {t:
     * ["pl","de"]}.
     */
    override fun pojoToDomain(pojoModel: List<ProductLanguagePojo>): Map<AudioType, List<String>> {
        return pojoModel
            .groupBy { it.type.let(AudioType.Companion::findByName) }
            .filterKeys { it != AudioType.UNKNOWN }
            .mapValues { (_, typePojos) -> languages(typePojos) }
    }
}
