package repository

/**
 * Source of dynamic ad insertion (DAI) data for live playback; implemented by
 * IxdaDorUrlRepository. Its users only hold it.
 */
interface LivePlaybackDaiAdsRepository
