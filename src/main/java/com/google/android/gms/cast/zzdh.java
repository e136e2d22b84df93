/*
 * Rebuilds a VideoInfo from a SafeParcel-encoded Parcel by reading three int fields, ids 2, 3 and
 * 4, and passing them to the constructor in that order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzdh implements Parcelable.Creator {
    public zzdh() {
    }

    public zzdh(int ignored) {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields stay 0, so a parcel holding only field 3 = 720 yields VideoInfo(0, 720,
        // 0).
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 2) {
                field2 = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                field4 = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Fails if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new VideoInfo(field2, field3, field4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new VideoInfo[size];
    }
}
