/*
 * Assembles ProductSectionsInteractor from eight use cases and interactors resolved out of the
 * scope. Several come from other definitions here: BookmarkRepositoryFactory produces
 * WatchedBookmarksListUseCase and ProductInteractorFactory3 produces MaxRatingItemsUseCase.
 * PaginatedSectionVodsUseCase is also the input of SectionInteractorFactory. Building this
 * interactor therefore needs every one of those types to be resolvable.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.MaxRatingItemsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouritesListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveChannelsInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.section.PaginatedSectionVodsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ProductSectionsInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionItemsUseCase

object SectionProductFactory: Lambda<ProductSectionsInteractor>(2), BiMapper<Scope, ParametersHolder, ProductSectionsInteractor> {
    /**
     * Arguments are resolved in order, starting with SectionItemsUseCase and ending with
     * GetProgramsByLivesIdUseCase. The first missing definition makes Koin throw, and the later
     * lookups are skipped. The parameters argument is never read, so no caller-supplied values
     * reach the interactor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductSectionsInteractor {
        return ProductSectionsInteractor(
            scope.get<SectionItemsUseCase>(SectionItemsUseCase::class, null, null),
            scope.get<TrackKidsProfileUseCase>(TrackKidsProfileUseCase::class, null, null),
            scope.get<WatchedBookmarksListUseCase>(WatchedBookmarksListUseCase::class, null, null),
            scope.get<FavouritesListUseCase>(FavouritesListUseCase::class, null, null),
            scope.get<MaxRatingItemsUseCase>(MaxRatingItemsUseCase::class, null, null),
            scope.get<PaginatedSectionVodsUseCase>(PaginatedSectionVodsUseCase::class, null, null),
            scope.get<LiveChannelsInteractor>(LiveChannelsInteractor::class, null, null),
            scope.get<GetProgramsByLivesIdUseCase>(GetProgramsByLivesIdUseCase::class, null, null),
        )
    }
}
