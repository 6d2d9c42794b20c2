/*
 * Saves profile edits when invoked with no arguments. A blank full name stops the save with a
 * toast. Otherwise the name, username and Constants.USER_ID are wrapped as plain-text request
 * bodies, and any picked image is copied to a cache file and sent as a "photo" multipart part. All
 * of these go to ProfileViewModel.updateProfile, and then onSaved is called.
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
import java.io.InputStream

import kotlin.text.isBlank

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class EditProfileSaveAction(
    private val context: Context,
    private val viewModel: ProfileViewModel,
    private val onSaved: () -> Unit,
    private val fullNameState: MutableState<String>,
    private val usernameState: MutableState<String>,
    private val selectedImageUriState: MutableState<Uri?>
) : Function0<Unit> {
    override fun invoke() {
        // A blank or whitespace-only name shows a toast and returns before any request body is
        // built or onSaved runs.
        if (fullNameState.value.isBlank()) {
            Toast.makeText(context, "نام و نام خانوادگی را وارد کنید", Toast.LENGTH_SHORT).show()
            return
        }

        val nameBody = fullNameState.value.toRequestBody("text/plain".toMediaTypeOrNull())
        val userNameBody = usernameState.value.toRequestBody("text/plain".toMediaTypeOrNull())
        val userIdBody = Constants.USER_ID.toRequestBody("text/plain".toMediaTypeOrNull())
        val selectedUri = selectedImageUriState.value

        // Copy the picked image into a cache file so it can be sent as a multipart part
        val imagePart: MultipartBody.Part? = selectedUri?.let { uri ->
            try {
                // A null stream from the content resolver yields no image part, so the update
                // still goes ahead without a photo.
                val inputStream: InputStream = context.contentResolver.openInputStream(uri)
                    ?: return@let null

                // Each save creates a new, uniquely named temp file in the app's cache directory.
                val tempFile = File.createTempFile("upload", ".jpg", context.cacheDir)
                // Both streams are closed by use even if the copy throws.
                inputStream.use { input -> tempFile.outputStream().use { output -> input.copyTo(output) } }

                val requestFile = tempFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("photo", tempFile.name, requestFile)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        viewModel.updateProfile(
            nameBody,
            userNameBody,
            null,
            null,
            null,
            imagePart,
            null,
            userIdBody
        )

        // onSaved is called as soon as updateProfile returns; nothing here checks the outcome of
        // the update.
        onSaved()
    }
}
