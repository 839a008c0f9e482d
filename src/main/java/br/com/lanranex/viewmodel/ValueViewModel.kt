/*
 * Header state for the value screen, held as LiveData. The screens inside it write that state
 * through the update methods and cancelable. The info button's visibility is derived from the open
 * capture.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import br.com.velmeno.payment.model.Capture

/**
 * State of the value screen's header (title, amount, cancel button, info button), shared by the
 * value screen and the screens shown inside it.
 */
class ValueViewModel : ViewModel() {

    enum class ToolbarState { SHOW, HIDE }

    private val _mutableTitle = MutableLiveData<String>()
    val mutableTitle: LiveData<String> = _mutableTitle

    val subtitle: LiveData<String?> = MutableLiveData()

    private val _observableAmount = MutableLiveData<String?>()
    val observableAmount: LiveData<String?> = _observableAmount

    /**
     * A view of the observed amount. Setting it notifies observers, and it must be set on the main
     * thread.
     */
    var amount: String?
        get() = _observableAmount.value
        set(value) {
            _observableAmount.value = value
        }

    /**
     * Starts as true; both inner screens set it back to true when they are created.
     */
    private val _cancelable = MutableLiveData(true)
    val cancelable: LiveData<Boolean> = _cancelable

    private val _titleQRCode = MutableLiveData(false)
    val titleQRCode: LiveData<Boolean> = _titleQRCode

    val observablePaymentMethod: LiveData<String?> = MutableLiveData()

    // The capture open inside the value screen; its info button follows it.
    val currentCapture = MutableLiveData<Capture?>()

    /**
     * A non-null capture gives SHOW and null gives HIDE. Nothing is emitted before currentCapture
     * is first set.
     */
    val toolbarState: LiveData<ToolbarState> = Transformations.map(currentCapture) {
        if (it != null) ToolbarState.SHOW else ToolbarState.HIDE
    }

    fun updateTitle(title: String) {
        _mutableTitle.value = title
    }

    fun updateTitleQRCode(isQRCode: Boolean) {
        _titleQRCode.value = isQRCode
    }

    fun cancelable(isCancelable: Boolean) {
        _cancelable.value = isCancelable
    }
}
