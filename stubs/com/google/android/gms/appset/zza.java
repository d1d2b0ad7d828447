// Stands in for the services library's app set id request: a Parcelable of two optional strings (the
// requesting client's version and package), written in that order.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

public class zza implements Parcelable {
    private final String version;
    private final String clientPackage;

    public zza(String version, String clientPackage) {
        this.version = version;
        this.clientPackage = clientPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.version);
        parcel.writeString(this.clientPackage);
    }
}
