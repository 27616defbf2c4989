package parcel

import android.os.Parcel
import android.os.Parcelable
import app.discovery.DiscoveredService

/** The parcel creator of the app's parcelable classes, by kind (16: a discovered NSD service). */
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = DiscoveredService(source) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<DiscoveredService>(size) as Array<T>
}
