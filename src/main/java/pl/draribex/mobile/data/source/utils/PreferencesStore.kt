/*
 * Keeps app flags in the private "APP_PREFS" SharedPreferences file behind PlayerStateApi. A
 * BehaviorSubject holds the preferences object and re-emits it on each change reported by the
 * listener registered in init. The Completable writes take the subject's first emission and edit
 * it through batchEdit. reset deletes every file in the app's shared_prefs directory.
 */
package pl.draribex.mobile.data.source.utils

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import repository.PlayerStateApi

class PreferencesStore(
    private val context : Context
) : PlayerStateApi {

    private val preferences = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
    private val prefSubject = BehaviorSubject.createDefault(preferences)

    /**
     * This is kept as a field because SharedPreferences holds registered listeners only weakly, so
     * an inline lambda could be collected and stop the updates.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { pref, value ->
        onPreferencesChanged(pref, value)
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    private fun onPreferencesChanged(pref : SharedPreferences, key : String?){
        prefSubject.onNext(pref)
    }

    override fun reset() {
        val dir = context.filesDir.parentFile ?: return
        File(dir, "shared_prefs").listFiles()?.forEach { f ->
            f.delete()
        }
    }

    override fun setFlag(name : String, value :  Boolean) : Completable {
        return prefSubject.firstOrError().batchEdit {
            it.putBoolean(name, value)
        }
    }

    override fun isFlagSet(name : String, value :  Boolean) : Boolean {
        // Writes the given value and commits it synchronously, returning whether the write
        // succeeded.
        return preferences.edit().putBoolean(name, value).commit()
    }

    override fun hasValue(name : String) : Boolean {
        return try {
            // The subject starts with the preferences object, so blockingFirst returns at once. A
            // missing key reads as false.
            prefSubject.map { it.getBoolean(name, false) }.blockingFirst()
        }
        catch (e: Throwable) {
            false
        }

    }

    override fun setValue(name : String) : Completable {
        return prefSubject.firstOrError().batchEdit {
            it.remove(name)
        }
    }

    private fun Single<SharedPreferences>.batchEdit(batch: (SharedPreferences.Editor) -> Unit) : Completable {
        // Nothing is written until the Completable is subscribed. apply updates memory at once and
        // saves to disk in the background.
        return this.flatMapCompletable { prefs ->
            Completable.fromAction {
                val editor = prefs.edit()
                batch(editor)
                editor.apply()
            }
        }
    }
}
