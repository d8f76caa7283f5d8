package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import ze.b_2

class ScreenEventUseCase (private val analyticsRepo: AnalyticsRepositoryImpl) {

    /**
     * Each call delegates once to sendStart; nothing here caches or deduplicates calls.
     */
    fun sendScreenEvent() : b_2 {

        return analyticsRepo.sendStart()

    }

}
