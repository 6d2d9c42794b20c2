/*
 * Reads the connectivity flow from CheckConnection once, at construction, so all collectors of
 * isConnected share that single flow.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import com.platform.mediacenter.utils.CheckConnection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class NetWorkViewModel @Inject constructor(connection: CheckConnection) : ViewModel() {
    val isConnected: StateFlow<Boolean> = connection.isConnected()
}
