/*
 * Data binding adapters that fill TextViews with formatted dates, price-and-period lines, HTML,
 * bookmark times and translated strings. Each adapter writes the view's text directly, and several
 * write an empty string when their input is missing, so a reused view does not keep old text.
 */
package pl.draribex.mobile.tv.utils.binding

import android.graphics.drawable.Drawable
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import app.res.ColorRes
import app.res.StringIds
import app.schedule.time.ScheduleFormatter
import app.text.SpanJoiner
import app.text.SpanStyles
import com.google.android.material.button.MaterialButton
import pl.draribex.mobile.tv.ui.gui.details.description.DictionariesUiModel
import pl.draribex.mobile.tv.ui.gui.details.description.ui.DictionariesRowsView
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import pl.galverex.android.i18n.TranslationManager
import org.threeten.bp.ZonedDateTime

@BindingAdapter("setTitle")
fun setTitleText(
    textView: TextView,
    dateTime: ZonedDateTime?,
) {
    // A null date clears the text instead of leaving the previous value.
    if (null != dateTime) {
        textView.text = ScheduleFormatter.formatDateTime(dateTime)
    } else {
        textView.text = ""
    }
}

@BindingAdapter(
    value = [
        "dictionariesUiModel",
        "titleText",
        "bulletPointList",
    ],
)
fun setDictionaries(
    view: DictionariesRowsView,
    dictionariesUiModel: DictionariesUiModel,
    title: String?,
    bulletPointList: List<Drawable>?,
) {
    view.bindDictionaries(dictionariesUiModel, title, bulletPointList)
}

@BindingAdapter("epgHorizontalListItemAdapter")
fun setEpgItemText(
    textView: TextView,
    text: UiRawData.EpgHorizontalListItemText,
) {
    // Formatting depends on the view's resources, for example for locale-specific strings.
    textView.text = MetadataFormatter.formatRawData(textView.resources, text)
}

@BindingAdapter("aq_HTMLText")
fun TextView.setHtmlText(
    htmlText: String,
) {
    text = androidx.core.text.HtmlCompat.fromHtml(htmlText, 63)
}

@BindingAdapter("aq_PlainHTMLText")
fun setPlainHtmlText(
    view: TextView,
    htmlText: String,
) {
    view.text = androidx.core.text.HtmlCompat.fromHtml(htmlText, 0)
}

@BindingAdapter(value = ["at_price", "at_bought_date", "at_valid_date"], requireAll = false)
fun setPriceAndPeriod(
    textView: TextView,
    price: Int?,
    boughtDate: ZonedDateTime?,
    validTill: ZonedDateTime?,
) {
    // All three values are required; if any is missing, the text is cleared.
    if (null != price && null != boughtDate && null != validTill) {
        val priceFormatted =
            MetadataFormatter
                .formatRawData(textView.resources, UiRawData.Price(price))

        val hoursFormatted =
            MetadataFormatter
                .formatRawData(textView.resources, UiRawData.PeriodInHours(boughtDate, validTill))

        // The parts are joined with no separator, giving "<price>/<hours>h", all in plain style.
        textView.text =
            SpanJoiner.join(
                "",
                priceFormatted to SpanStyles.Plain,
                "/" to SpanStyles.Plain,
                hoursFormatted to SpanStyles.Plain,
                "h" to SpanStyles.Plain,
            )
    } else {
        textView.text = ""
    }
}

@BindingAdapter(value = ["at_isActivated", "at_constant"], requireAll = false)
fun setActivatedIfEqual(
    view: Button,
    packageType: Int,
    referenceValue: Int,
) {
    // The button is activated only when both values are equal. Because requireAll is false, an
    // attribute not set in the layout reaches this adapter as its default value.
    view.isActivated = packageType == referenceValue
}

@BindingAdapter(value = ["at_title", "at_subtitle"], requireAll = false)
fun setTitleWithSubtitle(view: TextView, primaryTitle: String?, secondaryTitle: String?) {
    // Only the subtitle is colored, using colorPrimary resolved from the view's theme.
    view.text = SpanJoiner.concat(
        primaryTitle.orEmpty() to SpanStyles.Plain,
        "/" to SpanStyles.Plain,
        secondaryTitle.orEmpty() to SpanStyles.Color(com.google.android.material.color.MaterialColors.getColor(view, ColorRes.colorPrimary)),
    )
}

@BindingAdapter("bookmarkTimeResumeText")
fun setResumeBookmarkTime(textView: TextView, timeInSeconds: Int) {
    // Example: 3725 seconds gives 1 hour, then 125 / 60 = 2 minutes, then 3725 % 60 = 5 seconds,
    // formatted as "01:02:05".
    val hours: Int = timeInSeconds / 3600
    val minutes: Int = ((timeInSeconds % 3600) / 60)
    val seconds: Int = (timeInSeconds % 60)

    val timeString = String.format(
        "%02d:%02d:%02d",
        hours,
        minutes,
        seconds,
    )

    // The translated resume label comes first, then a space, then the time.
    textView.text = String.format(
        "%s %s",
        TranslationManager
            .getStringById(StringIds.i18n_player_resume_playback_from_bookmark_time),
        timeString
    )
}

/**
 * Three adapters share this attribute; data binding picks the one whose view type matches the view
 * most closely.
 */
@BindingAdapter("i18nText")
fun setI18nText(view: TextView, key: String) {
    view.text = TranslationManager.getTranslation(key)
}

@BindingAdapter("i18nText")
fun setAppCompatI18nText(view: AppCompatTextView, key: String) {
    view.text = TranslationManager.getTranslation(key)
}

@BindingAdapter("i18nText")
fun setMaterialButtonI18nText(view: MaterialButton, key: String) {
    view.text = TranslationManager.getTranslation(key)
}
