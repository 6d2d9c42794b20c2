/*
 * Renders the profile editing screen. It asks the ProfileViewModel for the user's data once, and
 * while the result is a success it shows an avatar, a read-only phone number, editable name and
 * email fields, a gender picker, and buttons to save or deactivate. Edits live in local Compose
 * state seeded from the loaded data and reach the view model only when the save button builds an
 * UpdateUserReq. Two top-level mutable states act as shared open flags for the deactivation and
 * gender dialogs; both dialogs are composed inside the success branch but draw only while their
 * flag is true. The gender picker persists its choice to a Preferences DataStore and also reports
 * it back, so the screen's gender field follows it.
 */
package com.platform.mediacenter.ui.screens.profile

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.filled.DriveFolderUpload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.text.font.FontWeight
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.material.placeholder
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.login.DeactivateReq
import com.platform.mediacenter.data.model.login.UpdateUserReq
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.theme.cardBg
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.ui.theme.searchBarBg
import com.platform.mediacenter.ui.theme.selectedBottomBar
import com.platform.mediacenter.ui.theme.semiDarkText
import com.platform.mediacenter.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Process-wide flag read by DeactivateDialog. Being top-level rather than remembered, it outlives
 * any one composition, so a value left true is still true the next time the screen is composed.
 */
val openDeactivateDialogState = mutableStateOf(false)
/**
 * Process-wide open flag for GenderDialog. The gender button sets it to true, and the dialog
 * clears it on dismiss or after a choice.
 */
