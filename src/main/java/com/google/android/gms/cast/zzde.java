/*
 * Rebuilds a SessionState from a SafeParcel-encoded Parcel. It reads field 2 as a nested
 * MediaLoadRequestData and field 3 as a string, and skips every other field id. The result is
 * built only after reading has stopped exactly at the object's end.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzde implements Parcelable.Creator {
    public zzde() {
    }

    public zzde(int ignored) {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the parcel position where this object ends, and the loop
        // reads field headers until it gets there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        MediaLoadRequestData mediaLoadRequestData = null;
        String field3 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 2) {
                mediaLoadRequestData = SafeParcelReader.createParcelable(parcel, readHeader, MediaLoadRequestData.CREATOR);
            } else if (fieldId != 3) {
                // The inverted test sends every id other than 2 and 3 here, such as 1 or 4, so a
                // parcel carrying extra fields still parses.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                field3 = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // A missing field 2 gives null request data, and a missing field 3 hands null to
        // CastUtils.a.
        return new SessionState(mediaLoadRequestData, CastUtils.a(field3));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SessionState[size];
    }
}
