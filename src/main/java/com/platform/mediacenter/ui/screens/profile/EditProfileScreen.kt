/*
 * Shows a right-to-left bottom sheet for editing the user's profile: a photo preview, a name field
 * and an email field, with save and cancel buttons. EditProfileScreen loads the profile through
 * ProfileViewModel and copies its name and email into local text state once. It lets the user pick
 * a gallery image only after a runtime permission is granted. On save it validates the text, packs
 * the fields, Constants.USER_ID and any picked image into multipart parts, passes them to
 * updateProfile, requests the profile again and pops the screen. EditProfileField draws each
 * labelled input and reports edits back through its callback.
 */
package com.platform.mediacenter.ui.screens.profile

import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.platform.mediacenter.R
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.ProfileViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * All form state lives here in remembered values; the view model supplies only the loaded profile
 * and a flow of toast messages.
 */
@Composable
fun EditProfileScreen(
    navController: NavController, model: ProfileViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Null until the user picks an image. While set, it overrides the stored image in the preview
    // and is the only source of the uploaded photo.
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }
    val userData = model.userProfileData.collectAsState()

    // Keyed on Unit, so the load request runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        model.getUserData()
    }

    LaunchedEffect(key1 = Unit) {
        // Collects for as long as the screen stays composed and turns each emitted message into a
        // short toast. The collection is cancelled when the screen leaves composition.
        model.toastMessage.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Both fields start empty and are filled by the prefill effect below. remember keeps them
    // across recompositions only, not across configuration changes.
    var fullNameText by remember {
        mutableStateOf("")
    }
    // Prefilled from the profile's email, checked against the email pattern on save, and sent as
    // the second text part of the update.
    var usernameText by remember {
        mutableStateOf("")
    }

    // Prefill the form once the profile has loaded, unless the user already typed
    LaunchedEffect(userData.value) {
        // Only the email field's emptiness is tested. If the user clears that field and a new
        // Success arrives, both fields are overwritten, including a name the user typed.
        if (userData.value is NetworkResult.Success && usernameText.isEmpty()) {
            val data = userData.value.data
            usernameText = data?.email ?: ""
            fullNameText = data?.name ?: ""
        }
    }

    // GetContent opens the system picker filtered by the MIME pattern it is launched with. A
    // cancelled pick delivers null, which clears any earlier selection.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            selectedImageUri.value = uri
        }

    // The gallery is opened only from this callback, so no image can be chosen until the
    // permission is granted; a denial shows a toast instead.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                galleryLauncher.launch("image/*")
            } else {
                Toast.makeText(context, "اجازه دسترسی به گالری داده نشد", Toast.LENGTH_SHORT).show()
            }
        }

    // Forces right-to-left layout for everything inside. Start-aligned content, such as the text
    // in the fields, sits on the right, and Row children run from right to left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xE00F0F0F))) {
            // A fixed-size sheet pinned to the bottom of the dimmed backdrop. clip comes before
            // background so the fill takes the rounded top corners, and padding comes before
            // verticalScroll so the 24dp inset stays fixed while the content scrolls.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(412.dp)
                    .height(776.dp)
                    .clip(shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                    .background(color = Color(0xFF0F0F0F))
                    .padding(24.dp)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    text = "ویرایش اطلاعات حساب\u200cکاربری",
                    textAlign = TextAlign.Right,
                    fontSize = 20.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                )

                Column(
                    modifier = Modifier
                        .width(364.dp)
                        .height(604.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {

                    Column(
                        modifier = Modifier
                            .width(364.dp)
                            .height(300.dp)
                            .background(
                                color = Color(0xFF232324), shape = RoundedCornerShape(
                                    16.dp
                                )
                            )
                            .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A non-Success state gives an empty string, and Success may give null;
                        // the preview treats both the same, as no stored image.
                        val imageUrl = when (userData.value) {
                            is NetworkResult.Success -> {
                                userData.value.data?.imageUrl
                            }

                            else -> {
                                ""
                            }
                        }

                        // The source is chosen in order: a picked Uri, then a non-empty profile
                        // URL, then the bundled placeholder drawable. For example, with no pick
                        // and imageUrl "" or null, takeIf yields null and the drawable is shown.
                        // Once a pick exists, the URL is ignored.
                        AsyncImage(
                            modifier = Modifier
                                .size(96.dp)
                                .clip(
                                    CircleShape
                                )
                                .background(color = Color(0xFFB6B7B8), shape = CircleShape),
                            model = selectedImageUri.value ?: (imageUrl?.takeIf { it.isNotEmpty() }
                                ?: R.drawable.ic_account_circle_black),
                            contentScale = ContentScale.Crop,
                            contentDescription = null
                        )

                        Text(
                            text = "تصویری با فرمت JPG یا PNG و حداکثر حجم ۲۵ مگابایت آپلود کنید.",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFB6B7B8),
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )

                        Button(
                            modifier = Modifier
                                .width(144.dp)
                                .height(40.dp)
                                .border(
                                    width = 1.dp,
                                    color = Color(0xFFB6B7B8),
                                    shape = CircleShape
                                ),
                            onClick = {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // API level TIRAMISU and above ask for READ_MEDIA_IMAGES, and
                                    // older levels ask for READ_EXTERNAL_STORAGE. Either way the
                                    // result goes to permissionLauncher, which opens the picker.
                                    permissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
                                } else {
                                    permissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                }
                            },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color(0xFFB6B7B8)
                            ),
                            shape = CircleShape,
                            elevation = ButtonDefaults.elevation(0.dp)
                        ) {
                            Text(text = "آپلود تصویر", fontSize = 14.sp)
                        }
                    }

                    Column(
                        modifier = Modifier
                            .width(400.dp)
                            .height(206.dp),

                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each callback writes straight into the screen's state, so the field
                        // always shows the value from the last edit.
                        EditProfileField("نام و نام خانوادگی", fullNameText) { fullNameText = it }
                        EditProfileField("ایمیل", usernameText) { usernameText = it }
                    }

                    Row(
                        modifier = Modifier
                            .width(364.dp)
                            .height(48.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Validation, part building, the update call and navigation all run
                        // synchronously in this click handler. weight(1f) on this button and on
                        // the cancel button splits the row evenly after the 12dp gap.
                        Button(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .height(48.dp),
                            onClick = {
                                val emailRegex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
                                when {
                                    // The checks run in order, and the first failure shows its
                                    // toast and returns from the click without sending anything.
                                    // For example, a blank email stops here even when the name is
                                    // also blank.
                                    usernameText.isBlank() -> {
                                        Toast.makeText(
                                            context, "ایمیل را وارد کنید", Toast.LENGTH_SHORT
                                        ).show()
                                        return@Button
                                    }

                                    !emailRegex.matches(usernameText) -> {
                                        Toast.makeText(
                                            context, "ایمیل نامعتبر است", Toast.LENGTH_SHORT
                                        ).show()
                                        return@Button
                                    }

                                    // The name is checked only after the email passes both of its
                                    // checks.
                                    fullNameText.isBlank() -> {
                                        Toast.makeText(
                                            context,
                                            "نام و نام خانوادگی را وارد کنید",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return@Button
                                    }
                                }

                                val fullNamePart =
                                    fullNameText.toRequestBody("text/plain".toMediaTypeOrNull())
                                val userNamePart =
                                    usernameText.toRequestBody("text/plain".toMediaTypeOrNull())
                                val userIdPart =
                                    Constants.USER_ID.toRequestBody("text/plain".toMediaTypeOrNull())

                                var photoPart: MultipartBody.Part? = null
                                selectedImageUri.value?.let { uri ->
                                    try {
                                        // The picked content is copied into a File because the
                                        // request body is built from a file. If openInputStream
                                        // returns null, the use block is skipped and no photo part
                                        // is made.
                                        val inputStream: InputStream? =
                                            context.contentResolver.openInputStream(uri)
                                        inputStream?.use {
                                            // Creates a new file in the cache directory with an
                                            // "upload" prefix and a ".jpg" suffix, whatever the
                                            // picked image's real type.
                                            val tempFile = File.createTempFile(
                                                "upload", ".jpg", context.cacheDir
                                            )
                                            // The nested use blocks close both the output and
                                            // input streams, even when copyTo throws.
                                            FileOutputStream(tempFile).use { fos ->
                                                it.copyTo(fos)
                                            }
                                            // The body's media type is multipart/form-data, not
                                            // the image's own type.
                                            val requestFile =
                                                tempFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                            // The form field is named "photo", and the filename
                                            // sent is the generated temp file name, not the name
                                            // of the picked file.
                                            photoPart = MultipartBody.Part.createFormData(
                                                "photo", tempFile.name, requestFile
                                            )
                                        }
                                    } catch (e: IOException) {
                                        // An IOException leaves photoPart null, so the update
                                        // below is still sent with only the text parts.
                                        e.printStackTrace()
                                    }
                                }

                                model.updateProfile(
                                    fullNamePart,
                                    userNamePart,
                                    null,
                                    null,
                                    null,
                                    photoPart,
                                    null,
                                    userIdPart
                                )
                                model.getUserData()
                                navController.popBackStack()
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFFF5A70C), contentColor = Color.Black
                            ),
                        ) {
                            Text(text = "ذخیره")
                        }
                        // Cancel leaves without saving. Edits exist only in this screen's
                        // remembered state, so popping the screen drops them.
                        Button(
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp),
                            onClick = { navController.popBackStack() },
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFF2C2C2C),
                            ),
                        ) {
                            Text(text = "انصراف")
                        }
                    }
                }
            }
        }
    }
}

// A label above an outlined field: the edit form's name and email fields.
@Composable
private fun EditProfileField(label: String, value: String, onValueChange: (String) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            8.dp
        )
    ) {

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = Color.White,
            fontSize = 14.sp,
        )
        // The field is controlled: it shows value and changes only when the caller feeds the
        // callback's text back in. TextAlign.Start follows the layout direction, so under the
        // screen's Rtl provider the text sits on the right.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            value = value,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = Color(0xFFEFEFEF),
                focusedBorderColor = Color(0xFFFFA726),
                unfocusedBorderColor = Color(0xFF4E4F52),
                backgroundColor = Color(0xFF1A1A1A)
            ),
            onValueChange = onValueChange,
            textStyle = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Start),
        )
    }
}
