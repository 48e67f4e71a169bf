/*
 * Tests the settings screen: how it fills its radio buttons, switch, texts and five fields from
 * stored preferences, and what Save and Exit write and where they lead. Each test calls start,
 * which commits any given pairs before the activity is built, then opens the screen through the
 * menu.
 */
package mx.dorvizo.www.iotsmarthome

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView

import mx.dorvizo.www.iotsmarthome.ui.home.HomeFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    /**
     * fields and keys are parallel lists: the field at index i holds the value stored under the
     * key at index i.
     */
    private val fields = listOf(R.id.txtHomePage, R.id.txtFoco1, R.id.txtFoco2, R.id.txtFoco3, R.id.txtFoco4)
    private val keys = listOf("HomePage", "LedUno", "LedDos", "LedTres", "LedCuatro")

    private fun settings(activity: MainActivity): View = activity.open(R.id.nav_settings).requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsEnglishDefaultsWhenNothingIsStored() {
        // With nothing stored, English and the push switch are on, and the five fields are empty,
        // with hints in their place.
        val root = settings(start())
        assertTrue(root.findViewById<RadioButton>(R.id.rbEnglishSet).isChecked)
        assertFalse(root.findViewById<RadioButton>(R.id.rbSpanishSet).isChecked)
        assertTrue(root.findViewById<Switch>(R.id.swPushSet).isChecked)
        assertEquals(root.context.getString(R.string.strExplain), root.text(R.id.txtTitleSet))
        assertEquals(root.context.getString(R.string.strEditFoco1), root.findViewById<EditText>(R.id.txtFoco1).hint)
        assertEquals(listOf("", "", "", "", ""), fields.map { root.text(it) })
    }

    @Test
    fun showsWhatIsStored() {
        val stored = listOf("http://home.test", "Sala", "Cocina", "Baño", "Patio")
        // zip pairs each key with its stored value. The resulting five pairs are spread into one
        // call after the language and notification pairs.
        val root = settings(start("Languaje" to "ESPAÑOL", "Notificacion" to "N", *keys.zip(stored).toTypedArray()))
        assertFalse(root.findViewById<RadioButton>(R.id.rbEnglishSet).isChecked)
        assertTrue(root.findViewById<RadioButton>(R.id.rbSpanishSet).isChecked)
        assertFalse(root.findViewById<Switch>(R.id.swPushSet).isChecked)
        assertEquals(root.context.getString(R.string.strSaveSetEsp), root.text(R.id.btnSaveSet))
        assertEquals(stored, fields.map { root.text(it) })
    }

    @Test
    fun saveStoresAllSevenKeysAndReturnsHomeInSpanish() {
        val activity = start()
        val root = settings(activity)
        // Clicking Spanish must clear English, so the two buttons act as one choice.
        root.findViewById<RadioButton>(R.id.rbSpanishSet).performClick()
        assertFalse(root.findViewById<RadioButton>(R.id.rbEnglishSet).isChecked)
        root.findViewById<Switch>(R.id.swPushSet).isChecked = false
        val typed = listOf("http://home.test", "Sala", "Cocina", "Baño", "Patio")
        fields.zip(typed).forEach { root.findViewById<EditText>(it.first).setText(it.second) }
        // Seven keys are expected after Save: "Languaje", "Notificacion" and the five field keys.
        root.findViewById<View>(R.id.btnSaveSet).performClick()

        assertEquals("ESPAÑOL", prefs().getString("Languaje", null))
        assertEquals("N", prefs().getString("Notificacion", null))
        assertEquals(typed, keys.map { prefs().getString(it, null) })
        assertEquals("Configuración guardada exitosamente", ShadowToast.getTextOfLatestToast())
        // Save also switches back to Home, which then reads the Spanish just stored.
        val home = activity.shown()
        assertTrue(home is HomeFragment)
        assertEquals(activity.getString(R.string.strBienvenidoEsp), home.requireView().text(R.id.txtWelTitulo))
    }

    @Test
    fun exitReturnsHomeStoringNothing() {
        val activity = start()
        val root = settings(activity)
        root.findViewById<EditText>(R.id.txtFoco1).setText("Sala")
        root.findViewById<View>(R.id.btnExitSet).performClick()
        assertTrue(activity.shown() is HomeFragment)
        // start() with no pairs commits an empty edit, so an empty store proves Exit wrote
        // nothing, not even the typed "Sala".
        assertTrue(prefs().all.isEmpty())
    }
}
