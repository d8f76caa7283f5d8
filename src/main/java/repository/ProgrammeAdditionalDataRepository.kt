package repository

/**
 * Source of additional programme data (recommendations and ads) for playback; implemented by
 * RecommendationAdsRepository. Its users only hold it.
 */
interface ProgrammeAdditionalDataRepository
