// Stand-in for AndroidX's shared Parcelable.Creator (parcel.CreatorFactory): kind 7 ActivityResult, 8 IntentSenderRequest.
package parcel;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.result.ActivityResult;
import app.result.IntentSenderRequest;

/**
 * One Creator builds two types chosen by kind: 7 gives ActivityResult and any other kind gives
 * IntentSenderRequest, both when reading a parcel and when making arrays.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 7:
                // Same order as ActivityResult.writeToParcel: code, presence flag, intent.
                int code = in.readInt();
                return new ActivityResult(code, in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in));
            default:
                return new IntentSenderRequest(in.readParcelable(IntentSender.class.getClassLoader(), IntentSender.class),
                        in.readParcelable(Intent.class.getClassLoader(), Intent.class), in.readInt(), in.readInt());
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 7 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
