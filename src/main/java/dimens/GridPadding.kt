package dimens

import androidx.annotation.DimenRes

/**
 * A grid's padding on every side, given as a dimension resource.
 */
class GridPadding(@DimenRes val dimenRes: Int)
