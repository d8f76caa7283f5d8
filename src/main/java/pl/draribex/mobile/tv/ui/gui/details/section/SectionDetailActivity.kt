/*
 * Opens the detail screen for one section. start puts the section id into the intent under
 * "EXTRA_ID", and onCreate reads it back twice: once to have the Koin-injected SectionViewModel
 * fetch data, and once to build the SectionFragment that replaces the layout's container.
 */
package pl.draribex.mobile.tv.ui.gui.details.section

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import shared.app.base.ui.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class SectionDetailActivity : FragmentActivity() {

    val viewModel by viewModel<SectionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.section_detail_activity)
        // If the extra is missing, the id falls back to 0, and the fragment gets that same value.
        viewModel.fetchData(intent.getIntExtra("EXTRA_ID", 0))

        val fr = supportFragmentManager.beginTransaction()
        fr.replace(
            R.id.sectionDetailFragment,
            SectionFragment.newInstance(intent.getIntExtra("EXTRA_ID", 0))
        )
        fr.commit()
    }

    companion object {
        fun start(id: Int, context: Context) {
            val intent = Intent(context, SectionDetailActivity::class.java)
            intent.putExtra("EXTRA_ID", id)
            context.startActivity(intent)
        }
    }
}
