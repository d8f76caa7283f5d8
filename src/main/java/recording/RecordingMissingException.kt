/*
 * Exposes one shared instance, created in the companion, as a static field for Java.
 */
package recording

class RecordingMissingException : RecordingException() {
    companion object {
        @JvmField
        val instance = RecordingMissingException()
    }
}
