package app.about

import app.model.DiagnosticData
import repository.ConfigUrls
import ze.s_2

class AboutDiagnostics(
    private val aboutVersionRepo: ConfigUrls
) {


    /**
     * Each getter runs on every call, and the list keeps the order written: tokens, playback, ads,
     * headers, params, DRM, cookies.
     */
    fun getDiagnostics(): s_2<DiagnosticData> =
        s_2.q(
            DiagnosticData(
                arrayListOf(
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
