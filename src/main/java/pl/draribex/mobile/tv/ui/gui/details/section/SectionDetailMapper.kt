/*
 * Converts a catalog section into the detail screen model: an overview built from its title,
 * description and big background image parsed into a Uri, plus the section's items mapped to tiles
 * by SectionTileMapper.
 */
package pl.draribex.mobile.tv.ui.gui.details.section

import android.net.Uri
import app.bundle.CatalogSection
import app.sections.SectionDetailOverviewUiModel
import app.sections.SectionDetailUiModel
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.SectionTileMapper

object SectionDetailMapper {
    fun map(catalogSection: CatalogSection): SectionDetailUiModel {
       return SectionDetailUiModel(
           SectionDetailOverviewUiModel(
               title = catalogSection.title,
               image = Uri.parse(catalogSection.bigBgImage),
               description = catalogSection.description
           ),

           SectionTileMapper.mapSectionItems(catalogSection)
       )
    }
}
