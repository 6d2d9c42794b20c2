/*
 * Shows the login verification step: a header image, the phone number, a five-box code entry, a
 * 45-second resend countdown and a confirm button. VerificationCodeScreen lays out the scrolling
 * page and raises a blocking dialog when the shared Constants.ERROR_MESSAGE holds the 401 marker.
 * VerificationCodeContent owns the code and the timer, and collects the ProfileViewModel toast and
 * login flows. Typed digits pass through OTPInput, which normalises them with
 * convertPersianToEnglish, up into verificationCode. The confirm button copies them into
 * viewModel.passwordTextState and calls loginPhone, and a successful login result saves the user
 * and navigates home.
 */
package com.platform.mediacenter.ui.screens.profile

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.platform.mediacenter.MainActivity
import com.platform.mediacenter.R
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.MyButton
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.ProfileViewModel

import kotlinx.coroutines.delay

@Composable
fun VerificationCodeScreen(
    navController: NavHostController,
    viewModel: ProfileViewModel,
    phoneNumber: String
) {
    val scrollState = rememberScrollState()
    // Kept in remember so the dialog stays open across recompositions, after the global marker
    // that opened it has been cleared.
    val showDialog = remember { mutableStateOf(false) }

    // Constants.ERROR_MESSAGE is global state shared with other code and is read on every
    // recomposition, not observed, so the dialog appears only once something recomposes this
    // screen after the marker is set.
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") {
        showDialog.value = true
    }

    if (showDialog.value) {
        // Clearing the marker as soon as the dialog shows stops the check above from setting
        // showDialog back to true after the button closes it.
        Constants.ERROR_MESSAGE = ""
        // The empty onDismissRequest keeps a back press or outside tap from closing the dialog, so
        // the confirm button is the only way out.
        AlertDialog(
            onDismissRequest = { /* Prevent auto-dismiss */ },
            confirmButton = {
                Button(onClick = { showDialog.value = false }) {
                    Text("بستن برنامه")
                }
            },
            title = {

            },
            text = {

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

        // contentDescription is null, so accessibility services treat the image as decoration.
        Image(
            painter = painterResource(id = R.drawable.signup_pic),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(300.dp),
            contentScale = ContentScale.Crop
        )

        VerificationCodeContent(navController,viewModel, phoneNumber = phoneNumber)

        // The tall spacer, together with verticalScroll and imePadding, leaves room to scroll the
        // code boxes and the button above the soft keyboard.
        Spacer(modifier = Modifier.height(300.dp))
    }


}




@Composable
fun VerificationCodeContent(
    navController: NavHostController,
    viewModel: ProfileViewModel,
    model: DataStoreViewModel = hiltViewModel(),
    phoneNumber: String
) {
    // Holds only digits, because OTPInput filters and trims to five characters before it calls
    // back.
    var verificationCode by remember { mutableStateOf("") }
    var timer by remember { mutableStateOf(45) }
    var isTimerRunning by remember { mutableStateOf(true) }
    // The cast throws ClassCastException unless this composable runs inside MainActivity; the
    // activity is needed for its navController and as the toast context.
    val activity = LocalContext.current as MainActivity
    val context = LocalContext.current

    // A constant key starts this collector once, when the content enters composition, and it runs
    // until the content leaves, showing every message the view model emits.
    LaunchedEffect(true) {

        viewModel.toastMessage.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }


    // Each decrement changes the timer key, so Compose cancels and relaunches this effect and the
    // next one-second wait begins. Starting at 45, there are 45 relaunches before timer reaches 0
    // and the effect stops, because isTimerRunning turns false.
    LaunchedEffect(isTimerRunning, timer) {
        if (isTimerRunning && timer > 0) {
            delay(1000)
            timer--
            if (timer == 0) isTimerRunning = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.soren_logo_text),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(32.dp))

        // SpaceBetween puts the label and the phone number at opposite ends of the row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text("کد تایید", color = Color(0xFFB0B0B0))

            Text(phoneNumber, color = colorPrimary)

        }

        Spacer(modifier = Modifier.height(16.dp))

        // Forcing left-to-right keeps the first digit in the leftmost box even when the app runs
        // with a right-to-left layout.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                OTPInput(value = verificationCode, onValueChange = { verificationCode = it }, length = 5, modifier = Modifier.fillMaxWidth())
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text("کد تایید پیامک شده را وارد کنید", color = Color(0xFFB0B0B0), fontSize = 12.sp)
            // While the countdown runs, the remaining seconds are shown; once it stops, the
            // clickable resend text takes their place.
            if (isTimerRunning) {
                Text("$timer ثانیه", color = Color(0xFFFFA726), fontSize = 12.sp)
            } else {
                Text("ارسال مجدد", color = Color.White, fontSize = 12.sp, textDecoration = TextDecoration.Underline, modifier = Modifier.clickable {
                    // Setting both keys restarts the countdown effect above from 45. sendLoginCode
                    // gets no phone number here, so it works from whatever state the view model
                    // already holds.
                    timer = 45
                    isTimerRunning = true
                    viewModel.sendLoginCode()
                })
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The button is enabled only once all five digits are in, and viewModel.loading is passed
        // so the button can show progress.
        MyButton(
            "تایید",
            verificationCode.length == 5,
            viewModel.loading,
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {
                if (!viewModel.loading) {
                    // loginPhone takes no arguments, so the code has to be stored in
                    // passwordTextState before the call.
                    viewModel.passwordTextState = verificationCode
                    viewModel.loginPhone()
                }
            },
        )


        Spacer(modifier = Modifier.height(24.dp))
        // Popping the back stack returns to the screen that pushed this one, where the phone
        // number can be changed.
        Text("ویرایش شماره همراه", color = Color(0xFFB0B0B0), fontSize = 12.sp, modifier = Modifier.clickable { navController.popBackStack() })
        Spacer(modifier = Modifier.height(300.dp))

        // ✅ Handle Authentication Logic
        LaunchedEffect(true) {

            // A Success with data but a null username does nothing: no save, no navigation and no
            // toast. Only a null data value gets the empty-result toast.
            viewModel.login.collect { result ->
                when (result) {
                    is NetworkResult.Success -> {

                        result.data?.let { userResult ->

                            if (userResult.username != null) {
                                Log.d("AUTHENTICATION", " --- user logged in  --- ")

                                model.saveUserInformation(userResult)


                                // Navigate to home and clear auth stack
                                activity.navController.navigate(Screen.Home.route) {
                                    // Removes the login screens, so Back from home cannot return
                                    // to them.
                                    popUpTo(Screen.StartLogin.route) { inclusive = true }
                                }
                            }
                        } ?: Toast.makeText(activity, "داده‌ای برنگشت!", Toast.LENGTH_SHORT).show()
                    }
                    is NetworkResult.Loading -> {
                    }
                    is NetworkResult.Error -> {
                        // Every Error, whatever its status code, gets the same wrong-code toast;
                        // result.code appears only in the log.
                        Log.d(
                            "AUTHENTICATION",
                            " --- unauthorized user error - statusCode = ${result.code} --- "
                        )
                        Toast.makeText(
                            activity,
                            "کد وارد شده صحیح نمیباشد",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> { /* Ignore */
                    }
                }
            }
        }
    }
}

/**
 * Hides a real BasicTextField's text and cursor and draws one bordered box per character of value
 * in their place. A local TextFieldValue tracks the cursor, and a LaunchedEffect keeps it in step
 * with the parent's value.
 */
@Composable
fun OTPInput(
    value: String,
    onValueChange: (String) -> Unit,
    length: Int = 5,
    modifier: Modifier = Modifier
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Maintain cursor position
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = value, selection = TextRange(value.length)
            )
        )
    }

    // Update when parent `value` changes
    LaunchedEffect(value) {
        // This sync runs only when the parent changes value itself, for example by clearing it;
        // echoes of the field's own edits already match, so they are skipped.
        if (value != textFieldValue.text) {
            textFieldValue = textFieldValue.copy(
                text = value, selection = TextRange(value.length)
            )
        }
    }

    // Persian digits (and other scripts' digits, such as Arabic-Indic) are converted before the
    // digit filter, and the result is cut to length, with the cursor pinned to the end. Example:
    // "۱۲a3456" becomes "12a3456", then "123456", then "12345".
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            val filtered = newValue.text.convertPersianToEnglish().filter { it.isDigit() }.take(length)

            // ✅ Maintain cursor position correctly
            val newSelection = TextRange(filtered.length)  // Always move at the end
            textFieldValue = newValue.copy(text = filtered, selection = newSelection)

            onValueChange(filtered)
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .clickable {
                // Tapping anywhere on the field refocuses it and reopens the keyboard if the
                // keyboard was dismissed.
                focusRequester.requestFocus()
                keyboardController?.show()
            },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        textStyle = MaterialTheme.typography.body1.copy(color = Color.Transparent),
        cursorBrush = SolidColor(Color.Transparent),  //  Hide blinking cursor
        decorationBox = { _ ->
            // ✅ One box per digit
            Row(
                modifier = Modifier.then(Modifier.fillMaxWidth()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Boxes read the parent's value, not textFieldValue, so what is shown is what the
                // parent holds. With value "12" and length 5, the boxes show "1", "2", then three
                // empty boxes.
                repeat(length) { index ->
                    val char = value.getOrNull(index)?.toString() ?: ""

                    // The weight on each box splits the width left over by the spacers evenly
                    // among them.
                    Box(
                        modifier = Modifier
                            .weight(1f)  // ✅ Equal width for all boxes
                            .height(50.dp)
                            .border(1.dp, Color(0xFF4E4F52), RoundedCornerShape(8.dp))
                            .clickable {
                                keyboardController?.show()
                                focusRequester.requestFocus()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = char,
                            style = MaterialTheme.typography.body1.copy(
                                color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center
                            )
                        )
                    }

                    // Gaps go only between boxes, so 5 boxes get 4 gaps of 8dp.
                    if (index < length - 1) Spacer(modifier = Modifier.width(8.dp))
                }
            }
        })

    // The field requests focus once on first composition, so the user can type without tapping
    // first; it does not open the keyboard itself.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

/**
 * Works in two passes: it first maps the ten Persian digits by table, then maps every other
 * character that isDigit accepts to the ASCII digit of the same value. Characters that are not
 * digits pass through unchanged, so "۳a٤" becomes "3a4".
 */
fun String.convertPersianToEnglish(): String {
    val persianDigits = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val englishDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
    var result = this
    // The two arrays line up by index, so Persian digit i is replaced by ASCII digit i.
    for (i in persianDigits.indices) {
        result = result.replace(persianDigits[i], englishDigits[i])
    }
    // Digits of other scripts (such as Arabic-Indic) become English digits too.
    return result.map { if (it.isDigit()) englishDigits[it.digitToInt()] else it }.joinToString("")
}
