/*
 * Empty deprecated subclass of Listener, usable wherever a Listener is expected.
 */
package app.compat;

import listener.Listener;

@Deprecated
public class LegacyListener extends Listener {
}
