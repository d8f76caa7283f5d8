/*
 * Declares an empty class with no members or constructor parameters.
 */
package pl.draribex.mobile.domain.interactor.ixdador

class IxdaDorPlaceholder
