/*
 * Supplies four LiveData strings for the home screen, each exposed read-only over a private
 * mutable holder and set once when the view model is created.
 */
package mx.dorvizo.www.iotsmarthome.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mx.dorvizo.www.iotsmarthome.R

class HomeViewModel : ViewModel() {
    private val _WelContenido = MutableLiveData<String>().apply {
        // R.string values are Int resource IDs, so toString yields the ID's decimal digits, not
        // the resource's text.
        value = R.string.strBienvenido.toString()
    }
    private val _WelContenidoUno = MutableLiveData<String>().apply {
            value = R.string.strContent1.toString()
    }
    private val _WelContenidoDos = MutableLiveData<String>().apply {
            value = R.string.strContent2.toString()
    }
    private val _WelContenidoTres = MutableLiveData<String>().apply {
            value = R.string.strContent3.toString()
    }


    val welContenido: LiveData<String> = _WelContenido

    val wlContenido1: LiveData<String> = _WelContenidoUno
    val wlContenido2: LiveData<String> = _WelContenidoDos
    val wlContenido3: LiveData<String> = _WelContenidoTres
}
