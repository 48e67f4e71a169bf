package mx.dorvizo.www.iotsmarthome.ui.pagecode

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

/**
 * Shows a remote page in a WebView with JavaScript, DOM storage and geolocation on, plus a
 * language-dependent toolbar title.
 */
class PageCodeFragment : Fragment() {

    var URLDia:String? = ""
    var txtLigaDia: TextView?=null
    var v: View? = null
    var strHomePageDia: String =""
    var webCodigoDia: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        // Initializing the root view
        val v = inflater.inflate(R.layout.fragment_page_code, container, false)

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Only "ENGLISH", stored or this default, matched case-sensitively below, gives the English
        // title; any other value gives the Spanish one.
        val strIdioma = prefs.getString("Languaje", "ENGLISH")

        val wvCodigoDia = v.findViewById<WebView>(R.id.WebCodigoDiaIOT)
        wvCodigoDia.getSettings().setJavaScriptEnabled(true)
        // Passing true also drops disk-cached files, so the page is fetched again on each view
        // creation.
        wvCodigoDia.clearCache(true)
        wvCodigoDia.getSettings().setDomStorageEnabled(true);
        wvCodigoDia.getSettings().setGeolocationEnabled(true);
        wvCodigoDia.settings.javaScriptEnabled = true

        // Cualquier navegación desde la página muestra la página de error
        wvCodigoDia.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView,url: String): Boolean {
                wvCodigoDia.loadUrl("file:///android_asset/error.html")
                return true
            }
        })
        URLDia = "https://www.smarthome.example/tupagina/"
        // A loadUrl call from code does not go through shouldOverrideUrlLoading, so this start
        // page is not replaced by the error page.
        wvCodigoDia.loadUrl(URLDia.toString())

        // Agregamos el titulo
        if (strIdioma.equals("ENGLISH",false)) {
            (activity as AppCompatActivity).supportActionBar?.setTitle("HTM Page Code")
        } else {
            (activity as AppCompatActivity).supportActionBar?.setTitle("Código página HTM")

        }

        // Returning the root view
        return v
    }
}
