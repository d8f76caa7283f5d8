package app.model

//----------------------------------------------
// MenuConfig is not used for serialization
//----------------------------------------------
data class MenuConfig(
    val menuItems: List<MenuItem>,
    val isNetworkAvailable: Boolean
)
