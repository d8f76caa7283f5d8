/*
 * Builds a DefaultProfileLanguagePojo from a domain DefaultProfileLanguage by copying its type and
 * value. The two shortcut methods wrap a language string with the fixed type tag SOUNDTRACK or
 * SUBTITLE and send it through toPojo.
 */
package app.mapping2

import app.mapping.ModelMapper
import domain.model.DefaultProfileLanguage
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.DefaultProfileLanguagePojo

object SoundtrackSubtitleMapper : ModelMapper<Void, DefaultProfileLanguagePojo, DefaultProfileLanguage> {
    fun toPojo(model: DefaultProfileLanguage): DefaultProfileLanguagePojo {
        return DefaultProfileLanguagePojo(
            model.type,
            model.value
        )
    }

    fun soundtrackPojo(language: String): DefaultProfileLanguagePojo {
        return toPojo(DefaultProfileLanguage("SOUNDTRACK", language))
    }

    fun subtitlePojo(language: String): DefaultProfileLanguagePojo {
        return toPojo(DefaultProfileLanguage("SUBTITLE", language))
    }
}
