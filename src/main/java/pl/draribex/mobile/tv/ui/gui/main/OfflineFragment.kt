/*
 * Shows a static offline screen by inflating the offline_fragment layout without attaching it to
 * the container, since the fragment manager attaches the view.
 */
package pl.draribex.mobile.tv.ui.gui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.R

class OfflineFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.offline_fragment, container, false)
        return rootView
    }
}