val openGenderDialogState = mutableStateOf(false)
/**
 * Entry composable for the profile route; navController is used only to pop back.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // A constant key makes this run once each time the screen enters composition, not on every
    // recomposition, so returning to this destination fetches the data again.
    LaunchedEffect(true) {
        viewModel.getUserData()
    }

    // Used for toasts, for the toast collector and as the first argument of updateUser.
    val context = LocalContext.current
    // collectAsState without an initial value requires userProfileData to be a StateFlow; the
    // screen recomposes on each new NetworkResult it holds.
    val state = viewModel.userProfileData.collectAsState()
    // Create a state variable to store the selected image URI
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }

// Create a gallery launcher using the rememberLauncherForActivityResult function
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            // Store the selected image URI
            selectedImageUri.value = uri
        }

// Create a permission launcher using the rememberLauncherForActivityResult function
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission granted, launch gallery
            galleryLauncher.launch("image/*")
        } else {
            // Permission denied, show a message
            Toast.makeText(context, "اجازه دسترسی به گالری داده نشد", Toast.LENGTH_SHORT).show()
        }
    }

    // Collection lasts only while the screen is composed and is cancelled when it leaves. The
    // collector is built with this screen's context.
    LaunchedEffect(true) {
        viewModel.toastMessage.collect(ProfileToastCollector(context))
    }
    // Only Success draws UI; Error only logs, and any other result draws nothing, so the screen
    // stays blank until data arrives.
    when (state.value) {
        is NetworkResult.Success -> {

            // data can be null even on success, so each field below falls back to a default.
            val data = state.value.data
            // remember has no key, so these fields are seeded only when the Success branch first
            // composes; later emissions of new data do not overwrite what the user typed. Leaving
            // the branch (for example, on an Error) discards them, and they reseed on return.
            val textFieldName = remember { mutableStateOf(data?.name ?: "") }
            val textFieldEmail = remember { mutableStateOf(data?.email ?: "") }
            val textFieldPhone = remember { mutableStateOf(data?.phone ?: "") }
            // When the server gives no gender, the field starts with the Persian word for gender
            // as a label-like fallback, not a real value.
            val textFieldGender = remember { mutableStateOf(data?.gender ?: "جنسیت") }
            // Both password holders start empty and are sent unchanged as newPassword and
            // oldPassword by the save button.
            val textFieldNewPass = remember { mutableStateOf("") }
            val textPass = remember { mutableStateOf("") }
            // Composed on every pass of this branch, but it draws nothing unless
            // openDeactivateDialogState is true.
            DeactivateDialog()

            // Outer column: a fixed header row, then a scrolling body that fills the rest.
            Column(
                Modifier.fillMaxSize()

            ) {
                // Arrangement.End follows layout direction, so in a right-to-left locale the title
                // and back icon pack toward the left edge.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "پروفایل من", style = MaterialTheme.typography.h1)

                    // The auto-mirrored arrow already flips with layout direction, and
                    // rotate(180f) turns it a further half turn. Padding is applied before rotate,
                    // so the 25dp touch area surrounds the icon.
                    Icon(
                        modifier = Modifier
                            .clickable {
                                // Returns to the previous destination; the Boolean result of
                                // popBackStack is ignored.
                                navController.popBackStack()
                            }
                            .padding(25.dp)
                            .rotate(180f),
                        imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                        contentDescription = null,
                        tint = Color.Gray
                    )

                }
                // Only this column scrolls, so the header row stays visible while the card
                // scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,

                    ) {

                    // Fixed 100dp square; the avatar fills it, and the badge icon is aligned to
                    // its bottom-end corner.
                    Box(
                        modifier = Modifier.size(100.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Image source priority: a freshly picked local Uri, then a non-empty
                        // server URL, then the bundled account drawable. For example, with a
                        // picked Uri and a server URL both present, the Uri wins; with no pick and
                        // an empty imageUrl, the drawable is shown.
                        AsyncImage(
                            model = if (selectedImageUri.value != null) {
                                // If an image is selected, display it
                                selectedImageUri.value
                            } else if (!data?.imageUrl.isNullOrEmpty()) {
                                // If data exists, display the image from the server
                                data?.imageUrl
                            } else {
                                // If no image is selected and no data from the server, show a placeholder
                                R.drawable.ic_account_circle_black
                            },
                            contentDescription = null,
                            modifier = Modifier
                                .placeholder(
                                    visible = false
                                )
                                .clip(CircleShape)
                                .align(Alignment.Center)
                                .fillMaxSize()
                                // Ask for gallery access; the gallery opens once it is granted
                                .clickable(onClick = ProfileGalleryPermissionAction(permissionLauncher, galleryLauncher)),
                            contentScale = ContentScale.Crop,
                        )


                        // Decorative badge drawn over the avatar's corner; it has no click handler
                        // of its own.
                        Icon(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .align(Alignment.BottomEnd)
                                .background(Color.Gray)
                                .padding(3.dp),
                            imageVector = Icons.Filled.DriveFolderUpload,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }

                    // Holds all the form fields and action buttons.
                    Card(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        shape = RoundedCornerShape(15.dp),
                        backgroundColor = MaterialTheme.colors.cardBg
                    ) {

                        // Inner padding keeps the fields off the card's rounded edges.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(10.dp)
                        ) {
                            // Top gap before the first field.
                            Spacer(modifier = Modifier.height(10.dp))
                            // The phone field is disabled and its onValueChange ignores input, so
                            // the loaded phone is sent back unchanged on save. Because it is
                            // disabled, the disabled text and border colours apply, which is why
                            // disabledBorderColor is set to transparent.
                            OutlinedTextField(
                                value = textFieldPhone.value,
                                onValueChange = {},
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 35.dp)
                                    .fillMaxWidth()
                                    .background(
                                        MaterialTheme.colors.searchBarBg,
                                        RoundedCornerShape(10.dp)
                                    ),
                                enabled = false,
                                readOnly = true,
                                label = {
                                    Text(
                                        "موبایل"
                                    )
                                },
                                singleLine = true,
                                shape = RoundedCornerShape(10.dp),

                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                    textColor = MaterialTheme.colors.selectedBottomBar,
                                    backgroundColor = Color.Transparent,
                                    focusedBorderColor = Color.Transparent,
                                    unfocusedBorderColor = Color.Transparent,
                                    disabledBorderColor = Color.Transparent,
                                    placeholderColor = Color.Gray
                                    )
                            )
                            // Gap between phone and name.
                            Spacer(modifier = Modifier.height(20.dp))
                            // Editable name field; each keystroke writes straight into
                            // textFieldName.
                            OutlinedTextField(
                                value = textFieldName.value,
                                onValueChange = { textFieldName.value = it },
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 35.dp)
                                    .fillMaxWidth()
                                    .background(
                                        MaterialTheme.colors.searchBarBg,
                                        RoundedCornerShape(10.dp)
                                    ),
                                readOnly = false,
                                label = {
                                    Text(
                                        "نام و نام خوانوادگی"
                                    )
                                },
                                singleLine = true,
                                shape = RoundedCornerShape(10.dp),

                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                    textColor = MaterialTheme.colors.selectedBottomBar,
                                    backgroundColor = Color.Transparent,
                                    focusedBorderColor = Color.Transparent,
                                    unfocusedBorderColor = Color.Transparent,
                                    disabledBorderColor = Color.Transparent,
                                    placeholderColor = Color.Gray
                                )
                            )
                            // Gap between name and email.
                            Spacer(modifier = Modifier.height(20.dp))
                            // Editable email field; no format check happens here before it is
                            // sent.
                            OutlinedTextField(
                                value = textFieldEmail.value,
                                onValueChange = { textFieldEmail.value = it },
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 35.dp)
                                    .fillMaxWidth()
                                    .background(
                                        MaterialTheme.colors.searchBarBg,
                                        RoundedCornerShape(10.dp)
                                    ),
                                readOnly = false,
                                label = {
                                    Text(
                                        "ایمیل"
                                    )
                                },
                                singleLine = true,
                                shape = RoundedCornerShape(10.dp),
                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                    textColor = MaterialTheme.colors.selectedBottomBar,
                                    backgroundColor = Color.Transparent,
                                    focusedBorderColor = Color.Transparent,
                                    unfocusedBorderColor = Color.Transparent,
                                    disabledBorderColor = Color.Transparent,
                                    placeholderColor = Color.Gray
                                )
                            )
                            // Placement in the column does not matter, because Dialog opens its
                            // own window. The callback copies the picked value into
                            // textFieldGender, which drives the button label and the saved
                            // request.
                            GenderDialog(onGenderSelected = { gender ->
                                textFieldGender.value = gender
                            })
                            // Opening the picker only flips the shared flag; GenderDialog above
                            // reacts on the next recomposition.
                            TextButton(
                                onClick = {
                                    openGenderDialogState.value = true
                                },
                                modifier = Modifier
                                    .padding(vertical = 20.dp)
                                    .fillMaxWidth()
                                    .height(45.dp)
                                    .border(1.dp, colorPrimary, RoundedCornerShape(15.dp))
                            ) {

                                // Only the exact string "Male" shows the male label. Any other
                                // value, including "Female" and the fallback word for gender,
                                // renders the female label.
                                Text(
                                    text = if (textFieldGender.value == "Male") {
                                        "مرد"
                                    } else {
                                        "زن"
                                    },
                                    style = MaterialTheme.typography.h6
                                )
                            }

                            // Builds the request from the current local state at click time.
                            // imageUrl carries the picked content Uri, or null when no new image
                            // was chosen.
                            Button(
                                onClick = {

                                    viewModel.updateUser(
                                        context, UpdateUserReq(
                                            email = textFieldEmail.value,
                                            gender = textFieldGender.value,
                                            imageUrl = selectedImageUri.value,
                                            name = textFieldName.value,
                                            phone = textFieldPhone.value,
                                            newPassword = textFieldNewPass.value,
                                            oldPassword =   textPass.value,


                                        )
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp),
                                shape = RoundedCornerShape(15.dp),
                            ) {

                                // Persian label for saving changes.
                                Text(text = "ذخیره تغییرات", style = MaterialTheme.typography.button)
                            }
                            // DeactivateDialog, composed at the top of this branch, appears only
                            // while openDeactivateDialogState is true.
                            Button(
                                onClick = OpenDeactivateDialogAction,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp),
                                shape = RoundedCornerShape(15.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Red)
                            ) {

                                // White text on the red button marks the destructive action.
                                Text(
                                    text = "غیرفعال سازی اکانت", style = MaterialTheme.typography.h5,
                                    color = Color.White
                                )
                            }
                        }
                    }
                }
            }

        }

        is NetworkResult.Error -> {
            // Errors are only written to the log; nothing is shown to the user and the screen
            // renders empty.
            Log.e("4718", "ProfileScreen: ${state.value.message}")
        }

        else -> {}
    }


}

/**
 * Confirmation dialog for account deactivation, driven by the shared openDeactivateDialogState
 * flag. With the default argument, hiltViewModel resolves from the current ViewModelStoreOwner, so
 * it yields the same ProfileViewModel the screen uses when both take the default.
 */
