package app.model

//----------------------------------------------
// DiagnosticData is not used for serialization
//----------------------------------------------
data class DiagnosticData(
    val diagnosticMap: Map<String, String>
)
