// A stand-in for the vendor DTV service's parcel com.sdmc.aidl.ProgramParcel (device-only, not served by any
// registry). The app only passes it between the service interfaces and its listeners, so it
// carries no fields of its own.
package com.sdmc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramParcel implements Parcelable {

    public ProgramParcel() {
    }

    protected ProgramParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProgramParcel> CREATOR = new Creator<ProgramParcel>() {
        @Override
        public ProgramParcel createFromParcel(Parcel in) {
            return new ProgramParcel(in);
        }

        @Override
        public ProgramParcel[] newArray(int size) {
            return new ProgramParcel[size];
        }
    };
}
