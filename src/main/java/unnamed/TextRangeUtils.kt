package unnamed

import time.DateTime2

/**
 * Inclusive at both ends, so a time equal to start or end counts as in range. When start is after
 * end, no time satisfies both checks and the result is false.
 */
fun DateTime2.isInRange(start: DateTime2, end: DateTime2) :Boolean {
    return !(this.isBefore(start) || this.isAfter(end))
}
