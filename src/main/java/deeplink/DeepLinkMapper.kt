package deeplink

/**
 * Maps the deep links of a catalog screen's items; a catalog screen gets the default one unless it
 * supplies its own.
 */
interface DeepLinkMapper<DEEPLINK>

/**
 * The mapper catalog screens use when they supply none of their own.
 */
class DefaultDeepLinkMapper<DEEPLINK> : DeepLinkMapper<DEEPLINK>
