/*
 * Empty deprecated subclass of Manager, usable wherever a Manager is expected.
 */
package app.compat;

import manager.Manager;

@Deprecated
public class LegacyManager extends Manager {
}
