/*
 * Holds a CatalogApi in a private field and exposes no members.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product

import repository.CatalogApi

class ProductRepositoryHolder(
    private val repo: CatalogApi
)
