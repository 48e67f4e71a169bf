/*
 * Displays a remote web page in a WebView and sets the action bar title in English or Spanish from
 * a stored language preference. onCreateView does all the work: it configures the WebView,
 * installs a client that diverts every in-page navigation to a bundled error page, then loads the
 * start page.
 */
package mx.dorvizo.www.iotsmarthome.ui.diagramcode

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import mx.dorvizo.www.iotsmarthome.R

class DiagramCodeFragment : Fragment() {

    var WebCodigoDia: WebView? = null
    var txtLigaDia: TextView? = null
    var v: View? = null
    var strHomePageDia = ""
    var URLDia: String? = ""



    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_diagram_code, container, false)
        val sharedPreference: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing key falls back to "ENGLISH"; any stored value other than exactly "ENGLISH"
        // selects the Spanish title below.
        var strLanguaje = sharedPreference.getString("Languaje", "ENGLISH")
        val WebCodigoDia = root.findViewById<WebView>(R.id.WebCodigoDia)

        WebCodigoDia.settings.javaScriptEnabled = true
        // Clearing the cache, disk files included, makes the page come from the network each time
        // the view is created.
        WebCodigoDia.clearCache(true)
        WebCodigoDia.settings.domStorageEnabled = true
        WebCodigoDia.settings.setGeolocationEnabled(true)
        WebCodigoDia.settings.javaScriptEnabled = true

        // Any navigation inside the page is redirected to the bundled error page.
        WebCodigoDia.webViewClient = object : WebViewClient() {
            // Returning true tells the WebView that the host handled the navigation, so the
            // requested URL is never loaded.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                WebCodigoDia.loadUrl("file:///android_asset/error.html")
                return true
            }
        }

        URLDia = "https://www.smarthome-vendor.example/esquema/"
        WebCodigoDia.loadUrl(URLDia.toString())
        // The host activity must be an AppCompatActivity or the cast throws; with no action bar,
        // the ?. call leaves the title unset.
        if (strLanguaje.equals("ENGLISH")) {
            (activity as AppCompatActivity).supportActionBar?.title = "Diagram"
        } else {
            (activity as AppCompatActivity).supportActionBar?.title = "Diagrama"
        }
        return root
    }
}
