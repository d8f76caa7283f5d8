/*
 * Fetches subcategories for a package from the remote service on the IO scheduler, sorts them by
 * name and maps each one to a SectionCategory domain object.
 */
package pl.draribex.mobile.data.source.ixdador

import app.mapping.SubCategoryMapper
import app.model.SectionCategory
import app.remote.IxdaDorApi
import app.util.minorAgeOrNull
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import repository.ScheduleApi

public class CategoryRepository(private val ixdaDorRemoteService: IxdaDorApi): ScheduleApi {

    override fun getSchedule(packageId: Int, parentId: Int, slug: String?): Single<List<SectionCategory>> {
        // parentId passes through minorAgeOrNull before it is sent. The list is sorted before
        // mapping, and compareValues places a null name ahead of any non-null one.
        return ixdaDorRemoteService.getSubCategories(packageId, slug, minorAgeOrNull(parentId.toInt()))
                .subscribeOn(Schedulers.io())
                .map { rawCategories ->
                    rawCategories.sortedWith(kotlin.Comparator { a, b ->
                            return@Comparator compareValues(a.name, b.name)
                    })
                    .map (SubCategoryMapper::pojoToDomain)
                }
    }
}
