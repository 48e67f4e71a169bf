/*
 * Holds the starting values for a settings screen. Each private MutableLiveData is seeded once in
 * its initializer and published through a matching property typed as LiveData, so observers can
 * read it but not write it. No method in this class posts a new value, so observers only ever see
 * these initial values. The values are fixed literals, resource-based text, or two booleans for
 * the language choice.
 */
package mx.dorvizo.www.iotsmarthome.ui.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mx.dorvizo.www.iotsmarthome.R

class ToolsViewModel : ViewModel() {
    /**
     * Calling toString on an R.string field turns its Int resource id into decimal text, so fields
     * like this one hold the id number rather than the localized wording; every R.string
     * initializer below works the same way.
     */
    private val _txtTitleSet = MutableLiveData<String>().apply { value = R.string.strExplain.toString() }
    private val _txtExplainSet = MutableLiveData<String>().apply { value = R.string.strExplainSettings.toString() }

    /**
     * The two language flags start with English true and Spanish false, so exactly one of the pair
     * is true when the model is created.
     */
    private val _buttonEng = MutableLiveData<Boolean>().apply { value = true }
    private val _buttonEsp = MutableLiveData<Boolean>().apply { value = false }

    //Idioma independiente
    private val _pushSet = MutableLiveData<String>().apply { value = "Notifications" }

    /**
     * These are plain English literals, so they do not change with the language flags.
     */
    private val _homePage = MutableLiveData<String>().apply { value = "Home Page" }
    private val _editHomePage = MutableLiveData<String>().apply { value = "(Home Page)" }

    //Dependiente del idioma
    private val _NombreFoco1 = MutableLiveData<String>().apply { value = R.string.strFoco1.toString() }
    /**
     * Each number from 1 to 4 pairs a Nombre label field with an edit field, and both draw on
     * R.string entries that share that number.
     */
    private val _Foco1 = MutableLiveData<String>().apply { value = R.string.strEditFoco1.toString() }
    private val _NombreFoco2 = MutableLiveData<String>().apply { value = R.string.strFoco2.toString() }
    private val _Foco2 = MutableLiveData<String>().apply { value = R.string.strEditFoco2.toString() }
    private val _NombreFoco3 = MutableLiveData<String>().apply { value = R.string.strFoco3.toString() }
    private val _Foco3 = MutableLiveData<String>().apply { value = R.string.strEditFoco3.toString() }
    private val _NombreFoco4 = MutableLiveData<String>().apply { value = R.string.strFoco4.toString() }
    private val _Foco4 = MutableLiveData<String>().apply { value = R.string.strEditFoco4.toString() }

    private val _LanguageSet = MutableLiveData<String>().apply { value = R.string.strLanguageSet.toString() }
    private val _strbtnSaveSet = MutableLiveData<String>().apply { value = R.string.strSaveSet.toString() }
    private val _strbtnExitSet = MutableLiveData<String>().apply { value = R.string.strExitSet.toString() }

    /**
     * Typing these properties as LiveData hides setValue from callers, so all writes stay inside
     * this class.
     */
    val txtTitleSet: LiveData<String> = _txtTitleSet
    val txtExplainSet: LiveData<String> = _txtExplainSet

    val radioButtonEng: LiveData<Boolean> = _buttonEng
    val radioButtonEsp: LiveData<Boolean> = _buttonEsp

    val pushSet: LiveData<String> = _pushSet
    val homePage: LiveData<String> = _homePage
    val editHomePage: LiveData<String> = _editHomePage

    //Dependiente del idioma
    val txtNombreFoco1: LiveData<String> = _NombreFoco1
    val editFoco1: LiveData<String> = _Foco1
    val txtNombreFoco2: LiveData<String> = _NombreFoco2
    val editFoco2: LiveData<String> = _Foco2
    val txtNombreFoco3: LiveData<String> = _NombreFoco3
    val editFoco3: LiveData<String> = _Foco3
    val txtNombreFoco4: LiveData<String> = _NombreFoco4
    val editFoco4: LiveData<String> = _Foco4

    val txtLanguageSet: LiveData<String> = _LanguageSet
    val strbtnSave: LiveData<String> = _strbtnSaveSet
    val strbtnExit: LiveData<String> = _strbtnExitSet
}
