/*
 * Reads a Feature from a SafeParcel-framed Parcel. It walks field headers up to the end position
 * that validateObjectHeader returns and skips unknown ids. ensureAtEnd runs before the Feature
 * constructor is called.
 */
package app.certs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a Feature from a SafeParcel object. Field ids: 1 string, 2 int, 3 long.
 */
public final class TimedParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        int oldVersion = 0;
        // Without field 3 the long stays -1, while a missing string stays null and a missing int
        // stays 0.
        long l = -1L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    l = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                oldVersion = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            string = SafeParcelReader.createString(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(string, oldVersion, l);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives the Parcelable machinery a typed Feature array of the requested size.
        return new Feature[size];
    }
}
