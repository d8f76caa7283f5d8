/*
 * Names six platform kinds; declaration order fixes each constant's ordinal, so reordering them
 * changes those values.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.platform

enum class PlatformTypePojo { SMART_TV, ANDROID_TV, ANDROID, BROWSER, IOS, APPLE_TV }
