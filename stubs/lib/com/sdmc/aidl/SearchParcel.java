// A stand-in for the vendor DTV service's parcel com.sdmc.aidl.SearchParcel (device-only, not served by any
// registry). The app only passes it between the service interfaces and its listeners, so it
// carries no fields of its own.
package com.sdmc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchParcel implements Parcelable {

    public SearchParcel() {
    }

    protected SearchParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchParcel> CREATOR = new Creator<SearchParcel>() {
        @Override
        public SearchParcel createFromParcel(Parcel in) {
            return new SearchParcel(in);
        }

        @Override
        public SearchParcel[] newArray(int size) {
            return new SearchParcel[size];
        }
    };
}
