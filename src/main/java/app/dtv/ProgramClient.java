/*
 * Thin wrapper over the service's program-info interface. The constructor fetches that interface
 * from the DtvManager instance. It must therefore run after init and after the service has
 * connected, or it throws.
 */
package app.dtv;

import android.os.RemoteException;

import com.sdmc.aidl.ProgramParcel;

import dtvservice.IProgramInfo;

import java.util.List;

import lombok.SneakyThrows;

public class ProgramClient {
    public IProgramInfo info;

    @SneakyThrows
    public ProgramClient() {
        DtvManager dtvManager = DtvManager.getInstance();
        if (dtvManager == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        info = dtvManager.getProgramInfo();
    }

    @SneakyThrows
    public List<ProgramParcel> getPrograms() {
        // info is a public field, so this check guards against it being cleared after a successful
        // construction.
        if (info == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        return info.getPrograms();
    }

    @SneakyThrows
    public void release() {
        if (info == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        info.release();
    }
}
