/*
 * An empty Hilt ViewModel: it holds no state, and its injected constructor takes no dependencies.
 */
package br.com.velmeno.features.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class KeyButtonsViewModel @Inject constructor() : ViewModel()
