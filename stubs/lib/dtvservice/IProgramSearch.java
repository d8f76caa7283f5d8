// A stand-in for the vendor DTV service's AIDL interface dtvservice.IProgramSearch (device-only,
// not served by any registry), with the members app.dtv.SearchClient calls.
package dtvservice;

import android.os.IInterface;
import android.os.RemoteException;

import com.sdmc.aidl.SearchParcel;

import java.util.List;

public interface IProgramSearch extends IInterface {

    void registerCallback(ISearchCallback callback) throws RemoteException;

    void requestPrograms(int startDate, int endDate) throws RemoteException;

    List<SearchParcel> getResults() throws RemoteException;

    void cancel() throws RemoteException;

    boolean matches(SearchParcel parcel) throws RemoteException;
}
