package sections

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A section of a catalog screen. Each section guards its items with its own lock; the hooks are
 * empty by default and a section is enabled unless it says otherwise.
 */
interface SectionUiModel {

    val lock: ReentrantReadWriteLock

    var state: SectionState

    fun onBind() {}

    fun onDetach() {}

    fun isEnabled(): Boolean = true

    fun updateAxes(index: Int, x: Int, y: Int) {}
}