@Composable
fun DeactivateDialog(
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // Remembers a reference to the top-level state, so writes here change the shared flag rather
    // than a local copy.
    val openDialog = remember { openDeactivateDialogState }
    // These inputs stay remembered while the dialog is hidden, because the composable itself stays
    // in composition.
    val textDeactiveReason = remember { mutableStateOf("") }
    val textDeactivePassword = remember { mutableStateOf("") }
    // Read but not passed to anything in this composable.
    val context = LocalContext.current
    // Nothing is drawn while the flag is false; the remembered inputs still keep their values.
    if (openDialog.value) {
        // Tapping outside or pressing back only closes the dialog. The typed reason and password
        // are kept and reappear the next time it opens.
        AlertDialog(onDismissRequest = {
            openDialog.value = false
        },

            confirmButton = {
                Button(
                    onClick = {
                        viewModel.deactivate(
                            DeactivateReq(
                                password = textDeactivePassword.value
                            ),
                            isSuccessfull = {
                                if (it) {
                                    // Runs only when deactivate reports success through
                                    // isSuccessfull(true). On failure the dialog stays open with
                                    // the inputs intact.
                                    openDialog.value = false
                                    // Clears the inputs so a later open starts blank.
                                    textDeactiveReason.value = ""
                                    textDeactivePassword.value = ""

                                }
                            }
                        )

                    }, modifier = Modifier.padding(horizontal = 15.dp)
                ) {
                    // Persian "yes": confirms deactivation.
                    Text(
                        text = "بله", style = MaterialTheme.typography.h6
                    )
                }

            },
            dismissButton = {
                Button(
                    onClick = {
                        openDialog.value = false
                        textDeactiveReason.value = ""
                        textDeactivePassword.value = ""


                    }, modifier = Modifier.padding(horizontal = 15.dp)
                ) {
                    // Persian "no": closes the dialog and clears both inputs, unlike an outside
                    // tap, which keeps them.
                    Text(
                        text = "خیر", style = MaterialTheme.typography.h6
                    )
                }
            },
            title = {
                Text(
                    text = "غیرفعال سازی اکانت", style = MaterialTheme.typography.h5
                )
            },
            text = {
                Column(
                    modifier = Modifier.padding()
                ) {
                    // An empty Text with a fixed 15dp height acts as vertical spacing.
                    Text(
                        text = "", modifier = Modifier
                            .fillMaxWidth()
                            .height(15.dp)
                    )
                    // Multi-line free text for the reason. Its value is cleared on success and on
                    // "no", but DeactivateReq is built from the password alone.
                    OutlinedTextField(
                        value = textDeactiveReason.value,
                        onValueChange = { textDeactiveReason.value = it },
                        modifier = Modifier.padding(vertical = 5.dp),
                        readOnly = false,
                        placeholder = { Text(text = "علت غیرفعال سازی") },
                        singleLine = false,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = MaterialTheme.colors.semiDarkText
                        )
                    )
                    // Second 15dp spacer between the two inputs.
                    Text(
                        text = "", modifier = Modifier
                            .fillMaxWidth()
                            .height(15.dp)
                    )

                    // Password input; its value is the only field placed into DeactivateReq.
                    OutlinedTextField(
                        value = textDeactivePassword.value,
                        onValueChange = { textDeactivePassword.value = it },
                        readOnly = false,
                        placeholder = { Text(text = "رمز عبور") },
                        singleLine = false,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = MaterialTheme.colors.semiDarkText
                        )
                    )

                }
            },
        )
    }
}

