// Stand-in for Firebase Cloud Messaging's RemoteMessage, which no registry serves: read from the
// delivered intent's extras, where "notification.title" and "notification.body" carry the
// notification payload and every other extra is a data entry.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(extras: Bundle?) {
    class Notification(val title: String?, val body: String?)

    val notification: Notification? =
        if (extras != null && (extras.containsKey(TITLE) || extras.containsKey(BODY))) {
            Notification(extras.getString(TITLE), extras.getString(BODY))
        } else {
            null
        }

    val data: Map<String, String> = extras?.keySet().orEmpty()
        .filter { it != TITLE && it != BODY }
        .mapNotNull { key -> extras?.getString(key)?.let { key to it } }
        .toMap()

    private companion object {
        const val TITLE = "notification.title"
        const val BODY = "notification.body"
    }
}
