// A stand-in for the vendor DTV service's AIDL callback dtvservice.ISearchCallback (device-only,
// not served by any registry). app.dtv.SearchClient implements its Stub.
package dtvservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sdmc.aidl.ProgramParcel;
import com.sdmc.aidl.SearchParcel;

public interface ISearchCallback extends IInterface {

    void onPrograms(int code, int secondTimestamp, ProgramParcel[] programs) throws RemoteException;

    void onSearchResult(SearchParcel parcel) throws RemoteException;

    abstract class Stub extends Binder implements ISearchCallback {
        public static final String DESCRIPTOR = "dtvservice.ISearchCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
