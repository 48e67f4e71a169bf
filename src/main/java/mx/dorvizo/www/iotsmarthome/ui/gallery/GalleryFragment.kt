/*
 * Fills a ListView with four About entries whose texts come from string resources, choosing the
 * English or Spanish set from the "Languaje" preference. Each call to onCreateView reads the
 * preference, rebuilds datoList from scratch, hands it to an AboutAdapter and puts an inflated
 * header above the rows. The list is a field that outlives the view, so it is cleared before it is
 * refilled.
 */
package mx.dorvizo.www.iotsmarthome.ui.gallery

import Adapters.AboutAdapter

import Objetos.About

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager

import mx.dorvizo.www.iotsmarthome.R

class GalleryFragment : Fragment() {

    private lateinit var galleryViewModel: GalleryViewModel
    private var datos: About? = null

    private lateinit var adaptador: AboutAdapter;
    private val datoList = ArrayList<About>()
    var strLanguaje = "ENGLISH"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance
        // comes back when the view is recreated.
        galleryViewModel =
            ViewModelProviders.of(this).get(GalleryViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        val sharedPreference: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A stored null becomes the text "null" and, like any value other than "ENGLISH", takes
        // the Spanish branch.
        strLanguaje = sharedPreference.getString("Languaje", "ENGLISH").toString()
        // Without this, recreating the view on the same fragment instance would append again, and
        // four entries would become eight.
        datoList.clear()
        if (strLanguaje.equals("ENGLISH")) { //English language.
            // The range 0..3 is inclusive, giving four passes; each index matches exactly one if,
            // so datos is always set before the !! below.
            for (i in 0..3) {
                if (i == 0) {
                    val strDescripcion = root.context.getString(R.string.strDescripcion)
                    val strWho = root.context.getString(R.string.strWho)
                    val strDetalle = root.context.getString(R.string.strDetalle)
                    // Only the first entry carries a fourth text; the other three pass an empty
                    // string.
                    datos = About("Dibujo1", strDescripcion, strWho, strDetalle)
                }
                if (i == 1) {
                    val strDescripcion = root.context.getString(R.string.strDesUno)
                    val strWho = root.context.getString(R.string.strDetUno)
                    datos = About("Dibujo2", strDescripcion, strWho, "")
                }
                if (i == 2) {
                    val strDescripcion = root.context.getString(R.string.strDesDos)
                    val strWho = root.context.getString(R.string.strDetDos)
                    datos = About("Dibujo3", strDescripcion, strWho, "")
                }
                if (i == 3) {
                    val strDescripcion = root.context.getString(R.string.strDesTres)
                    val strWho = root.context.getString(R.string.strDetTres)
                    datos = About("Dibujo4", strDescripcion, strWho, "")
                }
                Log.i("Dato", datos!!.titulo.toString())
                datoList.add(datos!!)
            }
        }//ends if
        else {
            // Mirrors the English loop with the Esp resources, keeping the same order and titles,
            // so both languages give the same list positions.
            for (i in 0..3) {
                if (i == 0) {
                    val strDescripcion = root.context.getString(R.string.strDescripcionEsp)
                    val strWho = root.context.getString(R.string.strWhoEsp)
                    val strDetalle = root.context.getString(R.string.strDetalleEsp)
                    datos = About("Dibujo1", strDescripcion, strWho, strDetalle)
                }
                if (i == 1) {
                    val strDescripcion = root.context.getString(R.string.strDesUnoEsp)
                    val strWho = root.context.getString(R.string.strDetUnoEsp)
                    datos = About("Dibujo2", strDescripcion, strWho, "")
                }
                if (i == 2) {
                    val strDescripcion = root.context.getString(R.string.strDesDosEsp)
                    val strWho = root.context.getString(R.string.strDetDosEsp)
                    datos = About("Dibujo3", strDescripcion, strWho, "")
                }
                if (i == 3) {
                    val strDescripcion = root.context.getString(R.string.strDesTresEsp)
                    val strWho = root.context.getString(R.string.strDetTresEsp)
                    datos = About("Dibujo4", strDescripcion, strWho, "")
                }
                Log.i("Dato", datos!!.titulo.toString())
                datoList.add(datos!!)
            }
        }
        val mLstView: ListView = root.findViewById(R.id.lstNosotros)
        adaptador = AboutAdapter(datoList, mLstView.context)
        // Inflated with a null parent, so the layout parameters on the header's root element are
        // not applied.
        val header = layoutInflater.inflate(R.layout.header_fragment,null)
        // The header takes list position 0, so a row's position is one more than its index in
        // datoList; it is added before the adapter is set, which older Android versions require.
        mLstView.addHeaderView(header)
        mLstView.adapter = adaptador;
        return root
    }

}
