/*
 * Builds the title and body shown for a PlayerException. toErrorMessage picks a title and an
 * optional description for each error type. describe then appends the type's localized error-code
 * label and the exception's server time to form the body.
 */
package player.error

import app.res.StringIds
import pl.draribex.mobile.res.AppResources
import pl.galverex.android.i18n.TranslationManager
import org.threeten.bp.ZonedDateTime

object PlayerErrorMessages {
    fun describe(
        description: String?,
        serverTime: ZonedDateTime,
        type: PlayerException.ErrorType,
    ): String {
        val errorCodeLabel = AppResources.getFormattedText(
            textId = StringIds.error_code_label,
            type.errorId,
        )
        // With a null description the string starts with a space, which trim removes, giving
        // "<label>, <time>".
        return "${description.orEmpty()} $errorCodeLabel, $serverTime".trim()
    }

    fun toErrorMessage(playerException: PlayerException): Pair<String, String> =
        with(playerException) {
            // The when is an exhaustive expression over ErrorType, so a new enum value fails to
            // compile until it gets a branch here. The generic case reads its texts through
            // TranslationManager and the others through AppResources. The invalid-URI case has no
            // description.
            when (type) {
                PlayerException.ErrorType.PLAYER_ERROR ->
                    TranslationManager.getStringById(
                        stringId = StringIds.i18n_player_error_header_generic,
                    ) to describe(
                        description = TranslationManager.getStringById(
                            stringId = StringIds.i18n_player_error_description_generic,
                        ),
                        serverTime = serverTime,
                        type = type,
                    )
                PlayerException.ErrorType.PLAYER_ERROR_INVALID_URI ->
                    AppResources.getText(textId = StringIds.video_not_exists_no_sources) to
                        describe(
                            description = null,
                            serverTime = serverTime,
                            type = type,
                        )
                PlayerException.ErrorType.PLAYER_ERROR_CONNECTION_FAILED ->
                    AppResources.getText(textId = StringIds.player_error_connection_failed_title) to
                        describe(
                            description = AppResources.getText(
                                textId = StringIds.player_error_connection_failed_subtitle,
                            ),
                            serverTime = serverTime,
                            type = type,
                        )
            }
        }
}
