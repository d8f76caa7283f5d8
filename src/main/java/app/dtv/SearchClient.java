/*
 * Wraps the service's program-search interface and relays its callbacks to one optional listener.
 * The constructor fetches the interface from the DtvManager instance and registers the callback
 * stub, so construction must follow a connected init. Requests such as requestPrograms return at
 * once. Programs and search results arrive later through the callback, which forwards them to
 * whichever listener is set at that moment. The query methods pass straight through to the
 * interface.
 */
package app.dtv;

import android.os.RemoteException;

import com.sdmc.aidl.ProgramParcel;
import com.sdmc.aidl.SearchParcel;

import dtvservice.IProgramSearch;
import dtvservice.ISearchCallback;

import java.util.List;

import lombok.SneakyThrows;

public class SearchClient {
    public interface SearchListener {
        void onPrograms(int code, int secondTimestamp, ProgramParcel[] programs);

        void onSearchResult(SearchParcel result);
    }

    public IProgramSearch search;
    public SearchListener listener;

    @SneakyThrows
    public SearchClient() {
        DtvManager dtvManager = DtvManager.getInstance();
        if (dtvManager == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        search = dtvManager.getProgramSearch();
        // Field initializers run before this constructor body, so the callback registered here is
        // already a non-null stub.
        search.registerCallback(callback);
    }

    @SneakyThrows
    public void requestPrograms(int startDate, int endDate) {
        if (search == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        search.requestPrograms(startDate, endDate);
    }

    @SneakyThrows
    public List<SearchParcel> getResults() {
        if (search == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        return search.getResults();
    }

    /**
     * The listener can be set or replaced at any time; events that arrive while it is null are
     * dropped, not buffered.
     */
    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @SneakyThrows
    public void cancel() {
        if (search == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        search.cancel();
    }

    @SneakyThrows
    public boolean matches(SearchParcel parcel) {
        if (search == null)
            throw new RemoteException(getClass().getSimpleName() + " APIs are only available after DTVACPIManager.init is called.");
        return search.matches(parcel);
    }

    /**
     * Each SearchClient owns its own stub, so the callbacks it receives reach only this instance's
     * listener.
     */
    public ISearchCallback callback = new ISearchCallback.Stub() {

        @Override
        public void onPrograms(int code, int secondTimestamp, ProgramParcel[] programs) {
            if (listener != null) listener.onPrograms(code, secondTimestamp, programs);
        }

        @Override
        public void onSearchResult(SearchParcel parcel) {
            if (listener != null) listener.onSearchResult(parcel);
        }
    };
}
