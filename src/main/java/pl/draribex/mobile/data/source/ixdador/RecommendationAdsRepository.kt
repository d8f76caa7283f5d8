/*
 * Holds a channel list source and a DAI ads repository, plus a keyed cache and an ad list subject.
 */
package pl.draribex.mobile.data.source.ixdador

import io.reactivex.subjects.BehaviorSubject
import repository.ChannelListApi
import repository.LivePlaybackDaiAdsRepository
import repository.ProgrammeAdditionalDataRepository

class RecommendationAdsRepository(
		private val recommendationRepo: ChannelListApi,
		private val livePlaybackDAIAdsRepo: LivePlaybackDaiAdsRepository) :
	ProgrammeAdditionalDataRepository {

	/**
	 * Each Int key maps to a Long and an optional value.
	 */
	private val adsCache: MutableMap<Int, Pair<Long, Any?>> = mutableMapOf()

	private var adsSubject: BehaviorSubject<List<Any>> = BehaviorSubject.create()

	companion object
}
