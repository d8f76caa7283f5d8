package banner

/**
 * [kind] is the visibility given to a button that should not be shown.
 */
abstract class BannerBinder<T, B>(val kind: Int) {
    /**
     * updateState and updateStyle get no buttons, so they act on the ones given here.
     */
    abstract fun bind(buttons: B, item: T)

    abstract fun updateState(item: T)

    abstract fun updateStyle(item: T)
}
