/*
 * Checks the Home and About screens through the helpers start, open and shown. Each test starts
 * the app with or without a stored "Languaje" value, reads the texts and pictures the screens
 * display, and compares them with string and drawable resources. Expected text is resolved through
 * the same context, so the checks follow the resources rather than fixed wording.
 */
package mx.dorvizo.www.iotsmarthome

import android.content.Context
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAboutTest {
    /**
     * shown() first idles the main looper, so the Home fragment committed in onCreate has its view
     * before the four texts are read.
     */
    private fun homeTexts(activity: MainActivity): List<String> {
        val root = activity.shown().requireView()
        return listOf(R.id.txtWelTitulo, R.id.txtWelContenidoUno, R.id.txtWelContenidoDos, R.id.txtWelContenidoTres)
            .map { root.findViewById<TextView>(it).text.toString() }
    }

    private fun strings(context: Context, vararg ids: Int) = ids.map { context.getString(it) }

    @Test
    fun homeIsEnglishByDefaultAndSpanishWhenStored() {
        val english = start()
        assertEquals(strings(english, R.string.strBienvenido, R.string.strContent1, R.string.strContent2,
            R.string.strContent3), homeTexts(english))
        // start stores the preference before building a second activity, so this activity reads
        // Spanish from onCreate on.
        val spanish = start("Languaje" to "ESPAÑOL")
        assertEquals(strings(spanish, R.string.strBienvenidoEsp, R.string.strContent1Esp, R.string.strContent2Esp,
            R.string.strContent3Esp), homeTexts(spanish))
    }

    private fun aboutRows(activity: MainActivity): ListView {
        val list = activity.open(R.id.nav_about).requireView().findViewById<ListView>(R.id.lstNosotros)
        // With one header, the adapter's count includes it: 5 means the header plus four rows, and
        // the rows sit at positions 1 to 4.
        assertEquals(1, list.headerViewsCount)
        assertEquals(5, list.adapter.count)
        return list
    }

    /**
     * Builds the row with no view to reuse, so each call makes a fresh row view.
     */
    private fun title(list: ListView, position: Int) =
        list.adapter.getView(position, null, list).findViewById<TextView>(R.id.txtSomosTitutlo).text.toString()

    @Test
    fun aboutShowsFourRowsWithTheirPicturesInTheChosenLanguage() {
        val list = aboutRows(start())
        assertEquals(strings(list.context, R.string.strDescripcion, R.string.strDesUno,
            R.string.strDesDos, R.string.strDesTres), (1..4).map { title(list, it) })
        val row = list.adapter.getView(1, null, list)
        assertEquals(list.context.getString(R.string.strWho), row.findViewById<TextView>(R.id.txtQuienesSomos).text.toString())
        assertEquals(list.context.getString(R.string.strDetalle), row.findViewById<TextView>(R.id.txtQuienesSomosDet).text.toString())
        // Expected pictures in row order; createdFromResId tells which drawable resource each
        // ImageView was loaded from.
        val pictures = listOf(R.drawable.iot1, R.drawable.iot2, R.drawable.iot3, R.drawable.iot4)
        assertEquals(pictures, (1..4).map {
            val image = list.adapter.getView(it, null, list).findViewById<ImageView>(R.id.imgQuienesSomos)
            shadowOf(image.drawable).createdFromResId
        })

        val spanish = aboutRows(start("Languaje" to "ESPAÑOL"))
        assertEquals(strings(spanish.context, R.string.strDescripcionEsp, R.string.strDesUnoEsp,
            R.string.strDesDosEsp, R.string.strDesTresEsp), (1..4).map { title(spanish, it) })
    }

    @Test
    fun aboutKeepsFourRowsWhenItsViewIsMadeAgain() {
        val activity = start()
        val about = activity.open(R.id.nav_about)
        // Detaching and attaching again destroys the fragment's view and makes it anew. If the
        // rows were added a second time, the count would be 1 + 8 = 9 instead of 5.
        activity.supportFragmentManager.beginTransaction().detach(about).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(about).commitNow()
        assertEquals(5, about.requireView().findViewById<ListView>(R.id.lstNosotros).adapter.count)
    }
}
