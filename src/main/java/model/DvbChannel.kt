package model

/**
 * A DVB-T channel the TV input knows locally. dvbtId is what IxdaDor live items carry to link to
 * it; id is the local channel id.
 */
data class DvbChannel(
    val id: Long,
    val name: String,
    val number: String,
    val quality: String,
    val dvbtId: Int?
)
