/*
 * Rebuilds a TextTrackStyle from a SafeParcel-encoded Parcel. It reads one float (id 2), nine ints
 * (ids 3 to 9, 11 and 12) and two strings (ids 10 and 13), then passes them to the constructor in
 * field-id order. Reading stops at the end offset from validateObjectHeader, and ensureAtEnd then
 * checks that it landed exactly there.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzdf implements Parcelable.Creator {
    public zzdf() {
    }

    public zzdf(int ignored) {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // These initial values stand for absent fields: 0.0f for the float, 0 for each int and
        // null for both strings. For example, a parcel holding only field 3 = 5 yields a style
        // with 5 as its second argument and defaults in every other slot.
        float field2 = 0.0f;
        int field11 = 0;
        int field9 = 0;
        int field8 = 0;
        int field7 = 0;
        int field6 = 0;
        int field5 = 0;
        int field4 = 0;
        int field3 = 0;
        String field10 = null;
        int field12 = 0;
        String field13 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // A field id that appears twice is simply read again, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    field2 = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    field6 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 8:
                    field8 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    field11 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 12:
                    field12 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                // Unknown ids, including 1 and anything above 13, are skipped by their encoded
                // size rather than rejected.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The arguments run from field 2 up to 13, which puts the strings for 10 and 13 among the
        // ints. This list must match the TextTrackStyle constructor position by position.
        return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of the requested length whose slots all start as null.
        return new TextTrackStyle[size];
    }
}
