/*
 * Holds one value of any type, nullable types included, inside an object.
 */
package playback

class Wrapper<T>(
    val value: T
)
