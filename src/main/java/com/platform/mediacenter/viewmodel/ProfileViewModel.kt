package com.platform.mediacenter.viewmodel

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.model.login.DeactivateReq
import com.platform.mediacenter.data.model.login.UpdateUserReq
import com.platform.mediacenter.data.model.login.UserResponse
import com.platform.mediacenter.data.model.subscription.ActiveStatusResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.ProfileRepository
import com.platform.mediacenter.data.repository.SubscriptionRepository
import com.platform.mediacenter.utils.Constants
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The user's session and profile: login by phone and SMS code, the splash's login check and
 * active plan, logout, and the profile's data, update and deactivation.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val subRepository: SubscriptionRepository
) : ViewModel() {

    /** The phone number that the login screen hands on; codes are sent to it. */
    var phoneTextState by mutableStateOf("")

    /** The SMS code that the verification screen hands on before loginPhone(). */
    var passwordTextState by mutableStateOf("")

    var loading by mutableStateOf(false)
        private set

    /** Watch hours of the user, from the user's data. */
    var timerValue by mutableIntStateOf(0)
        private set

    /** Kept until a screen collects it: the code screen shows what the login screen asked for before it left. */
    private val _toastMessage = Channel<String>(Channel.BUFFERED)
    val toastMessage: Flow<String> = _toastMessage.receiveAsFlow()

    private val _login = MutableSharedFlow<NetworkResult<UserResponse>>()
    val login: SharedFlow<NetworkResult<UserResponse>> = _login.asSharedFlow()

    private val _logout = MutableSharedFlow<NetworkResult<BaseResponse>>()
    val logout: SharedFlow<NetworkResult<BaseResponse>> = _logout.asSharedFlow()

    /** "valid", "invalid", "401" or "403" once checkLoginValid has an answer; null before. */
    private val _isLoginValid = MutableStateFlow<String?>(null)
    val isLoginValid: StateFlow<String?> = _isLoginValid.asStateFlow()

    val activeStatus = MutableStateFlow<NetworkResult<ActiveStatusResponse>>(NetworkResult.Loading())

    val userProfileData = MutableStateFlow<NetworkResult<UserResponse?>>(NetworkResult.Loading())

    /** Sends a login code by SMS to the phone; also the resend of the verification screen. */
    fun sendLoginCode() {
        viewModelScope.launch {
            loading = true
            val result = repository.loginPhone(phoneTextState)
            loading = false
            (result.data?.message ?: result.message)?.let { _toastMessage.send(it) }
        }
    }

    /** Checks the code in passwordTextState for the phone and hands the answer to [login]. */
    fun loginPhone() {
        viewModelScope.launch {
            loading = true
            val result = repository.verifyLogin(phoneTextState, passwordTextState)
            loading = false
            _login.emit(result)
        }
    }

    /** Asks the server whether the stored login still holds; a valid one loads the active plan. */
    fun checkLoginValid() {
        viewModelScope.launch {
            val result = repository.checkLogin()
            val answer = when (result) {
                is NetworkResult.Success -> result.data?.status
                else -> (result as? NetworkResult.Error)?.code?.toString()
            }
            if (answer == "valid") {
                activeStatus.emit(subRepository.getActiveStatus(Constants.USER_ID))
            }
            _isLoginValid.emit(answer)
        }
    }

    fun logoutUser() {
        viewModelScope.launch {
            _logout.emit(repository.logout())
        }
    }

    fun getUserData() {
        viewModelScope.launch {
            val result = repository.getUserData(Constants.USER_ID)
            result.data?.watchHours?.let { timerValue = it }
            @Suppress("UNCHECKED_CAST")
            userProfileData.emit(result as NetworkResult<UserResponse?>)
        }
    }

    fun updateUser(context: Context, request: UpdateUserReq) {
        val text = "text/plain".toMediaTypeOrNull()
        updateProfile(
            request.name.toRequestBody(text),
            request.email.toRequestBody(text),
            request.phone.toRequestBody(text),
            request.newPassword.toRequestBody(text),
            request.oldPassword.toRequestBody(text),
            request.imageUrl?.let { photoPart(context, it) },
            request.gender.toRequestBody(text),
            Constants.USER_ID.toRequestBody(text)
        )
    }

    /** Sends the profile's parts as they are; a null part is left out and keeps its stored value. */
    fun updateProfile(
        name: RequestBody,
        email: RequestBody,
        phone: RequestBody?,
        newpassword: RequestBody?,
        password: RequestBody?,
        photo: MultipartBody.Part?,
        gender: RequestBody?,
        userId: RequestBody
    ) {
        viewModelScope.launch {
            val result = repository.updateUser(userId, name, email, phone, gender, newpassword, password, photo)
            if (result is NetworkResult.Success) {
                @Suppress("UNCHECKED_CAST")
                userProfileData.emit(result as NetworkResult<UserResponse?>)
                _toastMessage.send("اطلاعات با موفقیت ذخیره شد")
            } else {
                _toastMessage.send(result.message.toString())
            }
        }
    }

    /** Deactivates the account; a success ends the session as a logout does. */
    fun deactivate(request: DeactivateReq, isSuccessfull: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = repository.deactivateAccount(Constants.USER_ID, request.password, request.reason)
            val success = result is NetworkResult.Success
            isSuccessfull(success)
            (result.data?.message ?: result.message)?.let { _toastMessage.send(it) }
            if (success) _logout.emit(result)
        }
    }

    /** [deactivate] for the dialogs that do not wait for its answer. */
    fun deactivateAccount(password: String, reason: String) = deactivate(DeactivateReq(password, reason)) {}

    /** Copies the picked image to the cache, since the part needs a file. */
    private fun photoPart(context: Context, uri: Uri): MultipartBody.Part? {
        val file = File.createTempFile("upload", ".jpg", context.cacheDir)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return MultipartBody.Part.createFormData(
            "photo", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
    }
}
