/*
 * Keeps a consent string and a vendor version in a preferences DataStore named CMP_DATA_STORE, and
 * reads two values from CmpConsentApi. submitCode and setLimit write the two keys, while
 * observeTotal and observeName stream them back and emit again on every store change. observeCount
 * and observeEmail call the remote service once, when they are invoked, and wrap the result in a
 * flow that emits one value and completes.
 */
package pl.draribex.mobile.data.source.cmp

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import pl.draribex.mobile.res.AppResources
import app.remote.CmpConsentApi
import repository.CoroutineApi

class CmpRepoImpl(
    private val cmpRemoteService: CmpConsentApi
) : CoroutineApi {

    /**
     * Every method reaches the store through AppResources.context, so that context must be set
     * before any call.
     */
    private val Context.cmpDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "CMP_DATA_STORE"
    )

    companion object {
        private val TC_STRING_KEY: Preferences.Key<String> = stringPreferencesKey("tc_string")
        private val VENDOR_VERSION_KEY: Preferences.Key<Long> = longPreferencesKey("vendor_version")
    }

    /**
     * Overwrites any earlier tc_string and suspends until the edit completes.
     */
    override suspend fun submitCode(value: String) {
        AppResources.context.cmpDataStore.edit {
            it[TC_STRING_KEY] = value
        }
    }

    override suspend fun setLimit(value: Long) {
        AppResources.context.cmpDataStore.edit {
            it[VENDOR_VERSION_KEY] = value
        }
    }

    /**
     * The network call runs when this method is called, not when the flow is collected, so a
     * failing call throws from here.
     */
    override suspend fun observeCount(): Flow<Long> {
        return flowOf(
            cmpRemoteService
                .getPublicVendorListVersion()
                .vendorListVersion
        )
    }

    override suspend fun observeTotal(): Flow<Long> {
        val dataFlow = AppResources.context.cmpDataStore.data

        // Emits for every snapshot, so a change to tc_string alone repeats the current version.
        // With nothing saved it emits -1, and after setLimit(42) it emits 42.
        return object : Flow<Long> {
            override suspend fun collect(collector: FlowCollector<Long>) {
                dataFlow.collect(object : FlowCollector<Preferences> {
                    override suspend fun emit(value: Preferences) {
                        // -1 when no vendor version has been saved yet
                        val outputValue = value[VENDOR_VERSION_KEY] ?: -1L
                        collector.emit(outputValue)
                    }
                })
            }
        }
    }

    override suspend fun observeName(): Flow<String?> {
        val dataFlow = AppResources.context.cmpDataStore.data

        return object : Flow<String?> {
            override suspend fun collect(collector: FlowCollector<String?>) {
                dataFlow.collect(object : FlowCollector<Preferences> {
                    override suspend fun emit(value: Preferences) {
                        // This is null until submitCode has stored a value.
                        val outputValue = value[TC_STRING_KEY]
                        collector.emit(outputValue)
                    }
                })
            }
        }
    }

    override suspend fun observeEmail(): Flow<String> {
        val configurationList = cmpRemoteService.getConfiguration()
        // An empty list or a null text both give an empty string.
        val cmpDialogUrl = configurationList.firstOrNull()?.text ?: ""
        return flowOf(cmpDialogUrl)
    }
}
