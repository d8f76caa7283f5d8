/*
 * Holds a FavoritesApi reference as a public property, with no behaviour of its own.
 */
package pl.draribex.mobile.domain.interactor.ixdador.reminder

import repository.FavoritesApi

class ReminderRepoHolder(val repo: FavoritesApi)
