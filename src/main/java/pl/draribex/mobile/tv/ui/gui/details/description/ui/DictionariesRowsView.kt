/*
 * Builds a vertical stack of labelled text rows that describe a title's credits, tags, languages
 * and availability. bindDictionaries checks each part of the model in a fixed order, and for each
 * one it shows it calls addRow with a translated label ending in a colon and the entries joined by
 * ", ". addRow inflates a row layout, fills its header and items views, and appends the row. The
 * availability row also gets drawable icons after its text through buildTextWithIcons. Binding
 * only appends rows and never removes earlier ones.
 */
package pl.draribex.mobile.tv.ui.gui.details.description.ui

import icons.Icon
import icons.IconTextBuilder
import util.PairFactory
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.StringIds
import pl.draribex.mobile.tv.ui.gui.details.description.DictionariesUiModel
import pl.draribex.mobile.tv.ui.gui.details.description.languageLabel
import pl.galverex.android.i18n.TranslationManager

class DictionariesRowsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        // Rows stack top to bottom in the order addRow is called, so the order of checks in
        // bindDictionaries is the display order.
        orientation = VERTICAL
    }

    private fun addRow(inflater: LayoutInflater, header: String?, items: Spannable?) {
        // The root is null, so the layout's own root layout attributes are dropped, and addView
        // gives the row this LinearLayout's default params instead.
        val view: View = inflater.inflate(
            LayoutIds.dictionaries_text_view,
            null,
            false
        )

        // The safe calls mean that if the layout lacks either view, that text is skipped and no
        // exception is thrown.
        view.findViewById<AppCompatTextView>(ResourceIds.headerView)?.text = header
        view.findViewById<AppCompatTextView>(ResourceIds.itemsView)?.text = items
        addView(view)
    }

    fun bindDictionaries(
        dictionariesUiModel: DictionariesUiModel,
        availableTill: String?,
        thirdPartyIconList: List<Drawable>?
    ) {
        val layoutInflater = LayoutInflater.from(context)
        // An empty list adds no row at all, so a header never appears without items. For example,
        // directors ["A", "B"] gives the header "<director label>:" and the items "A, B".
        if (dictionariesUiModel.directors.isNotEmpty()) {
            addRow(
                layoutInflater,
                TranslationManager
                    .getStringById(StringIds.i18n_common_director) + ":",
                SpannableString.valueOf(dictionariesUiModel.directors.joinToString(", "))
            )
        }
        if (dictionariesUiModel.actors.isNotEmpty()) {
            val list: MutableList<String> = ArrayList()
            // Destructuring keeps only the name of each actor.
            for ((_, name) in dictionariesUiModel.actors) {
                list.add(name)
            }
            addRow(
                layoutInflater,
                TranslationManager.getStringById(StringIds.i18n_common_cast) + ":",
                SpannableString.valueOf(list.joinToString(", "))
            )
        }
        if (dictionariesUiModel.producers.isNotEmpty()) {
            addRow(
                layoutInflater,
                TranslationManager.getStringById(StringIds.i18n_common_producer)
                    .toString() + ":",
                SpannableString.valueOf(dictionariesUiModel.producers.joinToString(", "))
            )
        }
        if (dictionariesUiModel.scriptwriters.isNotEmpty()) {
            addRow(
                layoutInflater,
                TranslationManager.getStringById(StringIds.i18n_common_script)
                    .toString() + ":",
                SpannableString.valueOf(dictionariesUiModel.scriptwriters.joinToString(", "))
            )
        }
        if (dictionariesUiModel.composers.isNotEmpty()) {
            addRow(
                layoutInflater,
                TranslationManager.getStringById(StringIds.i18n_common_music)
                    .toString() + ":",
                SpannableString.valueOf(dictionariesUiModel.composers.joinToString(", "))
            )
        }
        if (dictionariesUiModel.tags.isNotEmpty()) {
            addRow(
                layoutInflater,
                TranslationManager.getStringById(StringIds.i18n_common_tags)
                    .toString() + ":",
                SpannableString.valueOf(dictionariesUiModel.tags.joinToString(", "))
            )
        }
        // This gives one row per map entry, labelled by the key's languageLabel, in the map's
        // iteration order. There is no emptiness check, so an entry with an empty list still adds
        // a row with blank items.
        for ((key, value) in dictionariesUiModel.audioLanguages) {
            addRow(
                layoutInflater,
                key.languageLabel() + ":",
                SpannableString.valueOf(value.joinToString(", "))
            )
        }
        if (dictionariesUiModel.subtitleLanguages.isNotEmpty()) {
            addRow(
                layoutInflater,
                TranslationManager.getStringById(StringIds.i18n_common_subtitles)
                    .toString() + ":",
                SpannableString.valueOf(dictionariesUiModel.subtitleLanguages.joinToString(", "))
            )
        }
        // The row needs both a non-empty date string and at least one icon. If either is missing,
        // the row is left out entirely.
        if (availableTill != null && availableTill.isNotEmpty() && thirdPartyIconList != null && thirdPartyIconList.isNotEmpty()) {
            addRow(
                layoutInflater,
                TranslationManager
                    .getStringById(StringIds.i18n_common_available_till).toString() + ":",
                buildTextWithIcons(availableTill, thirdPartyIconList)
            )
        }
    }

    private fun buildTextWithIcons(text: String?, iconList: List<Drawable>?): Spannable {
        val builder = SpannableStringBuilder()
        builder.append(text)
        // Each icon is added as a separate piece built from a " " paired with the drawable, so the
        // icons follow the text in list order.
        if (!iconList.isNullOrEmpty()) {
            for (icon in iconList) {
                builder.append(
                    IconTextBuilder.build(
                        PairFactory.create(
                            " ",
                            Icon.DrawableIcon(icon)
                        )
                    )
                )
            }
        }
        // Only the last two characters are shown at half size. These are the tail of the last icon
        // piece, or of the text itself when there are no icons. The builder must be at least two
        // characters long, or the start index goes negative and setSpan throws.
        builder.setSpan(
            RelativeSizeSpan(0.5f),
            builder.length - 2,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
