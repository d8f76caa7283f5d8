/*
 * Keeps a tenant and a default tenant in private shared preferences and caches each in a field.
 * The private setters commit to preferences first and then update the cache. The getters return
 * the cache and read preferences only while the cache is blank. clear stores an empty tenant, but
 * only once its Completable is subscribed.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import logging.Logger
import io.reactivex.Completable

class TenantDao internal constructor(private val ctx: Context) {

    private companion object {

        private const val SHARED_PREF_NAME = "TENANT"

        private const val TENANT = "tenant_name"
        private const val DEFAULT_TENANT = "default_tenant"
    }

    private val prefs: SharedPreferences by lazy {
        ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    private var tenant: String = ""
    private var defaultTenant: String = ""

    @SuppressLint("ApplySharedPref")
    private fun setDefaultTenant(defaultTenant: String) {
        Logger.d("set new default tenant = $defaultTenant")
        // commit() blocks the calling thread until the write finishes, unlike apply(), and the
        // cached field changes only after that.
        prefs.edit().putString(DEFAULT_TENANT, defaultTenant).commit()
        this.defaultTenant = defaultTenant
    }

    @SuppressLint("ApplySharedPref")
    private fun setTenant(tenant: String) {
        Logger.d("set new tenant = $tenant")
        prefs.edit().putString(TENANT, tenant).commit()
        this.tenant = tenant
    }

    fun clear(): Completable {
        return Completable.fromAction {
            postTenantUid("")
        }
    }

    fun getDefaultTenant(): String {
        // A blank cache is re-read on every call, so after clear, or when nothing is stored, each
        // call goes back to preferences.
        if(defaultTenant.isBlank()) {
            defaultTenant = prefs.getString(DEFAULT_TENANT, "") ?: ""
        }
        Logger.d("get default tenant = $defaultTenant")
        return defaultTenant
    }

    fun getTenant(): String {
        if(tenant.isBlank()) {
            tenant = prefs.getString(TENANT, "") ?: ""
        }
        return tenant
    }

    fun postDefaultTenantUid(defaultTenant: String) {
        setDefaultTenant(defaultTenant)
    }

    fun postTenantUid(tenant: String) {
        setTenant(tenant)
    }

}
