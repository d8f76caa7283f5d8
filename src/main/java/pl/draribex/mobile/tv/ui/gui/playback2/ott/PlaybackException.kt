/*
 * Declares an exception type that carries no message or cause of its own.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

class PlaybackException : Exception()
