package mx.dorvizo.www.iotsmarthome

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, left out of the normal test run: starts the app as its launcher does,
 * opens the menu item named by -Dscreen (none: stays on Home), prints what the screen shows and
 * saves a picture of the window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        val activity = start()
        val screen = System.getProperty("screen").orEmpty()
        if (screen.isNotEmpty()) {
            val menu = activity.menu()
            val item = (0 until menu.size()).map { menu.getItem(it) }
                .first { it.title.toString().equals(screen, ignoreCase = true) }
            activity.open(item.itemId)
        }
        val window = activity.window.decorView
        print(window)

        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target", "screen-${screen.ifEmpty { "Home" }}.png".replace(' ', '_')).absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the window: $png")
    }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is WebView -> println("Web page: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> view.text.ifEmpty { view.hint ?: "" }.let { if (it.isNotEmpty()) println(it) }
            is ViewGroup -> (0 until view.childCount).forEach { print(view.getChildAt(it)) }
        }
    }
}
