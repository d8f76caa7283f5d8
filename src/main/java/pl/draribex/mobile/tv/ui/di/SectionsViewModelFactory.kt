/*
 * Builds a ContentSection for Koin from a catalog section, its view type and a menu id supplied by
 * the caller, plus six collaborators resolved from the scope by constructor parameter type.
 */
package pl.draribex.mobile.tv.ui.di

import section.CatalogSection
import section.SectionViewType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.sections.ContentSection

object SectionsViewModelFactory : (Scope, ParametersHolder) -> ContentSection {
    override fun invoke(bindScope: Scope, input: ParametersHolder): ContentSection {

        // Order matters: the caller must pass CatalogSection, SectionViewType and String in this
        // sequence, since each is fetched by index and checked against that type.
        val sectionName: CatalogSection = input.component1()
        val viewType: SectionViewType = input.component2()
        val rgMenuId: String = input.component3()

        return ContentSection(
            sectionName,
            viewType,
            rgMenuId,
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
        )
    }
}
