package app.utils

import androidx.annotation.DrawableRes
import app.R
import app.model.Advisor
import app.model.ContentAdvisorType

/**
 * Maps the four known advisory types to drawables. Any other type yields null.
 */
@DrawableRes
fun Advisor.getIconResource(): Int? = when (type) {
    ContentAdvisorType.DRUGS -> R.drawable.ic_drugs
    ContentAdvisorType.LANGUAGE -> R.drawable.ic_profanity
    ContentAdvisorType.SEX -> R.drawable.ic_sex
    ContentAdvisorType.VIOLENCE -> R.drawable.ic_violence
    else -> null
}

/**
 * Drops UNKNOWN advisors and any advisor without an icon, keeping the list order.
 */
fun List<Advisor>.getIconResources(): List<Int> =
    filter { it.type != ContentAdvisorType.UNKNOWN }
        .mapNotNull { it.getIconResource() }
