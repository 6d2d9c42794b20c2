/*
 * Click handler that saves the profile. It checks the name and email, wraps each form state as a
 * plain-text request body, and copies any chosen image into a cache file to build a multipart
 * part. It then passes everything to ProfileViewModel.updateProfile. The state holders are read
 * when the click happens, so the latest values are sent. A validation failure or an image read
 * error shows a short Toast and makes no update call.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.ProfileViewModel

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileSaveClick(
    private val context: Context,
    private val viewModel: ProfileViewModel,
    private val nameTextState: MutableState<String>,
    private val emailTextState: MutableState<String>,
    private val phoneTextState: MutableState<String>,
    private val genderTextState: MutableState<String>,
    private val newPassTextState: MutableState<String>,
    private val passTextState: MutableState<String>,
    private val selectedImageUriState: MutableState<Uri?>
) : () -> Unit {

    override fun invoke() {
        // The name is checked before the email, so when both are empty only the name message
        // shows. Only emptiness is tested, so a value of a single space passes.
        when {
            nameTextState.value.isEmpty() ->
                Toast.makeText(context, "نام را وارد کنید", Toast.LENGTH_SHORT).show()
            emailTextState.value.isEmpty() ->
                Toast.makeText(context, "ایمیل صحیح وارد کنید", Toast.LENGTH_SHORT).show()
            else -> {
                // Every field, including an empty phone or password, is sent as a text/plain part
                // holding its raw string.
                val nameRequestText =
                    nameTextState.value.toRequestBody("text/plain".toMediaTypeOrNull())
                val emailRequestText =
                    emailTextState.value.toRequestBody("text/plain".toMediaTypeOrNull())

                val phoneRequestText =
                    phoneTextState.value.toRequestBody("text/plain".toMediaTypeOrNull())

                val genderRequestText =
                    genderTextState.value.toRequestBody("text/plain".toMediaTypeOrNull())

                val newPassRequestText =
                    newPassTextState.value.toRequestBody("text/plain".toMediaTypeOrNull())

                val passRequestText =
                    passTextState.value.toRequestBody("text/plain".toMediaTypeOrNull())

                val userIdRequestText =
                    Constants.USER_ID.toRequestBody("text/plain".toMediaTypeOrNull())

                // Stays null when no image is selected or the stream can't be opened. The profile
                // is then sent without a photo. A failed copy is reported and nothing is sent.
                var imagePart: MultipartBody.Part? = null
                selectedImageUriState.value?.let { uri ->
                    try {
                        // The stream is first copied to a file in cacheDir so that the body can be
                        // built from a File. The use block closes the input stream even if the
                        // copy throws.
                        context.contentResolver.openInputStream(uri)?.use { inputStream ->
                            // Create a temporary file to store the image
                            val tempFile = File.createTempFile(
                                "upload", ".jpg", context.cacheDir
                            )
                            tempFile.outputStream().use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                            val imageRequestBody = tempFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            // The form field is named "photo" and the file name is the generated
                            // temp name. That name always ends in .jpg, whatever the source format
                            // is.
                            imagePart = MultipartBody.Part.createFormData("photo", tempFile.name, imageRequestBody)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(context, "خواندن تصویر ممکن نشد", Toast.LENGTH_SHORT).show()
                        // Returning here skips updateProfile. Only IOException is caught, so other
                        // exceptions pass up to the caller.
                        return
                    }
                }
                // The arguments are positional, so this order must match the parameter order of
                // updateProfile, with the image part placed before gender and user id.
                viewModel.updateProfile(
                    nameRequestText,
                    emailRequestText,
                    phoneRequestText,
                    newPassRequestText,
                    passRequestText,
                    imagePart,
                    genderRequestText,
                    userIdRequestText
                )
            }
        }
    }
}
