/*
 * Clears the fragment's disposables when its view is destroyed, so subscriptions live only as long
 * as the view.
 */
package pl.draribex.mobile.tv.ui

import androidx.fragment.app.Fragment
import app.rx.DisposableBag

abstract class BaseFragment : Fragment() {
    val disposables = DisposableBag()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
