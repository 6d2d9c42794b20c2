/*
 * Loads, lists and deletes the user's devices for the UI. Repository results go into the
 * allDevices state, while server messages and errors go out as one-off strings on toast. The
 * current device id, read once from storage at construction, is checked by deleteDevice, and each
 * successful removal calls getAllDevices to reload the list.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.datastore.DeviceDataStore
import com.platform.mediacenter.data.model.devices.DeviceResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.DevicesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DevicesViewModel @Inject constructor(
    private val repository: DevicesRepository,
    private val devicePreferences: DeviceDataStore
) : ViewModel() {

    /**
     * Starts as Loading, and init never fetches the list, so it stays Loading until getAllDevices
     * is called.
     */
    private val _allDevices = MutableStateFlow<NetworkResult<DeviceResponse>>(NetworkResult.Loading())
    val allDevices: StateFlow<NetworkResult<DeviceResponse>> = _allDevices.asStateFlow()


    // وضعیت فعلی:
    private val _currentDeviceId = MutableStateFlow<String?>(null)


    // Toast event
    val toast = MutableSharedFlow<String>()

    init {
        viewModelScope.launch {
            _currentDeviceId.value = devicePreferences.getDeviceId()
        }
    }

    fun getAllDevices() {
        viewModelScope.launch {
            try {
                val result = repository.getAllDevices()
                _allDevices.emit(result)
            } catch (e: Exception) {
                // When the exception has no message, toString turns the null into the text "null".
                toast.emit(e.message.toString())
            }
        }
    }

    fun deleteDevice(deviceId: String?, type: String?) {
        // The stored id is null until the init coroutine finishes, so during that window only a
        // null deviceId is refused here.
        if (deviceId == _currentDeviceId.value) {
            viewModelScope.launch { toast.emit("شما نمی‌توانید دستگاه فعال را حذف کنید.") }
            return
        }

        viewModelScope.launch {
            try {
                val result = repository.removeDevice(deviceId.orEmpty(), type.orEmpty())
                result.data?.message?.let { toast.emit(it) }
                // This launches its own coroutine rather than waiting, so the reload runs after
                // this block returns.
                getAllDevices()
            } catch (e: Exception) {
                toast.emit("خطا: ${e.message}")
            }
        }
    }

    fun removeAllOtherDevices() {
        viewModelScope.launch {
            try {
                val result = repository.removeAllOtherDevices()
                // Puts the removal result into the list state, and the getAllDevices reload below
                // later overwrites it.
                _allDevices.emit(result)
                result.data?.message?.let { toast.emit(it) }
                getAllDevices()
            } catch (e: Exception) {
                toast.emit("خطا در حذف دستگاه‌ها: ${e.message}")
            }
        }
    }
}
