/*
 * Contract for removing a batch of ids given as an Iterable.
 */
package app.ids

interface IdRemover {

    fun removeIds(ids: Iterable<Int>)
}
