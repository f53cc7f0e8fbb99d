/*
 * Push message model that can be passed as a Parcelable or as a Serializable; its setters are
 * internal, so only this module fills it.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class PushRemoteMessage() : Parcelable, Serializable {
    var alert: String? = null
        internal set

    var title: String? = null
        internal set

    var notificationId: String? = null
        internal set

    var extras: HashMap<String, String> = HashMap()
        internal set

    var count = 0

    private var status: NotificationStatus? = null

    enum class NotificationStatus : Serializable {
        RECEIVED,
        CONSUMED,
        STASHED
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor exactly: alert, title, id, extras, status,
     * count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alert)
        dest.writeString(title)
        dest.writeString(notificationId)
        dest.writeMap(this.extras)
        dest.writeSerializable(this.status)
        dest.writeInt(this.count)
    }

    constructor(input: Parcel) : this() {
        this.alert = input.readString()
        this.title = input.readString()
        this.notificationId = input.readString()
        // Reads into the existing empty extras map instead of replacing it.
        input.readMap(extras, HashMap::class.java.classLoader)
        // The status is read back nullable, because it may have been written as null.
        this.status = input.readSerializable() as NotificationStatus?
        this.count = input.readInt()
    }

    /**
     * The Parcelable creator that Android uses to rebuild messages through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PushRemoteMessage> {
        override fun createFromParcel(parcel: Parcel): PushRemoteMessage {
            return PushRemoteMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushRemoteMessage?> {
            return arrayOfNulls(size)
        }
    }
}
