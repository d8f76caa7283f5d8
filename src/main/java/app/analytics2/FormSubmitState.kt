/*
 * Outcome of a form submission, reported through FormEventListener.reportFormEvent.
 */
package app.analytics2

enum class FormSubmitState {
    submitted, validation_error, submitted_failed
}
