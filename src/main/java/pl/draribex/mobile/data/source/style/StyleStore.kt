package pl.draribex.mobile.data.source.style

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import app.model.AppUiStyle
import io.reactivex.Observable

/***
 * Class description:
 *    Store class for current UI style
 */

class StyleStore
/**
 * Constructor with context param required for SharedPreferences initialization
 */
(private val context: Context) {

    /**
     * SharePreferences getter
     */
    @get:JvmName("prefsLazy")
    private val prefs: SharedPreferences by lazy {
        // Mode 0 is MODE_PRIVATE.
        context.getSharedPreferences(stylesPrefName, 0)
    }

    /**
     * Indicator if kid mode is forced
     */
    private var forcedKidMode: Boolean = false

    // region Style
    /**
     * Subject showing current style changes
     */
    private val styleSubject = BehaviorSubject.create<AppUiStyle.Style>()

    /**
     * Style observable indicating style changes
     */
    @get:JvmName("styleObservableLazy")
    private val styleObservable: Observable<AppUiStyle.Style> by lazy {
        // Seeded on first access only, so the first subscriber gets the stored style.
        if (!styleSubject.hasValue()) {
            styleSubject.onNext(getStyle())
        }

        styleSubject
    }

    /**
     * Current style value
     */
    private var style: AppUiStyle.Style = AppUiStyle.Style.NOT_DEFINED

    /**
     * Style getter, also get saved style from preferences
     */
    fun getStyle(): AppUiStyle.Style {
        // NOT_DEFINED means not loaded yet, so a stored NOT_DEFINED re-reads preferences on every
        // call.
        if (style == AppUiStyle.Style.NOT_DEFINED) {
            val defName = AppUiStyle.Style.NOT_DEFINED.name
            val name = getPrefs().getString(stylePrefKey, defName) ?: defName
            // valueOf throws IllegalArgumentException when the stored name matches no constant.
            style = AppUiStyle.Style.valueOf(name)
        }

        Logger.d("appStyle dao get: ${style}")

        return style
    }

    /**
     * Style observable indicating style changes
     */
    fun getStyleObservable(): Observable<AppUiStyle.Style> {
        return styleObservable
    }

    /**
     * Forced kid mode getter, load property from preferences
     */
    fun isForcedKidMode(): Boolean {
        // This is not cached; preferences are read again on every call.
        forcedKidMode = getPrefs().getBoolean("forced kid mode", false)

        Logger.d("forced kid mode dao get: ${forcedKidMode}")

        return forcedKidMode
    }

    /**
     * Style setter, also save given style to preferences
     *
     * @param value style to be set
     */
    fun setStyle(value: AppUiStyle.Style) {
        // An unchanged value skips both the write and the emission.
        if (value == this.style) {
            return
        }

        // apply() writes asynchronously, and the field is updated right after.
        getPrefs().edit().putString(stylePrefKey, value.name).apply()

        this.style = value

        Logger.d("appStyle dao set: ${value}")

        styleSubject.onNext(value)
    }
    // endregion

    // region Logo
    /**
     * Subject showing current logo changes
     */
    private val logoSubject = BehaviorSubject.create<String>()

    /**
     * Logo observable indicating logo changes
     */
    @get:JvmName("logoObservableLazy")
    private val logoObservable: Observable<String> by lazy {
        if (!logoSubject.hasValue()) {
            logoSubject.onNext(getLogo())
        }

        logoSubject
    }

    /**
     * Current logo
     */
    private var logo: String = ""

    /**
     * Logo getter, also get saved logo from preferences
     */
    fun getLogo(): String {
        // A blank logo counts as not loaded, so it is read from preferences again.
        if (logo.isBlank()) {
            logo = getPrefs().getString(mainLogoPrefKey, "") ?: ""
        }

        Logger.d("logo dao get: ${logo}")

        return logo
    }

    /**
     * Logo observable indicating logo changes
     */
    fun getLogoObservable(): Observable<String> {
        return logoObservable
    }

    /**
     * Logo setter, also save given logo to preferences
     *
     * @param value logo to be set
     */
    fun setLogo(value: String) {
        // An unchanged value skips both the write and the emission.
        if (value == logo) {
            return
        }

        getPrefs().edit().putString(mainLogoPrefKey, value).apply()

        this.logo = value

        Logger.d("logo dao set: ${value}")

        logoSubject.onNext(value)
    }
    // endregion

    /**
     * Preferences getter from context
     */
    fun getPrefs(): SharedPreferences = prefs

    companion object {
        /**
         * Renaming these keys loses the values saved under the old keys.
         */
        private const val stylesPrefName = "STYLES"
        private const val stylePrefKey = "style"
        private const val mainLogoPrefKey = "main logo"
    }
}
