package app.about

import app.model.DiagnosticData
import repository.ConfigUrls
import io.reactivex.Single

class AboutDiagnostics(
    private val aboutVersionRepo: ConfigUrls
) {


    /**
     * Each getter runs on every call, and the map keeps the order written: tokens, playback, ads,
     * headers, params, DRM, cookies.
     */
    fun getDiagnostics(): Single<DiagnosticData> =
        Single.just(
            DiagnosticData(
                mapOf(
                    aboutVersionRepo.getTokens(),
                    aboutVersionRepo.getPlaybackUrls(),
                    aboutVersionRepo.getAdUrls(),
                    aboutVersionRepo.getHeaders(),
                    aboutVersionRepo.getParams(),
                    aboutVersionRepo.getDrmUrls(),
                    aboutVersionRepo.getCookies()
                )
            )
        )

}
