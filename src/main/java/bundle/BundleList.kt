package bundle

import app.bundle.Bundle

/**
 * The bundles the details screen matches the shown product against.
 */
data class BundleList(val bundles: List<Bundle>)
