/*
 * Pairs a section's overview header with its tile grid section.
 */
package app.sections

import app.home.HeaderTileSection

data class SectionDetailUiModel(
    val sectionDetailOverviewUiModel: SectionDetailOverviewUiModel,
    val gridCatalogSectionModel: HeaderTileSection
)
