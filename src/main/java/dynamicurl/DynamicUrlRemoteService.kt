package dynamicurl

/**
 * Retrofit service of the dynamic (DAI) stream URLs that IxdaDorUrlRepository holds; no request is
 * made through it in the code.
 */
interface DynamicUrlRemoteService
