package app.model

//----------------------------------------------
// Document is not used for serialization
//----------------------------------------------
data class Document(
    val name: String,
    val content: String
)
