package links

/**
 * An item that opens an external address instead of a stream.
 */
interface ExternalLinkItem {
    val link: String
}
