// A stand-in for AppUpdater's AppUpdaterUtils (com.github.javiersantos:AppUpdater, served only by
// JitPack, which is out of reach here). The real class asks the app store for the latest published
// version; this one asks no store: it answers "no update" (the installed version, not newer) unless
// a test sets another answer with setAnswer(...) or setFailure(...). Answers arrive on the main
// looper, as the real library's do.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private static Update testUpdate;
    private static Boolean testUpdateAvailable;
    private static AppUpdaterError testError;

    /** Makes every later check answer with this update (for tests). */
    public static void setAnswer(Update update, boolean isUpdateAvailable) {
        testUpdate = update;
        testUpdateAvailable = isUpdateAvailable;
        testError = null;
    }

    /** Makes every later check fail with this error (for tests). */
    public static void setFailure(AppUpdaterError error) {
        testError = error;
    }

    /** Back to the default answer: no update. */
    public static void reset() {
        testUpdate = null;
        testUpdateAvailable = null;
        testError = null;
    }

    private final Context context;
    private UpdateListener updateListener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public void start() {
        final UpdateListener listener = updateListener;
        if (listener == null) {
            throw new IllegalArgumentException("You must provide a valid listener for the updater.");
        }
        final AppUpdaterError error = testError;
        final Update update = testUpdate != null ? testUpdate : new Update(installedVersion(), (java.net.URL) null);
        final Boolean available = testUpdateAvailable != null ? testUpdateAvailable : Boolean.FALSE;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onFailed(error);
            } else {
                listener.onSuccess(update, available);
            }
        });
    }

    private String installedVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
