/*
 * A single flag that tells CreateProfileAdapter whether to show its tile at full opacity.
 */
package app.tv.profiles

class ProfileAvailability(val isAvailable: Boolean)
