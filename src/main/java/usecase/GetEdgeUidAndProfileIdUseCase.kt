package usecase

import app.profile.CurrentProfileIdSource
import repository.UserApi

/**
 * Holds the edge UID source and the current profile id source; it declares no members of its own.
 */
class GetEdgeUidAndProfileIdUseCase(
    private val userApi: UserApi,
    private val currentProfileIdSource: CurrentProfileIdSource,
)
