/*
 * Shows a remote page of Arduino code in a WebView and titles the action bar by the saved
 * language. onCreateView inflates the layout, turns on JavaScript, DOM storage and geolocation,
 * installs a client that turns any later navigation into the local error page, loads the fixed
 * URL, sets the title and returns the inflated view.
 */
package mx.dorvizo.www.iotsmarthome.ui.arduinocode

import android.annotation.SuppressLint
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

class ArduinoCodeFragment : Fragment() {
    var strHomePage: String = ""
    var URL: String? = ""
    var v: View? = null
    var WebCodigo: WebView? = null
    var txtLiga: TextView? = null

    @SuppressLint("SetJavaScriptEnabled")
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_arduino_code, container, false)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )
        // Only the exact value "ENGLISH", the default, gives the English title. Any other value
        // gives the Spanish title.
        val language = sharedPreferences.getString("Languaje", "ENGLISH")
        val webView2 = root.findViewById<WebView>(R.id.WebCodigoArtuino)

        webView2.settings.javaScriptEnabled = true
        // Passing true also drops cached files on disk, so the page is fetched again on each view
        // creation.
        webView2.clearCache(true)
        webView2.settings.domStorageEnabled = true
        webView2.settings.setGeolocationEnabled(true)
        webView2.settings.javaScriptEnabled = true

        webView2.webViewClient = object : WebViewClient() {


            // Any navigation away from the page shows the local error page
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The requested url is ignored; returning true stops the WebView from loading it
                // itself.
                webView2.loadUrl("file:///android_asset/error.html")


                return true
            }
        }


        URL = "https://www.webhost.example/codigoarduino/"

        webView2.loadUrl(URL.toString())
        // The cast throws if the host activity is not an AppCompatActivity; a missing action bar
        // leaves the title unset.
        if (language == "ENGLISH") {
            (activity as AppCompatActivity).supportActionBar?.title = "Arduino Code"
        } else {
            (activity as AppCompatActivity).supportActionBar?.title = "Código Arduino"
        }
        return root
    }

    }
