/*
 * Maps a LanguagesPojo to the domain Languages by passing its subtitles and then its soudtrack
 * field to the constructor.
 */
package app.mapping2

import app.mapping.ModelMapper
import domain.model.Languages
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.LanguagesPojo

object LanguagesMapper : ModelMapper<Void, LanguagesPojo, Languages> {
    override fun pojoToDomain(pojoModel: LanguagesPojo): Languages {
        return Languages(pojoModel.subtitles, pojoModel.soudtrack)
    }
}
