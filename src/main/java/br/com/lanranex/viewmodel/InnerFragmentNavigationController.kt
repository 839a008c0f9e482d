/*
 * Activity-wide relay for the operation's stages. A stage written through invoke(stage) reaches
 * observers of invoke(). isActive records whether the value screen has claimed the stages.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velmeno.core.model.PGWStage

/**
 * Hands the operation's stages to the value screen while one is on screen; the activity asks
 * isActive to know whether a stage goes there.
 */
class InnerFragmentNavigationController : ViewModel() {

    /**
     * Holds the last stage, so a new observer receives it at once.
     */
    private val stage = MutableLiveData<PGWStage>()

    var isActive = false
        private set

    fun activeFragment() {
        isActive = true
    }

    fun deactivateFragment() {
        isActive = false
    }

    operator fun invoke(): LiveData<PGWStage> = stage

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    operator fun invoke(stage: PGWStage) {
        this.stage.value = stage
    }
}
