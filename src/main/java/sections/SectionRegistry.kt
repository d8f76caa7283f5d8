/*
 * Keeps a list of class-to-presenter entries and turns it into a Leanback ClassPresenterSelector
 * ordered by each entry's index. A subclass's defineSections fills the list first, during
 * construction, and addCustomSection adds to it afterwards.
 */
package sections

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Presenter
import section.CatalogSection

abstract class SectionRegistry(catalogSectionConst: CatalogSection){


    val sections = mutableListOf<SectionEntry>()

    /**
     * defineSections runs inside the base constructor, before any subclass property initializers
     * have run.
     */
    init{
        defineSections(catalogSectionConst)
    }

    abstract fun defineSections(catalogSectionConst: CatalogSection)

    /**
     * @param index - global position index of [presenter]
     * @param clazz - section class
     * @param presenter - new [Presenter] to be stored
     */
    fun addCustomSection(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) {
        // If the class is already present, its entry is replaced in place, index included. Through
        // this method, each class therefore appears at most once.
        setSection(index = index, clazz = clazz, presenter = presenter, existing = indexOfSection(clazz))
    }

    /**
     * indexOfFirst gives -1 when no entry matches, and takeIf turns that into null.
     */
    fun indexOfSection(clazz: Class<*>) : Int? = sections.indexOfFirst { it.clazz == clazz }.takeIf{ it != -1}

    fun buildPresenterSelector() : ClassPresenterSelector{
        return ClassPresenterSelector().apply{
            // sortedWith is stable, so entries with equal index keep their list order. For
            // example, A(MAX_VALUE), B(0), C(MAX_VALUE) are registered as B, A, C.
            sections.sortedWith(SectionOrderComparator()).forEach { presenterEntry ->
                addClassPresenter(presenterEntry.clazz , presenterEntry.presenter)
            }
        }
    }

    fun setSection(existing: Int?, index: Int, clazz: Class<*>, presenter: Presenter) {
        if(existing != null) {
            sections[existing] = SectionEntry(
                index = index,
                clazz = clazz,
                presenter = presenter
            )
        }else{
            sections.add(
                SectionEntry(
                    index = index,
                    clazz = clazz,
                    presenter = presenter
                )
            )
        }
    }

    // Orders sections by ascending index
    class SectionOrderComparator : Comparator<SectionEntry> {
        override fun compare(left: SectionEntry, right: SectionEntry): Int {
            return compareValues(left.index, right.index)
        }
    }
}
