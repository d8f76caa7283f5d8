package app.util

import java.math.BigInteger
import java.security.MessageDigest

const val keyTcString = "&tcString="

/**
 * Appends the tcString parameter with the value [tcString] to [this] string.
 */
fun String.appendTcString(tcString: String) = this + keyTcString + tcString

fun String.md5Hex(): String { // prosty MD5 w Kotlin
    val digest = MessageDigest.getInstance("MD5").digest(toByteArray())
    // BigInteger drops leading zeros, so a digest starting with a zero byte would give fewer than
    // 32 characters.
    return BigInteger(1, digest).toString(16).padStart(32, '0')
}
