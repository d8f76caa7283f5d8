package product

import repository.DetailApi

/**
 * Holds the DetailApi ProductRepositoryFactory resolves; it has no behavior of its own.
 */
class ProductRepository(
    private val detailApi: DetailApi,
)
