package pl.draribex.mobile.data.source.ixdador

import app.error.NetworkException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import app.network.errors.ApiErrorMapper
import pl.draribex.mobile.domain.interactor.ixdador.reminder.DefaultReminderException
import pl.draribex.mobile.domain.interactor.ixdador.reminder.ReminderException
import app.remote.IxdaDorApi
import repository.FavoritesApi

internal class ReminderCacheRepository(
		private val ixdaDorRemoteService: IxdaDorApi
) : FavoritesApi {

	/**
	 * Failures are logged, then mapped: a subscription-exists error becomes
	 * DefaultReminderException and any other error ReminderException. The id is appended
	 * only after the remote call completes.
	 */
	override fun removeFavorite(id: Int): Completable {
		return ixdaDorRemoteService.subscribeToItemNotifications(id)
			.subscribeOn(Schedulers.io())
			.onErrorResumeNext {
				Logger.logError(it)
				val error = ApiErrorMapper.toApiError(it)?.errorType
				Completable.error(
					if (error == NetworkException.ErrorType.NOTIFICATION_SUBSCRIPTION_EXISTS)
						DefaultReminderException
					else
						ReminderException())
			}
			.doOnComplete { appendReminder(id) }

	}

	override fun observeFavoriteIds(): Observable<List<Int>> {
		return reminderSubject.subscribeOn(Schedulers.io())
	}

	@Synchronized
	private fun appendReminder(id: Int) {
		val favorites = reminderSubject.value
		val newFavorites = if (favorites == null) {
			listOf(id)
		} else {
			// No de-duplication: appending 3 to [3] gives [3, 3].
			favorites + id
		}
		reminderSubject.onNext(newFavorites)
	}

	@Synchronized
	private fun resetReminders() {
		// Emits an empty list on the same subject, so streams taken from
		// getFavoriteIds earlier see the reset and later appends.
		reminderSubject.onNext(listOf())
	}

	override fun clearFavorites(): Completable {
		return Completable.fromAction { resetReminders() }
	}

	private var reminderSubject: BehaviorSubject<List<Int>> = BehaviorSubject.createDefault(
		listOf())
}
