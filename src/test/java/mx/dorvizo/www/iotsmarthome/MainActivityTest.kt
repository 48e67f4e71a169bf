/*
 * Checks that the app opens on Home with the action bar shown, and that picking a menu item
 * replaces the screen and sets the bar title.
 */
package mx.dorvizo.www.iotsmarthome

import mx.dorvizo.www.iotsmarthome.ui.gallery.GalleryFragment
import mx.dorvizo.www.iotsmarthome.ui.home.HomeFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensOnHomeAndTheMenuSwitchesScreens() {
        val activity = start()
        assertTrue(activity.shown() is HomeFragment)
        assertTrue(activity.supportActionBar!!.isShowing)
        assertEquals("Home", activity.supportActionBar!!.title)

        assertTrue(activity.open(R.id.nav_about) is GalleryFragment)
        // This title comes from the menu item's own title, passed on by onOptionsItemSelected.
        assertEquals("About", activity.supportActionBar!!.title)
        assertTrue(activity.open(R.id.nav_home) is HomeFragment)
    }
}
