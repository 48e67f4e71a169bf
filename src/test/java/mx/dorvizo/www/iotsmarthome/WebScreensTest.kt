/*
 * Checks the three web screens reached from the menu. Each must load its page with JavaScript on
 * and title the action bar in the stored language. Each must also send any link its WebViewClient
 * is asked about to the bundled error page.
 */
package mx.dorvizo.www.iotsmarthome

import android.webkit.WebView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    /**
     * One row per screen: the menu item, the WebView's id, the page it should load, and its
     * English and Spanish titles.
     */
    private class Screen(val item: Int, val webView: Int, val url: String, val english: String, val spanish: String)

    private val screens = listOf(
        Screen(R.id.nav_arduino_code, R.id.WebCodigoArtuino, "https://www.webhost.example/codigoarduino/",
            "Arduino Code", "Código Arduino"),
        Screen(R.id.nav_diagram, R.id.WebCodigoDia, "https://www.smarthome-vendor.example/esquema/",
            "Diagram", "Diagrama"),
        Screen(R.id.nav_page_code, R.id.WebCodigoDiaIOT, "https://www.smarthome.example/tupagina/",
            "HTM Page Code", "Código página HTM")
    )

    @Test
    fun eachScreenLoadsItsPageAndSendsFollowedLinksToTheErrorPage() {
        for (screen in screens) {
            val activity = start()
            val webView = activity.open(screen.item).requireView().findViewById<WebView>(screen.webView)
            assertEquals(screen.url, shadowOf(webView).lastLoadedUrl)
            assertTrue(webView.settings.javaScriptEnabled)
            assertEquals(screen.english, activity.supportActionBar!!.title)

            // true means the WebView handles the link itself; lastLoadedUrl then shows that
            // error.html was loaded from assets instead of the link.
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://elsewhere.example/"))
            assertEquals("file:///android_asset/error.html", shadowOf(webView).lastLoadedUrl)
        }
        /**
         * The error page must exist among the app's assets and read as HTML.
         */
        assertTrue(start().assets.open("error.html").reader().readText().contains("<html>"))
    }

    @Test
    fun titlesAreSpanishWhenSpanishIsStored() {
        for (screen in screens) {
            val activity = start("Languaje" to "ESPAÑOL")
            activity.open(screen.item)
            assertEquals(screen.spanish, activity.supportActionBar!!.title)
        }
    }
}
