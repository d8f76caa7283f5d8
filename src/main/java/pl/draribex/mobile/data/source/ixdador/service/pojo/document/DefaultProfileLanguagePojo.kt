/*
 * Pairs a type string with a value string, both required.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.document

data class DefaultProfileLanguagePojo(
    val type: String,
    val value: String
)
