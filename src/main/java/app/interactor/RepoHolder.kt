/*
 * Holds one ActionApi under the repo name, with no added behaviour.
 */
package app.interactor

import repository.ActionApi

class RepoHolder(
    val repo: ActionApi
)
