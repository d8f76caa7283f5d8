/*
 * Holds an aspect ratio as an integer width and height pair.
 */
package app.aspect

class AspectRatio(val width: Int, val height: Int)
