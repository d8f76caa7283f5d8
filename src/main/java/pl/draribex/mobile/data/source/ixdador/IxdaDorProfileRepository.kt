/*
 * Keeps profiles in step between a remote API and a local database, and tracks the active profile
 * through a stored uid. The remote create and edit calls return a profile pojo. That pojo is
 * paired with the first stored subscriber details row and written to the local profile table under
 * that row's id. The active profile stream combines the stored uid with all local profiles, so a
 * change to either emits again. Other methods write or clear the stored uid, delete a profile
 * remotely and then locally, or fetch avatars.
 */
package pl.draribex.mobile.data.source.ixdador

import app.di3.KoinAware
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.mapping3.ProfileAvatarMapper
import app.mapping3.ProfileMapper
import app.model.Profile
import app.model.ProfileAvatar
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.mobile.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.mobile.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.mobile.data.source.ixdador.service.pojo.ProfilePojo
import pl.draribex.mobile.subscribeWithLog
import app.remote.IxdaDorApi
import repository.ProfileManagerApi

/**
 * Repository with Profile's CRUD
 */
internal class IxdaDorProfileRepository(
		private val currentProfileDao: CurrentProfileDao,
		private val ixdaDorDatabase: IxdaDorDatabase,
		private val ixdaDorRemoteService: IxdaDorApi
) : KoinAware, ProfileManagerApi {

	/**
	 * Emits the profile whose uid matches the stored active uid, or Profile.LOGIN_PROFILE when none
	 * matches; repeated equal results are dropped.
	 */
	override fun getProfiles(): Observable<Profile> {
		// combineLatest waits until both sources have emitted once. For example, uid "b" with
		// profiles [a, b] yields b, and after b's row is deleted it yields LOGIN_PROFILE.
		return Observables.combineLatest(
				currentProfileDao.trackProfileUid(),
				ixdaDorDatabase.profileDao()
						.trackAllProfiles().map { ProfileMapper.toDomain(it) })
		{ activeProfileUid, profiles -> profiles.firstOrNull { it.uid == activeProfileUid } ?: Profile.LOGIN_PROFILE }
				.distinctUntilChanged()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
	}

	override fun getAvatars(): Observable<List<ProfileAvatar>> {
		return ixdaDorRemoteService.getProfileAvatars()
				.subscribeOn(Schedulers.io())
				.map { ProfileAvatarMapper.pojoToDomain(it) }
	}

	override fun editProfile(profile: Profile): Completable {
		// The local update runs only after the remote call and the subscriber lookup both succeed,
		// so a failure at either step ends the Completable with that error and writes nothing.
		return ixdaDorRemoteService.updateProfile(profile.id, ProfileMapper.toPojo(profile))
				.subscribeOn(Schedulers.io())
				.flatMap(::loadSubscriberPair)
				.flatMapCompletable { (pojo, subscriberDetails) ->
					ixdaDorDatabase.profileDao()
							.update(pojo.toProfileEntity(subscriberDetails.id))
				}
	}

	override fun setAvatar(profileId: Int): Completable {
		// andThen starts the local delete only after the remote delete completes, so a remote
		// error keeps the local row.
		return ixdaDorRemoteService.deleteProfile(profileId)
				.subscribeOn(Schedulers.io())
				.andThen(ixdaDorDatabase.profileDao().deleteProfileByUid(profileId))

	}

	override fun removeProfile(uid: String): Completable {
		Logger.debug("changeSelectedProfileTo $uid")
		return Completable.fromCallable {
			// Runs when the Completable is subscribed, not when this method is called.
			storeProfileUid(uid)
		}
	}

	override fun selectProfile(uid: String) {
		// The subscription starts here and this method returns without waiting for the write.
		currentProfileDao.postProfileUidIfNotSet(uid)
				.subscribeWithLog()
	}

	override fun getActiveProfile(): Completable {
		Logger.debug("clearCurrentProfile()")
		return currentProfileDao.clear()
	}

	override fun observeProfiles(): Maybe<Profile> {
		// Takes only the current emission; LOGIN_PROFILE becomes an empty Maybe, so callers get
		// completion without a value.
		return getProfiles().firstElement().flatMap {
			if (it.id == Profile.LOGIN_PROFILE.id) {
				Maybe.empty()
			} else {
				Maybe.just(it)
			}
		}
	}

	override fun createProfile(profile: Profile): Completable {
		return ixdaDorRemoteService.createProfile(ProfileMapper.toPojo(profile))
				.subscribeOn(Schedulers.io())
				.flatMap(::loadSubscriberPair)
				.flatMapCompletable { (pojo, subscriberDetails) ->
					ixdaDorDatabase.profileDao()
							.insert(pojo.toProfileEntity(subscriberDetails.id))
				}
	}

	override fun trackAllProfiles(): Observable<List<Profile>> {
		// Duplicates are dropped on the entity lists before mapping; any error turns into one
		// empty list and ends the stream.
		return this.ixdaDorDatabase.profileDao().trackAllProfiles()
				.distinctUntilChanged()
				.map { ProfileMapper.toDomain(it) }
				.onErrorReturn { listOf() }
				.doOnComplete { Logger.log("getAllProfiles doOnComplete") }
	}

	private fun ProfilePojo.toProfileEntity(subscriberDetailsId: Int): ProfileEntity {
		return ProfileMapper.toEntity(this).also {
			// Links the profile row to the subscriber details row.
			it.subscriberDetailsId = subscriberDetailsId
		}
	}

	private fun loadSubscriberPair(pojo: ProfilePojo): Single<Pair<ProfilePojo, SubscriberDetailsEntity>> {
		// Uses only the first emission and its first element. An empty list makes it[0] throw,
		// which fails the calling chain.
		return ixdaDorDatabase.subscriberDetailsDao()
				.getAll()
				.firstOrError()
				.map { pojo to it[0] }
	}

	private fun storeProfileUid(uid: String) {
		// Skips the write when the stored uid already matches.
		if (currentProfileDao.profileUid != uid) {
			currentProfileDao.postProfileUid(uid)
		}
	}
}
