/*
 * Builds the profile-editing sheet as a scrollable form with a title, a card holding the avatar
 * preview and a photo button, a full-name field, and a row with save and cancel buttons. The state
 * objects and callbacks come in through the constructor, and invoke() reads them to draw the
 * sheet. The avatar reads selectedImageUri and the text field reads fullNameState. The photo
 * button hands both activity launchers to PhotoPickerClick. The save button hands context,
 * viewModel, onSaved and all three MutableStates to SaveProfileClick, so whatever those states
 * hold when it is pressed is what gets saved.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.login.UserResponse
import com.platform.mediacenter.ui.theme.ColorPrimary
import com.platform.mediacenter.viewmodel.ProfileViewModel

/**
 * The class keeps no state of its own: every MutableState is owned by the caller, so edits made
 * through these handlers stay visible to the caller after the sheet closes. A null userData is
 * allowed and only changes which image is shown.
 */
private class EditProfileSheetContent(
    private val userData: UserResponse?,
    private val selectedImageUri: MutableState<Uri?>,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val fullNameState: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val viewModel: ProfileViewModel,
    private val onSaved: () -> Unit,
    private val usernameState: MutableState<String>
) {
  /**
   * Must be called from a composable context. It reads each MutableState's value, so writes to
   * those states trigger recomposition of this layout.
   */
  @Composable
  fun invoke() {
      // The vertical scroll keeps the lower buttons reachable when the sheet is shorter than the
      // content. The 24dp padding is inside the scrollable area, so it scrolls along with the
      // content.
      Column(
          modifier =
              Modifier
                  .fillMaxWidth()
                  .padding(24.dp)
                  .verticalScroll(rememberScrollState()),
          verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        // TextAlign.Right pins the title to the physical right edge whatever the layout direction
        // is, while the text field below uses Start, which follows it.
        Text(
                    text = "ویرایش اطلاعات حساب‌کاربری",
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            color = Color.White,
            textAlign = TextAlign.Right,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(44.dp),
                    style = MaterialTheme.typography.h4,
        )
                // This inner group spaces its own children by 16dp, separate from the outer
                // column's spacing.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The order of modifiers matters here: the rounded background is drawn before
                    // the padding, so the 24dp inset sits inside the dark card and not around it.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(
                                    color = Color(0xFF232324),
                                    shape = RoundedCornerShape(16.dp),
                                ).padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // For example, if nothing has been picked and userData is null or its
                        // imageUrl is "", isNullOrEmpty is true and the placeholder drawable is
                        // used. If imageUrl is non-empty, it is passed as the model. A non-null
                        // selectedImageUri overrides both.
                        AsyncImage(
                            // Picked image first, then the account's image, then a placeholder icon
                            model = selectedImageUri.value
                                ?: if (!userData?.imageUrl.isNullOrEmpty()) userData?.imageUrl else R.drawable.ic_account_circle_black,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier =
                                Modifier
                                    .size(96.dp)
                                    .clip(CircleShape)
                                    .background(
                                        color = Color(0xFFB6B7B8),
                                        shape = CircleShape,
                                    ),
                        )
                        // The gray used here matches the photo button's text and border.
                        Text(
                            text = "تصویری با فرمت JPG یا PNG و حداکثر حجم ۲۵ مگابایت آپلود کنید.",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color(0xFFB6B7B8),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.h6,
                        )
                        // The button has a transparent background and zero elevation, so only the
                        // 1dp circular border outlines it at 144 by 40dp. Its label comes from the
                        // shared choosePhotoButtonContent value.
                        Button(
                            onClick = PhotoPickerClick(permissionLauncher, galleryLauncher),
                            shape = CircleShape,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            colors =
                                ButtonDefaults.buttonColors(
                                    backgroundColor = Color.Transparent,
                                    contentColor = Color(0xFFB6B7B8),
                                ),
                            modifier =
                                Modifier
                                    .width(144.dp)
                                    .height(40.dp)
                                    .border(1.dp, Color(0xFFB6B7B8), CircleShape),
                            content = ComposableSingletonsProfileScreenKt.choosePhotoButtonContent,
                        )
                    }
                    // The field block uses 12dp spacing, and its nested column uses 8dp between
                    // the label and the input.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            Text(
                                text = "نام و نام خانوادگی",
                                fontSize = 14.sp,
                                color = Color.White,
                                modifier = Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.h6,
                            )
                            // The field shows fullNameState.value, so typed text appears only
                            // through whatever FullNameChangeHandler writes back. Keying remember
                            // on fullNameState reuses one handler across recompositions and builds
                            // a new one only when a different state object is passed.
                            OutlinedTextField(
                                value = fullNameState.value,
                                onValueChange = remember(fullNameState) { FullNameChangeHandler(fullNameState) },
                                shape = RoundedCornerShape(12.dp),
                                textStyle = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Start),
                                colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White, backgroundColor = Color.Transparent, cursorColor = Color.White, focusedBorderColor = ColorPrimary, unfocusedBorderColor = Color(0xFF4E4F52)),
                                modifier = Modifier.fillMaxWidth().height(56.dp),
                            )
                        }
                    }
                }
                // This spacer also gets the outer column's 16dp spacing on each side. That makes
                // 16 + 16 + 16 = 48dp between the form group and the buttons.
                Spacer(modifier = Modifier.height(16.dp))
                // Each button has weight 1f, so they split the leftover width equally. For
                // example, a 312dp row minus the 12dp gap gives each button 150dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // SaveProfileClick is built again on every recomposition, unlike the
                    // remembered full-name handler. No field in this layout edits usernameState,
                    // so its current value is passed as it is.
                    Button(
                        onClick = SaveProfileClick(context, viewModel, onSaved, fullNameState, usernameState, selectedImageUri),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = ColorPrimary, contentColor = Color.White),
                        modifier = Modifier.weight(1f).height(48.dp),
                        content = ComposableSingletonsProfileScreenKt.saveButtonContent,
                    )
                    // Cancel calls onDismiss directly without touching any of the states, so
                    // earlier edits remain in the caller's MutableStates.
                    Button(
                        onClick = onDismiss,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = Color.White),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        modifier = Modifier.weight(1f).height(48.dp),
                        content = ComposableSingletonsProfileScreenKt.cancelButtonContent,
                    )
                }
                // With the outer 16dp spacing before it and the column's 24dp padding after it,
                // this leaves 16 + 32 + 24 = 72dp below the buttons.
                Spacer(modifier = Modifier.height(32.dp))
            }
  }
}
