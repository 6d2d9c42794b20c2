/*
 * Save action for the name dialog: it builds the full profile update from the current state
 * values, hands it to ProfileViewModel.updateProfile, then hides the name dialog. Unlike the email
 * variant, it has no commit step, so nameTextState is read directly as already holding the edited
 * name. Each text field becomes a text/plain body. An optional image is staged in the cache dir
 * and sent as the "photo" form part.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.ProfileViewModel

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class SaveProfileName (
  private val viewModel: ProfileViewModel,
  private val nameTextState: MutableState<String>,
  private val emailTextState: MutableState<String>,
  private val phoneTextState: MutableState<String>,
  private val genderTextState: MutableState<String>,
  private val newPassTextState: MutableState<String>,
  private val passTextState: MutableState<String>,
  private val selectedImageUri: MutableState<Uri?>,
  private val context: Context,
  private val showNameDialog: MutableState<Boolean>,
): Function0<Unit> {
  override fun invoke() {
            val namePart = getNameText(nameTextState).toRequestBody("text/plain".toMediaTypeOrNull())
            val emailPart = getEmailText(emailTextState).toRequestBody("text/plain".toMediaTypeOrNull())
            val phonePart = getPhoneText(phoneTextState).toRequestBody("text/plain".toMediaTypeOrNull())
            val genderPart = getGenderText(genderTextState).toRequestBody("text/plain".toMediaTypeOrNull())
            val newpasswordPart = getNewPassText(newPassTextState).toRequestBody("text/plain".toMediaTypeOrNull())
            val passwordPart = getPassText(passTextState).toRequestBody("text/plain".toMediaTypeOrNull())
            // The user id is taken from Constants.USER_ID rather than from a state.
            val userIdPart = Constants.USER_ID.toRequestBody("text/plain".toMediaTypeOrNull())

            // Copy the picked image into a cache file so it can be sent as a multipart part
            val photoPart: MultipartBody.Part? = getSelectedImageUri(selectedImageUri)?.let { uri ->
                try {
                    // A null stream means the URI could not be opened; photoPart becomes null, and
                    // updateProfile receives no image.
                    val inputStream = context.contentResolver.openInputStream(uri) ?: return@let null
                    val tempFile = File.createTempFile("upload", ".jpg", context.cacheDir)
                    // use closes both streams even if copyTo throws; asRequestBody later reads the
                    // copied bytes from tempFile.
                    inputStream.use { input -> tempFile.outputStream().use { out -> input.copyTo(out) } }

                    val requestFile = tempFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("photo", tempFile.name, requestFile)
                } catch (e: IOException) {
                    // An IOException from createTempFile or the copy is only printed; the update
                    // is still sent with photo = null.
                    e.printStackTrace()
                    null
                }
            }

            viewModel.updateProfile(
                name = namePart,
                email = emailPart,
                phone = phonePart,
                newpassword = newpasswordPart,
                password = passwordPart,
                photo = photoPart,
                gender = genderPart,
                userId = userIdPart
            )


            // The dialog is hidden only after updateProfile returns.
            setShowNameDialog(showNameDialog, false)
        }
}
