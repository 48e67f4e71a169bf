/*
 * Drives MyFirebaseMessagingService directly with hand-built RemoteMessage bundles. It checks what
 * the service posts or logs through the shadow of the app's NotificationManager and the
 * Robolectric log. Stored preferences decide whether a notification is allowed.
 */
package mx.dorvizo.www.iotsmarthome

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * One shadow per test instance; JUnit makes a new instance for each test, so the counts start
     * from zero.
     */
    private val notifications = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    private fun receive(withPayload: Boolean) {
        val bundle = Bundle().apply {
            // Only with withPayload does the bundle carry the "gcm.n.e" entry that the tests treat
            // as a notification payload; title and body are set either way.
            if (withPayload) putString("gcm.n.e", "1")
            putString("gcm.n.title", "Sala")
            putString("gcm.n.body", "Foco encendido")
        }
        service().onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun aNotificationPayloadPostsANotificationThatOpensTheApp() {
        receive(withPayload = true)
        val notification = notifications.allNotifications.single()
        assertEquals("Sala", shadowOf(notification).contentTitle)
        assertEquals("Foco encendido", shadowOf(notification).contentText)
        assertEquals("fcm_default_channel", notification.channelId)
        assertEquals(MainActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun nothingIsPostedWhenNotificationsAreOffOrThereIsNoPayload() {
        // With "Notificacion" stored as "N", a payload must post nothing. Clearing the preferences
        // afterwards lets the second call check the no-payload case on its own.
        prefs().edit().putString("Notificacion", "N").commit()
        receive(withPayload = true)
        prefs().edit().clear().commit()
        receive(withPayload = false)
        assertEquals(0, notifications.size())
    }

    @Test
    fun aNewTokenIsLogged() {
        service().onNewToken("token-1")
        assertEquals("token-1", ShadowLog.getLogsForTag("MyFirebaseMessagingService").single().msg)
    }
}
