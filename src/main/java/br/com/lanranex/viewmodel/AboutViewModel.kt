/*
 * Supplies an about screen with the app version from AppConfig, the injected library version and
 * the terms and privacy policy HTML read from assets. Both versions are set once at construction.
 * The terms arrive only after load() is called, posted either as full text to getTerms() or as a
 * string resource id to getTermsNotFound().
 */
package br.com.lanranex.viewmodel

import android.content.res.AssetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.lanranex.AppConfig
import br.com.lanranex.R
import br.com.velmeno.core.di.PGWEB_LIB_VERSION
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel @Inject constructor(
        private val appConfig: AppConfig,
        @Named(PGWEB_LIB_VERSION) private val libVersion: String,
        private val assetManager: AssetManager
) : ViewModel() {

    private val termsObserver = MutableLiveData<String>()
    private val termsNotFoundObserver = MutableLiveData<Int>()

    val versionApp: LiveData<String> = MutableLiveData<String>().apply { value = appConfig.version }
    val versionLib: LiveData<String> = MutableLiveData<String>().apply { value = libVersion }

    fun getTerms(): LiveData<String> {
        return termsObserver
    }

    fun getTermsNotFound(): LiveData<Int> {
        return termsNotFoundObserver
    }

    fun load() {
        viewModelScope.launch {
            // Only opening the asset is guarded. The whole file is read into one String, and use
            // closes the stream. The also block receives Unit after a successful post and null
            // only when open failed.
            runCatching { assetManager.open("terms_privacy_policy.html") }
                    .getOrNull()
                    ?.run { termsObserver.postValue(this.bufferedReader().use { it.readText() }) }
                    .also {
                        // The asset could not be opened
                        if (it == null) {
                            termsNotFoundObserver.postValue(R.string.not_found_terms_message)
                        }
                    }
        }
    }

}
