package app.model

//----------------------------------------------
// GeoIpFailedDialog is not used for serialization
//----------------------------------------------
data class GeoIpFailedDialog(
    val title: String,
    val message: String
)
