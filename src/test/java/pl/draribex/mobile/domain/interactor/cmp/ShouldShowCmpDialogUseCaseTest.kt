/*
 * Runs ShouldShowCmpDialogUseCase over a fake store and takes the first value it emits: a dialog
 * URL, or null for no dialog. ConsentStore serves the stored TC string through observeName, the
 * stored vendor version through observeTotal, the fetched version through observeCount and the
 * dialog page through observeEmail.
 */
package pl.draribex.mobile.domain.interactor.cmp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import repository.CoroutineApi

class ShouldShowCmpDialogUseCaseTest {

    private class ConsentStore(
        val tcString: String?,
        val storedVersion: Long,
        val fetchedVersion: Long,
    ) : CoroutineApi {
        override suspend fun observeCount(): Flow<Long> = flowOf(fetchedVersion)
        override suspend fun observeTotal(): Flow<Long> = flowOf(storedVersion)
        /**
         * The cast lets a null TC string pass as a Flow<String>, so the no-consent case can be
         * built.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun observeName(): Flow<String> = flowOf(tcString) as Flow<String>
        override suspend fun observeEmail(): Flow<String> = flowOf("https://consent.test/page")
        override suspend fun submitCode(code: String) = Unit
        override suspend fun setLimit(limit: Long) = Unit
    }

    /**
     * One GetTcStringUseCase goes to both the decision and the URL builder, so both read the same
     * TC string.
     */
    private fun dialogUrl(store: ConsentStore): String? = runBlocking {
        val tc = GetTcStringUseCase(store)
        ShouldShowCmpDialogUseCase(
            tc,
            FetchVendorVersionUseCase(store),
            GetVendorsVersionUseCase(store),
            GetCmpDialogUrlUseCase(store, tc),
        )().first()
    }

    @Test
    fun noStoredConsentAsksWithTheAppParameterOnly() {
        assertEquals("https://consent.test/page?app=android", dialogUrl(ConsentStore(null, 4, 4)))
    }

    @Test
    fun changedVendorListAsksAgainWithTheStoredConsent() {
        // The stored version 3 is behind the fetched 4, so the dialog is asked for again and the
        // stored string is appended.
        assertEquals(
            "https://consent.test/page?app=android&tcstring=TC1",
            dialogUrl(ConsentStore("TC1", 3, 4)),
        )
    }

    @Test
    fun storedConsentForTheCurrentVendorListAsksNothing() {
        assertNull(dialogUrl(ConsentStore("TC1", 4, 4)))
    }
}
