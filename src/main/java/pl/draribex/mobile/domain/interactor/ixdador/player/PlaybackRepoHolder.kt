/*
 * Keeps a PlayerRepository in a private field and exposes no members.
 */
package pl.draribex.mobile.domain.interactor.ixdador.player

import repository.PlayerRepository

class PlaybackRepoHolder(private val repo: PlayerRepository)
