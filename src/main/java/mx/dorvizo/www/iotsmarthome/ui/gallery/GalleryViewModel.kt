/*
 * Exposes a fixed string through read-only LiveData and keeps the mutable holder private, so only
 * this model can change it.
 */
package mx.dorvizo.www.iotsmarthome.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    val text: LiveData<String> = _text
}
