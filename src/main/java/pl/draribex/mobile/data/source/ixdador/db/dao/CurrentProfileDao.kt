/*
 * Tracks the current profile uid, which is persisted in the PROFILES preferences and published
 * through a BehaviorSubject that replays the latest uid to new subscribers. Every write goes
 * through postProfileUid because the property setter is private.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import android.content.Context
import logging.Logger
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable

class CurrentProfileDao(private val ctx: Context) {

    private val currentProfileUidSubject = BehaviorSubject.create<String>()

    /**
     * While the field is blank, the getter rereads preferences. The init block relies on this to
     * seed the subject with the stored uid, which may be empty.
     */
    var profileUid: String = ""
        private set(value) {
            ctx.getSharedPreferences(SHARED_PREF_NAME, 0)
                    .edit()
                    .putString(PROFILE_UID, value)
                    .apply()

            field = value
        }
        get() {
            if (field.isBlank()) {
                field = ctx.getSharedPreferences(SHARED_PREF_NAME, 0).getString(PROFILE_UID, "") ?: ""
            }
            return field
        }


    init {
        currentProfileUidSubject.onNext(profileUid)
    }

    /**
     * Emits to subscribers first, then stores the value in the field and in preferences.
     */
    fun postProfileUid(uid: String) {
        Logger.d("postProfileUid: $uid")
        currentProfileUidSubject.onNext(uid)
        profileUid = uid
    }

    /**
     * The blank check runs at subscription, not at call time; nothing happens unless the returned
     * Completable is subscribed.
     */
    fun postProfileUidIfNotSet(uid: String) = Completable.fromAction {
        if (profileUid.isBlank()) {
            postProfileUid(uid)
        }
    }

    /**
     * Emits and stores an empty uid once subscribed.
     */
    fun clear() = Completable.fromAction {
        postProfileUid("")
    }

    fun trackProfileUid(): io.reactivex.Observable<String> {
        return currentProfileUidSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).toObservable()
    }

    private companion object {
        private const val SHARED_PREF_NAME = "PROFILES"

        private const val PROFILE_UID = "pUid"
    }
}
