/*
 * Pairs a value with a kotlin.time Duration. Because T is covariant, a TimedValue<Int> can be used
 * where a TimedValue<Any> is expected.
 */
package timing

import kotlin.time.Duration

data class TimedValue<out T>(val value: T, val duration: Duration)
