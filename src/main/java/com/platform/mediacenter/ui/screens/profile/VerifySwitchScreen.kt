/*
 * Shows a one-time-code screen for switching to another profile, with a header image above the
 * form. On entry it asks the view model to send a code, then runs a 45-second countdown before
 * offering a resend link. Submitting five digits calls verifySwitchProfile. A "success" status
 * saves the profile ID and fetches profile data. When that data arrives as a Success, it stores
 * the age group and navigates to Splash. A shared Constants.ERROR_MESSAGE flag can instead raise a
 * dialog that ends the process.
 */
package com.platform.mediacenter.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.user.ProfileModel
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.MyButton
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.UserAccountViewModel
import kotlinx.coroutines.delay
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.milliseconds

/**
 * Outer scrollable shell: the header image, the shared content, and the 401 dialog check, using
 * the same two view models that the content receives.
 */
@Composable
fun VerifySwitchScreen(
    navController: NavHostController,
    profileId: String?,
    viewModel: UserAccountViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    val scrollState = rememberScrollState()

    // Authentication failure dialog
    var showAuthDialog by remember { mutableStateOf(false) }

    // Shown when a 401 error has been flagged
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") {
        showAuthDialog = true
    }

    if (showAuthDialog) {
        // Clears the flag once the dialog is showing, so the 401 marker is consumed once; the
        // dialog then depends only on showAuthDialog.
        Constants.ERROR_MESSAGE = ""
        // The empty onDismissRequest means back presses and outside taps do nothing; the only way
        // out is OK, which ends the whole process with exitProcess(0).
        AlertDialog(
            onDismissRequest = { },
            title = { Text("Authentication Failed") },
            text = AccessExpiredText,
            confirmButton = {
                Button(onClick = {
                    showAuthDialog = false
                    exitProcess(0)
                }) {
                    Text("OK")
                }
            }
        )
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top image
        Image(
            painter = painterResource(R.drawable.signup_pic),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            contentScale = ContentScale.Crop
        )


        VerifySwitchContent(navController, profileId, viewModel, dataStoreViewModel)

        // The extra height, together with imePadding and verticalScroll, leaves room to scroll the
        // form above the soft keyboard.
        Spacer(Modifier.height(300.dp)) // Push for keyboard space
    }

}

/**
 * Holds the code-entry state and drives the request, verify, profile-fetch and navigate sequence
 * through view model flows collected in LaunchedEffects.
 */
@Composable
fun VerifySwitchContent(
    navController: NavHostController,
    profileId: String?,
    viewModel: UserAccountViewModel,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
) {
    var otpCode by remember { mutableStateOf("") }
    // The countdown is in whole seconds; 45 here must match the reset value in the resend handler.
    var timeLeft by remember { mutableStateOf(45) }
    var isTimerRunning by remember { mutableStateOf(true) }

    // Set when verify is pressed. It is cleared either by a non-success status or when profile
    // data arrives as a Success.
    var isButtonLoading by remember { mutableStateOf(false) }

    val context = LocalContext.current

    val profileData by viewModel.profileData.collectAsState()

    // Keyed on a constant, so the toast collector starts once when this composable enters
    // composition and is cancelled when it leaves.
    LaunchedEffect(true) {
        viewModel.toastMessage.collect { msg ->
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    // Countdown timer
    LaunchedEffect(isTimerRunning, timeLeft) {
        // The effect is keyed on timeLeft, so each decrement restarts it. Each run waits one
        // second and ticks once: 45 runs take it from 45 to 0, which stops the timer and swaps in
        // the resend link.
        if (isTimerRunning && timeLeft > 0) {
            delay(1000.milliseconds)
            timeLeft -= 1
            if (timeLeft == 0) isTimerRunning = false
        }
    }

    // Requests the code once on first composition. A null profileId becomes the string "null"
    // through toString().
    LaunchedEffect(true) {
        viewModel.switchProfile(
            profileId.toString()
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logo
        Image(
            painter = painterResource(R.drawable.soren_logo_text),
            contentDescription = null
        )

        Spacer(Modifier.height(32.dp))

        Text(
            "کد تایید",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFB0B0B0)
        )
        Spacer(Modifier.height(16.dp))

        // OTP input (forced LTR)
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The length of 5 must match the otpCode.length == 5 check that enables the verify
                // button.
                OTPInput(
                    value = otpCode,
                    onValueChange = { otpCode = it },
                    length = 5,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // Timer or resend
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "کد تایید پیامک شده را وارد کنید",
                color = Color(0xFFB0B0B0),
                fontSize = 12.sp
            )
            if (isTimerRunning) {
                Text(
                    "$timeLeft ثانیه",
                    color = Color(0xFFFFA726),
                    fontSize = 12.sp
                )
            } else {
                Text(
                    "ارسال مجدد",
                    color = Color.White,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickable {
                        // Changing timeLeft and isTimerRunning relaunches the countdown effect,
                        // because both are its keys. The code is then requested again with the
                        // same profile ID.
                        timeLeft = 45
                        isTimerRunning = true
                        viewModel.switchProfile(profileId.toString())
                    }
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // Verify button
        MyButton(
            "تایید",
            otpCode.length == 5,
            isButtonLoading, Modifier.fillMaxWidth()
        ) {
            isButtonLoading = true
            viewModel.verifySwitchProfile(profileId.toString(), otpCode)
        }

        Spacer(Modifier.height(24.dp))

        Text(
            "بازگشت",
            modifier = Modifier.clickable {
                navController.popBackStack()
            },
            color = Color(0xFFB0B0B0),
            fontSize = 12.sp
        )

        Spacer(Modifier.height(300.dp))

        // ✅ Profile data fetch after OTP verification
        LaunchedEffect(true) {
            viewModel.status.collect { message ->
                if (message == "success") {
                    // Save profile ID in DataStore
                    dataStoreViewModel.saveProfileID(profileId.toString())

                    // Fetch profile info separately
                    viewModel.getProfileData(profileId.toString())
                } else {
                    isButtonLoading = false
                }
            }

        }

        // ✅ Navigate only after profileData is fetched
        LaunchedEffect(profileData) {
            if (profileData is NetworkResult.Success<ProfileModel>) {
                val profile = profileData.data

                isButtonLoading = false

                // Save age if provided
                profile?.profile?.ageGroup?.let {
                    dataStoreViewModel.saveUserAge(it)
                }

                // Navigate to Splash (clear backstack)
                navController.navigate(Screen.Splash.route) {
                    // The popUpTo target includes the "/{profileId}" template, so it matches the
                    // route pattern this destination is registered under. Inclusive removes this
                    // screen, so back from Splash does not return to the code entry.
                    popUpTo(Screen.VerifySwitch.route + "/{profileId}") { inclusive = true }
                }
            }
        }

    }

}
