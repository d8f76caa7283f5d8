/*
 * Lists the menu variants, of which UpdateMainMenuUseCase picks NORMAL or KIDS.
 */
package pl.draribex.mobile.domain.interactor.ixdador

enum class MenuType { NORMAL, KIDS, EMPTY }
