/*
 * Holds one tracking event: app, device and user fields, two creation times and free-form details.
 * addExtParam fills the details, and toMapKeep flattens everything into a key-value map.
 */
package com.elsanex.yunshu.track

import com.elsanex.yunshu.ext.format
import java.io.Serializable

/**
 * eventTime and timestamps each call currentTimeMillis when an instance is built, so the two can
 * differ by a millisecond.
 */
data class TrackingData(
    var appId: String? = null,
    var attach: String? = null,
    var channelId: String? = null,
    var pfId: String? = null,
    var os: String? = null,
    var version: String? = null,
    var uuid: String? = null,
    var model: String? = null,
    var uid: String? = null,
    var mobile: String? = null,
    var nickname: String? = null,
    var eventId: String? = null,
    var eventName: String? = null,
    var eventTime: String? = System.currentTimeMillis().format(),
    var eventDetails: MutableMap<String, Any?> = mutableMapOf(),
    var timestamps: Long = System.currentTimeMillis()
) : Serializable {

    /**
     * A repeated key overwrites the earlier value, and a null value is stored as an entry.
     */
    fun addExtParam(key: String, value: Any?) {
        eventDetails.put(key, value)
    }

    /**
     * Null fields stay in the map as null values, and eventDetails is put in as the same mutable
     * map instance.
     */
    fun toMapKeep(): Map<String, Any?> {
        val map = mutableMapOf(
            "appId" to appId,
            "attach" to attach,
            "channelId" to channelId,
            "pfId" to pfId,
            "os" to os,
            "version" to version,
            "uuid" to uuid,
            "model" to model,
            "uid" to uid,
            "mobile" to mobile,
            "nickname" to nickname,
            "eventId" to eventId,
            "eventName" to eventName,
            "eventTime" to eventTime,
            "timestamps" to timestamps,
            "eventDetails" to eventDetails
        )
        // With no details added, the key is dropped, so the map holds 15 entries instead of 16.
        if (eventDetails.isEmpty()){
            map.remove("eventDetails")
        }
        return map
    }
}
