/*
 * Shows and saves the app's settings screen for language, push notifications, a home page and four
 * bulb names, all kept in the default SharedPreferences. onCreateView first loads the stored
 * values into the fragment's fields, then inflates the layout and registers one observer per
 * ToolsViewModel LiveData. Each observer uses its emitted value only as a trigger: it overwrites
 * it with an English or Spanish string chosen from strLanguaje and, for edit fields, fills in the
 * saved text. The save button writes the widget states back under the same keys and returns to
 * HomeFragment through MainActivity; the exit button returns without writing.
 */
package mx.dorvizo.www.iotsmarthome.ui.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager

import mx.dorvizo.www.iotsmarthome.MainActivity
import mx.dorvizo.www.iotsmarthome.R
import mx.dorvizo.www.iotsmarthome.ui.home.HomeFragment

/**
 * The fields below are filled from preferences on every view creation, so values changed by a save
 * are read again the next time this fragment is created.
 */
class ToolsFragment : Fragment() {

    /**
     * Assigned in onCreateView before any observer is registered; the provider is scoped to this
     * fragment, so the same ViewModel is returned after the view is recreated.
     */
    private lateinit var toolsViewModel: ToolsViewModel
    /**
     * Language flag: exactly "ENGLISH" (case-sensitive equals) selects English strings, and any
     * other value, including the "ESPAÑOL" written on save, selects Spanish.
     */
    var strLanguaje = "ENGLISH"
    /**
     * Notification flag: only "S" starts the switch checked; save writes "S" or "N".
     */
    var strNotificacion = "S"

    /**
     * Saved bulb names, empty when never stored; they are only used to prefill the edit fields.
     */
    var textLedUno = ""
    var textLedDos = ""
    var textLedTres = ""
    var textLedCuatro = ""
    /**
     * Saved home page text, empty by default and used only to prefill txtHomePage.
     */
    var textHomePage =""

