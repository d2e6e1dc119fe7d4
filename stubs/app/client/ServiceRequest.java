// Stand-in for the Play-services request a one-way service call carries; it writes itself into the call's parcel.
package app.client;

import android.os.Parcel;

public final class ServiceRequest {
    public final int version;
    public final String data;

    public ServiceRequest(int version, String data) {
        this.version = version;
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeString(data);
    }
}
