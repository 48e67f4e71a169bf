/*
 * Builds the home screen: it inflates four text views, reads the stored language once and observes
 * four LiveData values from HomeViewModel. Each observer writes the observed value into its view,
 * then at once replaces it with an English or Spanish string resource, so the shown text depends
 * only on the language setting.
 */
package mx.dorvizo.www.iotsmarthome.ui.home

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import mx.dorvizo.www.iotsmarthome.R

class HomeFragment : Fragment() {
    /**
     * Holds the language read in onCreateView, which overwrites this initial value before any
     * observer runs.
     */
    private var strLanguaje: String? = "ENGLISH"
    private lateinit var homeViewModel: HomeViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        homeViewModel =
            ViewModelProviders.of(this).get(HomeViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_home, container, false)

        val txtWelTitulo:TextView = root.findViewById(R.id.txtWelTitulo)
        val txtWels1:TextView = root.findViewById(R.id.txtWelContenidoUno)
        val txtWels2:TextView = root.findViewById(R.id.txtWelContenidoDos)
        val txtWels3:TextView = root.findViewById(R.id.txtWelContenidoTres)

        // Validación de idioma
        val prefs = PreferenceManager.getDefaultSharedPreferences(context!!)
        // Only the exact, case-sensitive "ENGLISH" selects English text below; any other stored
        // value, or a null that toString turns into "null", selects Spanish.
        strLanguaje = prefs.getString("Languaje", "ENGLISH")

        // Observers are bound to the view lifecycle, so they fire with the current values once the
        // view starts and stop when the view is destroyed.
        homeViewModel.welContenido.observe(viewLifecycleOwner, Observer {
            txtWelTitulo.text = it
            if (strLanguaje.toString() == "ENGLISH"){ txtWelTitulo.text = getString(R.string.strBienvenido) }else{ txtWelTitulo.text = getString(R.string.strBienvenidoEsp) }
        })
        homeViewModel.wlContenido1.observe(viewLifecycleOwner, Observer {
            txtWels1.text = it
            if (strLanguaje.toString() == "ENGLISH"){ txtWels1.text = getString(R.string.strContent1) }else{ txtWels1.text = getString(R.string.strContent1Esp) }
        })
        homeViewModel.wlContenido2.observe(viewLifecycleOwner, Observer {
            txtWels2.text = it
            if (strLanguaje.toString() == "ENGLISH"){ txtWels2.text = getString(R.string.strContent2) }else{ txtWels2.text = getString(R.string.strContent2Esp) }
        })
        homeViewModel.wlContenido3.observe(viewLifecycleOwner, Observer {
            txtWels3.text = it
            if (strLanguaje.toString() == "ENGLISH"){ txtWels3.text = getString(R.string.strContent3) }else{ txtWels3.text = getString(R.string.strContent3Esp) }
        })
        return root
    }
}
