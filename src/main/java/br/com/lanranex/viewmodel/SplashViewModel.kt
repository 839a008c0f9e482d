/*
 * Runs the payment library's start-up for a splash screen, placing it between the caller's wait
 * step and finish step.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velmeno.core.interfaces.PGWebInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val pgwebInteractor: PGWebInteractor
) : ViewModel() {

    /**
     * onWait and onFinished run on the main thread; the library is initialised off it in between.
     */
    fun initialize(onWait: suspend () -> Unit, onFinished: () -> Unit) {
        // The job is tied to the view model: if the view model is cleared during start-up,
        // onFinished does not run.
        viewModelScope.launch {
            onWait()
            // The blocking start runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) { pgwebInteractor.init() }
            onFinished()
        }
    }
}
