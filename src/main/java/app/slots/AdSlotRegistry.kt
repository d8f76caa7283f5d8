/*
 * Singleton holding a three-slot SlotArray, a list of pending ids and an enabled flag that starts
 * true.
 */
package app.slots

object AdSlotRegistry {
    
    private val slots = SlotArray(3)
    private val pendingIds = mutableListOf<Int>()
    private var enabled = true
    
    fun register(listener: Listener?) {
    }
    
    interface Listener
}
