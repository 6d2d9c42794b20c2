/*
 * Shows the profiles from the view model's profiles flow in a weighted lazy list, with an add
 * button pinned below. Two effects start on entry: one collects toast messages, shows each and
 * reloads the list, and the other loads the list once. A shared Constants.ERROR_MESSAGE equal to
 * the 401 marker raises a modal dialog whose only button ends the process. Cards and their pencil
 * buttons navigate with the profile id as text, and the add button navigates with "-1".
 */
package com.platform.mediacenter.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.theme.ColorPrimary
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.ui.theme.cardBg
import com.platform.mediacenter.ui.theme.darkText
import com.platform.mediacenter.ui.theme.semiDarkText
import com.platform.mediacenter.utils.AgeGroupMapper
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.UserAccountViewModel
import kotlin.system.exitProcess

/**
 * The account's profiles: a tap on one switches to it (by SMS code), its pencil edits it. The
 * add/edit screen works on this screen's view model, so its results refresh the list here.
 */
@Composable
fun ProfileManagerScreen(
    navController: NavHostController,
    viewModel: UserAccountViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val profiles by viewModel.profiles.collectAsState()
    val showAuthDialog = remember { mutableStateOf(false) }

    LaunchedEffect(true) {
        // collect suspends for as long as the effect lives, which is why the first load sits in a
        // separate LaunchedEffect; code after it in this block would never run. Each message is
        // followed by a fresh list.
        viewModel.toastMessage.collect {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.getAllProfiles()
        }
    }
    LaunchedEffect(true) { viewModel.getAllProfiles() }

    // Checked on every recomposition. Once it matches, showAuthDialog stays true for the life of
    // this composition.
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") showAuthDialog.value = true
    if (showAuthDialog.value) {
        // Clearing the shared constant means it no longer holds the marker once the dialog has
        // been raised.
        Constants.ERROR_MESSAGE = ""
        // onDismissRequest does nothing, so a back press or an outside tap cannot close the
        // dialog; its only exit is the button, which calls exitProcess(0).
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(onClick = { exitProcess(0) }) {
                    // The shared lambdas are typed as plain functions, so the composer and a
                    // changed-flags value of 0 are passed explicitly; okButtonLabel also receives
                    // the Button's RowScope as this.
                    ProfileManagerAuthDialogTexts.okButtonLabel(this, currentComposer, 0)
                }
            },
            title = { ProfileManagerAuthDialogTexts.authErrorTitle(currentComposer, 0) },
            text = { ProfileManagerAuthDialogTexts.accessExpiredText(currentComposer, 0) }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimensions.contentTopPadding, bottom = Dimensions.contentBottomPadding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("مدیریت پروفایل‌ها", color = MaterialTheme.colors.darkText, style = MaterialTheme.typography.h4)
        // weight(1f) gives the list only the Column's leftover height, so the add button stays on
        // screen however many profiles there are.
        LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null response or profile list shows no cards.
            items(profiles.data?.profiles.orEmpty()) { profile ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navController.navigate(Screen.VerifySwitch.withArg(profile.id.toString())) },
                    backgroundColor = MaterialTheme.colors.cardBg,
                    elevation = 0.dp
                ) {
                    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(profile.name.orEmpty(), color = MaterialTheme.colors.darkText, style = MaterialTheme.typography.h5)
                            Text(
                                AgeGroupMapper.toDisplayValue(profile.ageGroup),
                                color = MaterialTheme.colors.semiDarkText,
                                style = MaterialTheme.typography.body2
                            )
                        }
                        // Taps on the pencil are handled by the IconButton, not the clickable card
                        // around it, so they open editing instead of switching.
                        IconButton(onClick = { navController.navigate(Screen.AddEditProfile.withArg(profile.id.toString())) }) {
                            Icon(Icons.Default.Edit, contentDescription = profile.name, tint = MaterialTheme.colors.darkText)
                        }
                    }
                }
            }
        }
        // Cards pass a real profile id to the same route, while this button passes "-1".
        Button(
            onClick = { navController.navigate(Screen.AddEditProfile.withArg("-1")) },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorPrimary)
        ) { Text("افزودن پروفایل", color = Color.Black) }
    }
}
