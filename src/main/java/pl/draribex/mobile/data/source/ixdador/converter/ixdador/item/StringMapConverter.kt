/*
 * Turns a map of arbitrary values into DiagnosticData, storing each value's toString under its
 * original key.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import app.model.DiagnosticData

object StringMapConverter :
    ModelMapper<Void, Map<String, Any>, DiagnosticData> {

    override fun pojoToDomain(pojoModel: Map<String, Any>): DiagnosticData =
        DiagnosticData(diagnosticMap = pojoModel.entries.map { it.key to it.value.toString() }.toMap())

}
