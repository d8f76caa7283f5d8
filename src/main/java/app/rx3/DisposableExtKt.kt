/*
 * Registers a disposable in a composite and returns it, so calls can be chained.
 */
package app.rx3

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}