    /**
     * Preferences are read before the observers are attached because every observer reads
     * strLanguaje and the text fields at the moment it fires.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //Instanciar el objeto sharedPreference
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(requireContext())
        //Recuperamos la cadena del Shared Preferences
        strLanguaje = sharedPreference.getString("Languaje", "ENGLISH").toString()
        //Recuperamos la información de las notificaciones
        strNotificacion = sharedPreference.getString("Notificacion", "S").toString()
        //Recuperamos los nombres de los focos
        textLedUno = sharedPreference.getString("LedUno", "").toString()
        // The default "" matches what save stores for a blank field, so an unsaved bulb and a
        // cleared bulb look the same here.
        textLedDos  = sharedPreference.getString("LedDos", "").toString()
        textLedTres  = sharedPreference.getString("LedTres", "").toString()
        textLedCuatro  = sharedPreference.getString("LedCuatro", "").toString()
        //Recuperamos la página principal
        textHomePage  = sharedPreference.getString("HomePage", "").toString()

        //Instanciar el ViewModel
        toolsViewModel = ViewModelProviders.of(this).get(ToolsViewModel::class.java)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_tools, container, false)
        val btnSaveSet = root.findViewById<Button>(R.id.btnSaveSet)
        val btnExitSet = root.findViewById<Button>(R.id.btnExitSet)
        //Obtener las vistas de los radio buttom
        val rbEnglishSet = root.findViewById<RadioButton>(R.id.rbEnglishSet)
        val rbSpanishSet = root.findViewById<RadioButton>(R.id.rbSpanishSet)
        //Reemplazar los textos de la configuración
        val txtTitleSet = root.findViewById<TextView>(R.id.txtTitleSet)
        val txtPushSet = root.findViewById<TextView>(R.id.txtPushSet)
        val lblHomePage = root.findViewById<TextView>(R.id.lblHomePage)
        val txtHomePage = root.findViewById<EditText>(R.id.txtHomePage)
        val txtNombreFoco1 = root.findViewById<TextView>(R.id.txtNombreFoco1)
        val txtFoco1 = root.findViewById<EditText>(R.id.txtFoco1)
        val txtNombreFoco2 = root.findViewById<TextView>(R.id.txtNombreFoco2)
        val txtFoco2 = root.findViewById<EditText>(R.id.txtFoco2)
        val txtNombreFoco3 = root.findViewById<TextView>(R.id.txtNombreFoco3)
        val txtFoco3 = root.findViewById<EditText>(R.id.txtFoco3)
        val txtNombreFoco4 = root.findViewById<TextView>(R.id.txtNombreFoco4)
        val txtFoco4 = root.findViewById<EditText>(R.id.txtFoco4)
        val txtLanguageSet = root.findViewById<TextView>(R.id.txtLanguageSet)
        //Obtener el objeto Switch del xml
        val  swPushSet= root.findViewById<Switch>(R.id.swPushSet)
        //Estado inicial del switch según la preferencia guardada
        swPushSet.setChecked(strNotificacion.equals("S"))
        // The emitted value is shown only until the next statement replaces it with the localized
        // resource, so the visible text depends on strLanguaje alone.
        toolsViewModel.txtTitleSet.observe(viewLifecycleOwner, Observer<String> {
            txtTitleSet.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtTitleSet.text =  getString(R.string.strExplain)
            } else{
                txtTitleSet.text =  getString(R.string.strExplainEsp)
            }
        })

        val txtExplainSet = root.findViewById<TextView>(R.id.txtExplainSet)
        toolsViewModel.txtExplainSet.observe(viewLifecycleOwner, Observer<String> {
            txtExplainSet.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtExplainSet.text =  getString(R.string.strExplainSettings)
            } else{
                txtExplainSet.text =  getString(R.string.strExplainSettingsEsp)
            }
        })

        toolsViewModel.pushSet.observe(viewLifecycleOwner, Observer<String> {
            txtPushSet.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtPushSet.text =  getString(R.string.strPushSet)
            } else{
                txtPushSet.text =  getString(R.string.strPushSetEsp)
            }
        })

        toolsViewModel.homePage.observe(viewLifecycleOwner, Observer<String> {
            lblHomePage.text = it
            if (strLanguaje.equals("ENGLISH")) {
                lblHomePage.text =  getString(R.string.strHomePage)
            } else{
                lblHomePage.text =  getString(R.string.strHomePageEsp)
            }
        })

        toolsViewModel.editHomePage.observe(viewLifecycleOwner, Observer<String> {
            txtHomePage.hint = it
            // The edit field gets the saved home page only when this LiveData delivers a value;
            // the setText call lives inside the observer rather than running directly after
            // inflation.
            txtHomePage.setText(textHomePage)
            if (strLanguaje.equals("ENGLISH")) {
                txtHomePage.hint =  getString(R.string.strEditHomePage)
            } else{
                txtHomePage.hint =  getString(R.string.strEditHomePageEsp)
            }
        })

        //Nombre de los focos
        toolsViewModel.txtNombreFoco1.observe(viewLifecycleOwner, Observer<String> {
            txtNombreFoco1.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtNombreFoco1.text =  getString(R.string.strFoco1)
            } else{
                txtNombreFoco1.text =  getString(R.string.strFoco1Esp)
            }
        })

        toolsViewModel.editFoco1.observe(viewLifecycleOwner, Observer<String> {
            txtFoco1.hint = it
            // Like the home page field, the stored bulb name is written only from inside the
            // observer, and each new emission replaces whatever the user has typed with the saved
            // name again.
            txtFoco1.setText(textLedUno)
            if (strLanguaje.equals("ENGLISH")) {
                txtFoco1.hint =  getString(R.string.strEditFoco1)
            } else{
                txtFoco1.hint =  getString(R.string.strEditFoco1Esp)
            }
        })

        toolsViewModel.txtNombreFoco2.observe(viewLifecycleOwner, Observer<String> {
            txtNombreFoco2.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtNombreFoco2.text =  getString(R.string.strFoco2)
            } else{
                txtNombreFoco2.text =  getString(R.string.strFoco2Esp)
            }
        })

        toolsViewModel.editFoco2.observe(viewLifecycleOwner, Observer<String> {
            txtFoco2.hint = it
            txtFoco2.setText(textLedDos)
            if (strLanguaje.equals("ENGLISH")) {
                txtFoco2.hint =  getString(R.string.strEditFoco2)
            } else{
                txtFoco2.hint =  getString(R.string.strEditFoco2Esp)
            }
        })

        toolsViewModel.txtNombreFoco3.observe(viewLifecycleOwner, Observer<String> {
            txtNombreFoco3.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtNombreFoco3.text =  getString(R.string.strFoco3)
            } else{
                txtNombreFoco3.text =  getString(R.string.strFoco3Esp)
            }
        })

        toolsViewModel.editFoco3.observe(viewLifecycleOwner, Observer<String> {
            txtFoco3.hint = it
            txtFoco3.setText(textLedTres)
            if (strLanguaje.equals("ENGLISH")) {
                txtFoco3.hint =  getString(R.string.strEditFoco3)
            } else{
                txtFoco3.hint =  getString(R.string.strEditFoco3Esp)
            }
        })

        toolsViewModel.txtNombreFoco4.observe(viewLifecycleOwner, Observer<String> {
            txtNombreFoco4.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtNombreFoco4.text =  getString(R.string.strFoco4)
            } else{
                txtNombreFoco4.text =  getString(R.string.strFoco4Esp)
            }
        })

        toolsViewModel.editFoco4.observe(viewLifecycleOwner, Observer<String> {
            txtFoco4.hint = it
            txtFoco4.setText(textLedCuatro)
            if (strLanguaje.equals("ENGLISH")) {
                txtFoco4.hint =  getString(R.string.strEditFoco4)
            } else{
                txtFoco4.hint =  getString(R.string.strEditFoco4Esp)
            }
        })

        toolsViewModel.txtLanguageSet.observe(viewLifecycleOwner, Observer<String> {
            txtLanguageSet.text = it
            if (strLanguaje.equals("ENGLISH")) {
                txtLanguageSet.text =  getString(R.string.strLanguageSet)
            } else{
                txtLanguageSet.text =  getString(R.string.strLanguageSetEsp)
            }
        })

        toolsViewModel.strbtnSave.observe(viewLifecycleOwner, Observer<String> {
            btnSaveSet.text = it
            if (strLanguaje.equals("ENGLISH")) {
                btnSaveSet.text =  getString(R.string.strSaveSet)
            } else{
                btnSaveSet.text =  getString(R.string.strSaveSetEsp)
            }
        })

        toolsViewModel.strbtnExit.observe(viewLifecycleOwner, Observer<String> {
            btnExitSet.text = it
            if (strLanguaje.equals("ENGLISH")) {
                btnExitSet.text =  getString(R.string.strExitSet)
            } else{
                btnExitSet.text =  getString(R.string.strExitSetEsp)
            }
        })

        //Colocamos los botones cuando se indica el idioma
        toolsViewModel.radioButtonEng.observe(viewLifecycleOwner, Observer<Boolean> {
            // The emitted Boolean is overridden right away: the pair is forced to match
            // strLanguaje, so exactly one button ends checked, e.g. a stored "ESPAÑOL" leaves
            // rbSpanishSet checked.
            rbEnglishSet.isChecked = it

            if (strLanguaje.equals("ENGLISH")) {
                rbEnglishSet.isChecked = true
                rbSpanishSet.isChecked= false
            } else{
                rbEnglishSet.isChecked = false
                rbSpanishSet.isChecked= true
            }
        })

        toolsViewModel.radioButtonEsp.observe(viewLifecycleOwner, Observer<Boolean> {
            // Same rule as the English observer, so whichever of the two LiveData fires, the pair
            // ends in the same state.
            rbSpanishSet.isChecked = it

            if (strLanguaje.equals("ENGLISH")) {
                rbEnglishSet.isChecked = true
                rbSpanishSet.isChecked= false
            } else{
                rbEnglishSet.isChecked = false
                rbSpanishSet.isChecked= true
            }
        })

        //Lógica cuando se selecciona el RadioButtom English
        rbEnglishSet.setOnClickListener {
            // Keeps the two buttons mutually exclusive by hand: clicking English sets Spanish to
            // the opposite of English's new state.
            rbSpanishSet.isChecked = !rbEnglishSet.isChecked
        }
        //Lógica cuando se selecciona el RadioButtom Spanish
        rbSpanishSet.setOnClickListener {
            rbEnglishSet.isChecked = !rbSpanishSet.isChecked
        }

        //Lógica cuando salimos con el evento toch del botón
        btnExitSet.setOnClickListener {
            // Navigation happens only when the host is MainActivity; under any other host the
            // button does nothing.
            if (activity is MainActivity) {
                val fragment     = HomeFragment()
                val mainActivity = activity as MainActivity?
                //Regresar a la pantalla de inicio
                mainActivity?.switchContent(fragment, "Home", "")
            }
        }

        //Actualizar la configuración
        btnSaveSet.setOnClickListener {
            //Identificar que RadioButton esta marcado
            if (rbEnglishSet.isChecked) {
                // The Toast is chosen by the newly selected language, not the stored one, so
                // switching to Spanish shows the Spanish message.
                strLanguaje = "ENGLISH"
                Toast.makeText(requireContext(), "Settings save successful", Toast.LENGTH_LONG).show()
            } else {
                //Spanish
                strLanguaje = "ESPAÑOL"
                Toast.makeText(requireContext(), "Configuración guardada exitosamente", Toast.LENGTH_LONG).show()
            }
            //Cual esta marcado, toggle button, se usa para activar/desactivar un valor.
            if (swPushSet.isChecked) {
               // Maps the switch back to the same "S"/"N" encoding that onCreateView tests with
               // equals("S").
               strNotificacion = "S"
            } else {
                strNotificacion = "N"
            }

            // sharedPreference is the instance captured at the start of onCreateView, so the
            // values are written under the same keys they were read from.
            val editor = sharedPreference.edit()
            editor.putString("Languaje", strLanguaje)
            editor.putString("Notificacion", strNotificacion)

            // Blank fields are stored as "", which onCreateView later reads back as an empty name.
            editor.putString("HomePage", txtHomePage.text.toString())
            editor.putString("LedUno", txtFoco1.text.toString())
            editor.putString("LedDos", txtFoco2.text.toString())
            editor.putString("LedTres", txtFoco3.text.toString())
            editor.putString("LedCuatro", txtFoco4.text.toString())
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so the HomeFragment created below already sees the new values.
            editor.apply()

            // Same host check as the exit button; saving still completes when the host is not
            // MainActivity, but the screen does not change.
            if (activity is MainActivity) {
                val fragment     = HomeFragment()
                val mainActivity = activity as MainActivity?
                //Regresar a la pantalla de inicio
                mainActivity?.switchContent(fragment, "Home", "")
            }
        }
        // Only the inflated view is returned; the listeners and observers registered above capture
        // its child views and the fields of this fragment.
        return root
    }
}
