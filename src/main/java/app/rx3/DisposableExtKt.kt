package app.rx3

import cf.b_2
import cf.c_2

/**
 * Returns the receiver, so registration can be chained right after subscribing.
 */
fun c_2.addTo(compositeDisposable: b_2): c_2 {
    compositeDisposable.c(this)
    return this
}
