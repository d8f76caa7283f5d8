/*
 * Counts how many leading characters of a path form its root, and treats a File as rooted when
 * that count is positive; resolveFile relies on this to return rooted paths unchanged.
 */
package app.io

import java.io.File

internal fun getRootLength(path: String): Int {
  val slash = path.indexOf(File.separatorChar, startIndex = 0)

  when {
    slash == 0 -> {
      // A doubled leading separator: the root runs up to the separator after the next segment
      return if ((path.length > 1) && (path[1] == File.separatorChar)) {
        val nextSlash = path.indexOf(File.separatorChar, startIndex = 2)
        when {
          (nextSlash >= 0) -> {
            // For "//host/share/x", nextSlash is 6 and rootEnd is 12, so the root length is 13;
            // without a closing separator the whole path is the root.
            val rootEnd = path.indexOf(File.separatorChar, nextSlash + 1)
            if (rootEnd >= 0) rootEnd + 1 else path.length
          }
          else -> 1
        }
      } else 1
    }
    (slash > 0) && (path[slash - 1] == ':') -> return slash + 1

    (slash == -1) && path.contains(':') -> return path.length

    else -> return 0
  }
}

internal val File.isRooted: Boolean
  get() = getRootLength(this.path) > 0
