package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.ProfileTrackingSource
import java.net.CookieStore
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.PlayTimeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import pl.draribex.mobile.domain.model.player.ItemPresenter
import pl.draribex.mobile.domain.model.player.GetPlayerConfigForItemUseCase
import repository.DeviceInfoRepo
import source.MessageSource
import source.TitleSource

/**
 * Koin definition for ItemPresenter. The arity 2 given to Lambda matches the scope and parameters
 * arguments of invoke.
 */
object PlayerModelFactory: Lambda<ItemPresenter>(2), BiMapper<Scope, ParametersHolder, ItemPresenter> {
    /**
     * Always builds a new ItemPresenter. The parameters argument is never read, so values given at
     * injection time are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ItemPresenter {
        // All ten dependencies are resolved with no qualifier and no parameters. If any type has
        // no definition in scope, Koin throws and no ItemPresenter is built.
        return ItemPresenter(
            scope.get<ProductByIdAndTypeInteractor>(ProductByIdAndTypeInteractor::class, null, null),
            scope.get<PlayTimeUseCase>(PlayTimeUseCase::class, null, null),
            scope.get<GetPlayerConfigForItemUseCase>(GetPlayerConfigForItemUseCase::class, null, null),
            scope.get<GetProductPlayListUseCase>(GetProductPlayListUseCase::class, null, null),
            scope.get<MessageSource>(MessageSource::class, null, null),
            scope.get<TitleSource>(TitleSource::class, null, null),
            scope.get<CookieStore>(CookieStore::class, null, null),
            scope.get<ProfileTrackingSource>(ProfileTrackingSource::class, null, null),
            scope.get<DeviceInfoRepo>(DeviceInfoRepo::class, null, null),
            scope.get<LiveProgrammeUseCase>(LiveProgrammeUseCase::class, null, null),
        )
    }
}
