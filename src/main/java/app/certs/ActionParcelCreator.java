/*
 * Reads a ConnectionStatus out of a SafeParcel-framed Parcel. validateObjectHeader gives the
 * position where the object ends, and the loop reads field headers until that position. It stores
 * field 1 as versionCode, 2 as statusCode, 3 as a PendingIntent and 4 as a string, and skips any
 * other id. ensureAtEnd runs before the constructor, and newArray supplies typed arrays to the
 * Parcelable machinery.
 */
package app.certs;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each value keeps its default when its id never appears, so an object with no fields
        // yields versionCode 0, statusCode 0 and two nulls.
        int versionCode = 0;
        PendingIntent pendingIntent = null;
        String string = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        string = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                statusCode = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            versionCode = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes statusCode before the PendingIntent, which is not the order of the
        // field ids.
        return new ConnectionStatus(versionCode, statusCode, pendingIntent, string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionStatus[size];
    }
}
