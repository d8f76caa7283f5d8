/*
 * Fixed-length store of nullable Listener entries, sized by size and empty on creation.
 */
package app.slots

class SlotArray(private val size: Int) {
    private val items = arrayOfNulls<AdSlotRegistry.Listener>(size)
}
