// A stand-in for the vendor DTV service's AIDL interface (dtvservice.IDVBAPI of the device's
// com.android.dtv service), which exists only on the set-top box and no registry serves. It has the
// members app.dtv.DtvManager calls; Stub.asInterface gives the interface only for a local binder
// that implements it, and null otherwise, as no remote proxy is available off the device.
package dtvservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDVBAPI extends IInterface {

    int register(String license) throws RemoteException;

    IProgramInfo getProgramInfo(String license) throws RemoteException;

    IProgramSearch getProgramSearch(String license) throws RemoteException;

    abstract class Stub extends Binder implements IDVBAPI {
        public static final String DESCRIPTOR = "dtvservice.IDVBAPI";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDVBAPI asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDVBAPI ? (IDVBAPI) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
