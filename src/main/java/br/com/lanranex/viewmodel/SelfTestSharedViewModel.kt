/*
 * Reports the result of a self test to the PGWebReceptor's testCallChannel, and enables or
 * disables the buttons of a layout.
 */
package br.com.lanranex.viewmodel

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModel
import br.com.velmeno.payment.interfaces.PGWebReceptor
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@HiltViewModel
class SelfTestSharedViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : ViewModel() {

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    fun finishTest(passed: Boolean) {
        // 0 reports a passed test, -210 a failed one
        runBlocking {
            if (passed) {
                pgwebReceptor.testCallChannel.send(0)
            } else {
                pgwebReceptor.testCallChannel.send(-210)
            }
        }
    }

    fun enableAllButtons(root: ViewGroup, enable: Boolean) {
        // Only direct children are checked, so buttons nested inside child ViewGroups keep their
        // state.
        for (index in 0 until root.childCount) {
            val child = root.getChildAt(index)
            if (child is Button){
                child.isEnabled = enable
            }
        }
    }

}
