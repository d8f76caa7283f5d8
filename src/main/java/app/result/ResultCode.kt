/*
 * Outcome codes with one success value and three distinct failure kinds.
 */
package app.result

enum class ResultCode {
        SUCCESS,
        CODE_INVALID,
        SESSION_EXCEEDED,
        GENERAL_ERROR
    }
