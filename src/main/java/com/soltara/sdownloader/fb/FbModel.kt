/*
 * A concrete parcelable BaseModel with no fields of its own, whose CREATOR rebuilds instances
 * through BaseModel's Parcel constructor.
 */
package com.soltara.sdownloader.fb

import android.os.Parcel
import android.os.Parcelable

class FbModel : BaseModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<FbModel> {
        override fun createFromParcel(parcel: Parcel): FbModel {
            return FbModel(parcel)
        }

        override fun newArray(size: Int): Array<FbModel?> {
            return arrayOfNulls(size)
        }
    }
}
