package gridconfig

/**
 * How a grid section's tiles behave: whether the grid scrolls, and whether its tiles take clicks
 * and focus.
 */
class GridConfig(
    val scrollable: Boolean,
    val clickable: Boolean,
    val focusable: Boolean
)
