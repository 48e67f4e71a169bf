package mx.dorvizo.www.iotsmarthome

import android.os.Looper
import android.view.Menu
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The default SharedPreferences the app reads and writes. */
fun prefs() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

/** Starts the app as its launcher does, after storing the given preferences. */
fun start(vararg stored: Pair<String, String>): MainActivity {
    prefs().edit().apply { stored.forEach { putString(it.first, it.second) } }.commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** MainActivity's own options menu, as it builds it. */
fun MainActivity.menu(): Menu = PopupMenu(this, window.decorView).menu.also { onCreateOptionsMenu(it) }

/** Picks an item of that menu and returns the fragment it shows. */
fun MainActivity.open(itemId: Int): Fragment {
    onOptionsItemSelected(menu().findItem(itemId))
    return shown()
}

fun MainActivity.shown(): Fragment {
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentById(R.id.container)!!
}
