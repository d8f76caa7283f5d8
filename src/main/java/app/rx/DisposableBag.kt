package app.rx

import io.reactivex.disposables.CompositeDisposable

/**
 * The bag the screens, fragments and view models collect their subscriptions in: cleared when the
 * screen goes away, disposed when its owner is destroyed.
 */
typealias DisposableBag = CompositeDisposable
