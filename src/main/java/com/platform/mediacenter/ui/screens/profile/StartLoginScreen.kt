/*
 * A scrollable login entry page with a banner image, a logo, a prompt, a phone field and a
 * send-code button. The field's text lives in the shared view model's phoneTextState, so it
 * outlives this composable, and the verification screen gets the same number as its route
 * argument. The loading flag from the view model is handed to the button.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.platform.mediacenter.R
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.MyButton
import com.platform.mediacenter.ui.components.MyEditText
import com.platform.mediacenter.viewmodel.ProfileViewModel

/**
 * Phone entry of the login: hands the number to the shared [viewModel], which sends the code, and
 * opens the verification screen for it.
 */
@Composable
fun StartLoginScreen(
    navController: NavHostController,
    viewModel: ProfileViewModel
) {
    // imePadding shrinks the column by the keyboard's height, and verticalScroll lets the content
    // move within what remains.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.signup_pic),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(300.dp),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(id = R.drawable.soren_logo_text),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(stringResource(R.string.login_register), color = Color(0xFFB0B0B0))
        Spacer(modifier = Modifier.height(16.dp))

        MyEditText(
            value = viewModel.phoneTextState,
            onValueChange = { viewModel.phoneTextState = it.convertPersianToEnglish().filter { c -> c.isDigit() }.take(11) },
            placeholder = "شماره همراه"
        )
        Spacer(modifier = Modifier.height(16.dp))

        MyButton(
            "دریافت کد تایید",
            viewModel.phoneTextState.length == 11,
            viewModel.loading,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            onClick = {
                viewModel.sendLoginCode()
                navController.navigate(Screen.VerificationCodeScreen.withArg(viewModel.phoneTextState))
            }
        )
        // Adds 300.dp of scrollable space below the button.
        Spacer(modifier = Modifier.height(300.dp))
    }
}