/**
 * A gender picker shown while the shared gender flag is true. The choice is kept in DataStore and
 * passed to onGenderSelected.
 */
@Composable
fun GenderDialog(onGenderSelected: (String) -> Unit) {
    // Passed to the DataStore helpers, which resolve the app-wide DataStore from it.
    val context = LocalContext.current
    // Coroutines launched here are tied to this composable's lifetime and are used only for the
    // suspend DataStore write.
    val scope = rememberCoroutineScope()

    // Shows "Male" until DataStore emits, and afterwards whatever value is stored, or "Male" if
    // the key is absent.
    val state = getSelectedOption(context).collectAsState(initial = "Male")
    // Local copy used to mark the checked radio button; it starts from the stored value on each
    // recomposition, not from textFieldGender.
    var selectedOption = state.value

    // Remembers a reference to the shared gender flag, so closing here also closes it for the
    // screen.
    val openDialog = remember { openGenderDialogState }

    // Dialog content exists only while the flag is true.
    if (openDialog.value) {
        // A dismiss by outside tap or back closes the dialog without changing the stored or
        // reported gender.
        Dialog(onDismissRequest = {
            openDialog.value = false
        }) {
            // The full-width column gives the dialog its background, since Dialog itself draws
            // none.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.searchBarBg)
            ) {
                // Persian heading asking the user to pick a gender.
                Text(
                    text = "انتخاب جنسیت",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    color = colorPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // Padded, scrollable list of options.
                Column(
                    modifier = Modifier
                        .padding(15.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    val textState = remember { mutableStateOf("") }
                    // Stored and reported values are the English literals; only the visible labels
                    // are Persian.
                    val genderList = listOf("Male", "Female")

                    // One clickable row per option; the row and its radio button run the same
                    // steps.
                    genderList.forEach { text ->

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = {
                                    selectedOption = text
                                    scope.launch {
                                        // The write runs asynchronously, while the callback and
                                        // close below run immediately, so the screen updates
                                        // before DataStore confirms the save.
                                        saveSelectedOption(context, text)
                                    }
                                    onGenderSelected.invoke(text)
                                    openDialog.value = false
                                }),
                            verticalAlignment = Alignment.CenterVertically

                        ) {
                            // Checked when this option equals the stored value. Tapping it saves,
                            // reports and closes, exactly like tapping the row.
                            RadioButton(selected = text == selectedOption, onClick = {
                                selectedOption = text
                                scope.launch {
                                    // Same asynchronous save as the row click, so either tap
                                    // target persists the choice.
                                    saveSelectedOption(context, text)
                                }
                                onGenderSelected.invoke(text)
                                openDialog.value = false
                            }, colors = RadioButtonDefaults.colors(
                                selectedColor = colorPrimary
                            ))
                            // Here the test is on "Female", so any value other than "Female"
                            // renders the male label.
                            Text( text = if (text == "Female") {
                                  "زن"
                            } else {
                                "مرد"
                            }, style = MaterialTheme.typography.h6)
                        }
                    }

                }
            }
        }
    }
}




// Extension property to get DataStore
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_settings")

// Key to store selected option
internal val SELECTED_OPTION_KEY = stringPreferencesKey("selected_option")

// Function to save selected option to DataStore
suspend fun saveSelectedOption(context: Context, value: String) {
    // edit performs an atomic read-modify-write and suspends until the change is persisted. The
    // key is not scoped to any user, so one value is shared across all profiles on the device.
    context.dataStore.edit { preferences ->
        preferences[SELECTED_OPTION_KEY] = value
    }
}

// Function to get selected option from DataStore
fun getSelectedOption(context: Context): Flow<String> {
    // Emits the current preferences and again after every edit, so GenderDialog's collected state
    // updates after a save. A missing key maps to "Male".
    return context.dataStore.data.map { preferences ->
        preferences[SELECTED_OPTION_KEY] ?: "Male"
    }
}
