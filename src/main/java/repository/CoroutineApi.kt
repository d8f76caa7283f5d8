/*
 * Declares suspend functions: each observe method returns a Flow, while submitCode and setLimit
 * return nothing.
 */
package repository

import kotlinx.coroutines.flow.Flow

interface CoroutineApi {
    suspend fun observeCount(): Flow<Long>
    suspend fun submitCode(code: String)
    suspend fun setLimit(limit: Long)
    /**
     * This Flow may emit null.
     */
    suspend fun observeName(): Flow<String?>
    suspend fun observeEmail(): Flow<String>
    suspend fun observeTotal(): Flow<Long>
}
