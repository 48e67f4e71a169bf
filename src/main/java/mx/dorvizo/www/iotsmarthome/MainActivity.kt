package mx.dorvizo.www.iotsmarthome

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import mx.dorvizo.www.iotsmarthome.ui.arduinocode.ArduinoCodeFragment
import mx.dorvizo.www.iotsmarthome.ui.diagramcode.DiagramCodeFragment
import mx.dorvizo.www.iotsmarthome.ui.gallery.GalleryFragment
import mx.dorvizo.www.iotsmarthome.ui.home.HomeFragment
import mx.dorvizo.www.iotsmarthome.ui.pagecode.PageCodeFragment
import mx.dorvizo.www.iotsmarthome.ui.tools.ToolsFragment

/**
 * Opens on Home; each options menu item shows its screen in the one fragment container.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            switchContent(HomeFragment(), "Home", "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = when (item.itemId) {
            R.id.nav_home -> HomeFragment()
            R.id.nav_about -> GalleryFragment()
            R.id.nav_settings -> ToolsFragment()
            R.id.nav_arduino_code -> ArduinoCodeFragment()
            R.id.nav_diagram -> DiagramCodeFragment()
            R.id.nav_page_code -> PageCodeFragment()
            else -> return super.onOptionsItemSelected(item)
        }
        switchContent(fragment, item.title.toString(), "")
        return true
    }

    /**
     * Sets the action bar's title and subtitle, then shows the fragment. A screen that sets its own
     * title when its view is made keeps that one.
     */
    fun switchContent(fragment: Fragment, title: String, subtitle: String) {
        supportActionBar?.title = title
        supportActionBar?.subtitle = subtitle
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
