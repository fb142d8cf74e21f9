/*
 * Feeds messaging-event intents to PushService under Robolectric and checks the title and text of
 * the notification it posts. Notification keys win over data keys, data keys serve when they are
 * alone, and a fixed fallback text covers messages with neither.
 */
package com.belnerel.app.alerts

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    private val application: Application = ApplicationProvider.getApplicationContext()

    /** Delivers one pushed message the way the messaging service receives it; returns what it posted. */
    private fun deliver(vararg extras: Pair<String, String>): Pair<String?, String?> {
        // Granted before each delivery, since posting needs this permission on newer Android.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The application's component injects the alert manager when the service is created.
        Robolectric.buildService(PushService::class.java,
            Intent("com.google.firebase.MESSAGING_EVENT").apply { extras.forEach { (k, v) -> putExtra(k, v) } })
            .create().startCommand(0, 1)
        val manager = shadowOf(application.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls up to five seconds because the post may land after startCommand returns; single
        // then requires exactly one notification.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val posted = manager.allNotifications.single()
        return posted.extras.getString(Notification.EXTRA_TITLE) to posted.extras.getString(Notification.EXTRA_TEXT)
    }

    @Test
    fun aNotificationPayloadIsPostedWithItsTitleAndBody() {
        // A data title is present too, to show the notification title takes precedence.
        assertEquals("Threat feed" to "New phishing domains",
            deliver("notification.title" to "Threat feed", "notification.body" to "New phishing domains", "title" to "ignored"))
    }

    @Test
    fun aDataOnlyMessageIsPostedFromItsData() {
        assertEquals("Data title" to "Data body", deliver("title" to "Data title", "body" to "Data body"))
    }

    @Test
    fun aMessageWithNeitherPostsTheFallbackText() {
        assertEquals("Security update" to "Gibraltar threat intelligence updated.", deliver("other" to "x"))
    }
}
