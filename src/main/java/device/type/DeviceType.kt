/*
 * Maps each device kind to a private category string: TV, MOBILE or WEB.
 */
package device.type

enum class DeviceType(private val type: String) {
    SMART_TV("TV"),
    ANDROID_TV("TV"),
    APPLE_TV("TV"),
    ANDROID("MOBILE"),
    IOS("MOBILE"),
    BROWSER("WEB");

}
