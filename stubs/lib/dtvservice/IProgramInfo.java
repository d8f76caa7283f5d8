// A stand-in for the vendor DTV service's AIDL interface dtvservice.IProgramInfo (device-only, not
// served by any registry), with the members app.dtv.ProgramClient calls.
package dtvservice;

import android.os.IInterface;
import android.os.RemoteException;

import com.sdmc.aidl.ProgramParcel;

import java.util.List;

public interface IProgramInfo extends IInterface {

    List<ProgramParcel> getPrograms() throws RemoteException;

    void release() throws RemoteException;
}
