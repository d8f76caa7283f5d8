/*
 * Resolves the anonymous user as a domain object, loading it from the local database or creating
 * it through the edge fingerprinting service. getAnonymousUser reads the stored entity and falls
 * back to newAnonymousUser when nothing is stored. Any entity without an edgeUid is sent through
 * newAnonymousUser again with its existing uuid. newAnonymousUser writes each fetched entity back
 * to the database, so later calls can find it stored.
 */
package pl.draribex.mobile.data.source.ixdador

import app.model.AnonymousUser
import app.remote.EdgeFingerprintingApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.model.AnonymousUserEntity
import repository.UserApi
import java.util.UUID

class AnonymousUserRepository(
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val edgeFingerprintingService: EdgeFingerprintingApi
) : UserApi {
    /**
     * The switchIfEmpty argument is built when this chain is assembled, so a random UUID is
     * generated each call, but the remote request only runs if the DAO emits nothing.
     */
    override fun getAnonymousUser(): Single<AnonymousUser> {
        return ixdaDorDatabase
            .anonymousUserDao()
            .getAnonymousUser()
            .subscribeOn(Schedulers.io())
            .switchIfEmpty(newAnonymousUser())
            .flatMap { entity ->
                if (entity.edgeUid != null)
                    // A stored entity with an edgeUid is mapped directly, with no remote call.
                    Single.just(app.mapping.AnonymousUserMapper.toDomain(entity))
                else
                    newAnonymousUser(entity.uuid)
                        .map(AnonymousUserMapper)
            }
    }

    /**
     * A null uuid means a fresh random UUID, while a given one keeps the local identity. The
     * entity is persisted in doOnSuccess, before it reaches the subscriber.
     */
    private fun newAnonymousUser(uuid: String? = null): Single<AnonymousUserEntity> {
        return Single.just(uuid ?: UUID.randomUUID().toString())
            .flatMap { localUuid ->
                edgeFingerprintingService.getEdgeFingerprinting(localUuid)
                    .map { AnonymousUserEntity(uuid = localUuid, edgeUid = it.iuid) }
            }
            .doOnSuccess { ixdaDorDatabase.anonymousUserDao().updateAnonymousUser(it) }
    }

    private object AnonymousUserMapper : (AnonymousUserEntity) -> AnonymousUser {
        override fun invoke(entity: AnonymousUserEntity): AnonymousUser {
            return app.mapping.AnonymousUserMapper.toDomain(entity)
        }
    }
}
