/*
 * Connects to a DTV service through Android service binding and hands out its program-info and
 * program-search interfaces. init adds the calling package to the blacklist file, replaces the
 * static instance and starts the bind. Its result only says whether the bind request was accepted.
 * When the service connects, the connection callback stores the remote interface, registers the
 * license with it and reports the outcome to the listener. The getters need that remote and pass
 * the license on each call.
 */
package app.dtv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import dtvservice.IDVBAPI;
import dtvservice.IProgramInfo;
import dtvservice.IProgramSearch;

import lombok.SneakyThrows;

public class DtvManager {
    public Context context;
    public String license;
    public ConnectionListener listener;
    public Intent intent;
    /**
     * Set only by init; null until init runs, and each call to init replaces the previous
     * instance.
     */
    public static DtvManager instance;
    /**
     * Null until onServiceConnected runs, so getters called right after init still throw.
     */
    public IDVBAPI remote;

    public interface ConnectionListener {
        void onInitResult(boolean succeeded, int errorcode);

        void onDisconnected(ComponentName name);
    }

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName _name) {
            listener.onDisconnected(_name);
        }

        @Override
        public void onServiceConnected(ComponentName _name, IBinder service) {
            try {
                remote = IDVBAPI.Stub.asInterface(service);
                int errorCode = remote.register(license);
                // Success means a positive code: a return of 1 reports true, while 0 or -3 report
                // false with that code.
                listener.onInitResult((errorCode > 0), errorCode);
            } catch (Exception e) {
                // On failure the exception is only printed, and the listener gets no init result.
                e.printStackTrace();
            }
        }
    };

    public DtvManager(Context context, String license, ConnectionListener listener) {
        this.license = license;
        this.context = context;
        this.listener = listener;
    }

    public static DtvManager getInstance() {
        return instance;
    }

    public static boolean init(Context context, String license, ConnectionListener listener) {
        BlackPackageFilter.addToBlacklist(context);
        DtvManager.instance = new DtvManager(context, license, listener);
        return instance.connect();
    }

    public final boolean connect() {
        return bindService();
    }


    /**
     * Android requires an explicit service intent for binding, so the service is addressed by
     * action and package; the license also travels as an extra.
     */
    public final boolean bindService() {
        intent = new Intent();
        intent.putExtra("license", license);
        intent.setAction("com.sdmc.dtv.service.IDVBAPI");
        intent.setPackage("com.android.dtv");
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public final String permissionMessage(String api) {
        return "No permissions to call " + api;
    }

    /**
     * SneakyThrows lets the checked RemoteException and DtvException escape without a throws
     * clause.
     */
    @SneakyThrows
    public IProgramInfo getProgramInfo() {
        if (remote == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        // A null reply is treated as missing permission for this license and becomes a
        // DtvException.
        IProgramInfo programInfo = remote.getProgramInfo(license);
        if (programInfo == null) {
            throw new DtvException(permissionMessage("IProgramInfo"));
        } else
            return programInfo;
    }

    @SneakyThrows
    public IProgramSearch getProgramSearch() {
        if (remote == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        IProgramSearch programSearch = remote.getProgramSearch(license);
        if (programSearch == null) {
            throw new DtvException(permissionMessage("IProgramSearch"));
        } else
            return programSearch;
    }
}
