/*
 * Shows the account's devices from DevicesViewModel.allDevices, fetched once on entry, each in a
 * card whose delete icon opens its own confirm dialog before calling deleteDevice. A delete-all
 * button opens a second dialog that calls removeAllOtherDevices. Messages on the view model's
 * toast flow become short Android toasts. A shared Constants.ERROR_MESSAGE value of
 * "401_AUTH_DIALOG" raises a dialog that cannot be dismissed and whose only button ends the
 * process. When type is "1", a continue button goes Home and drops the devices route from the back
 * stack.
 */
package com.platform.mediacenter.ui.screens.devices

import android.widget.Toast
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
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import com.platform.mediacenter.data.model.devices.DeviceResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.CloseDialog
import com.platform.mediacenter.ui.theme.ColorPrimary
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.ui.theme.Red600
import com.platform.mediacenter.ui.theme.cardBg
import com.platform.mediacenter.ui.theme.darkText
import com.platform.mediacenter.ui.theme.semiDarkText
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DevicesViewModel
import kotlin.system.exitProcess

/**
 * The account's devices. [type] "1" means the device limit was passed at login: continue goes
 * Home once the list is under the account's max_devices.
 */
@Composable
fun DeviceManagerScreen(
    navController: NavHostController,
    type: String?,
    viewModel: DevicesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val result by viewModel.allDevices.collectAsState()
    // A null at any level of the answer gives an empty list, and null entries are dropped, so
    // loading and error states render no rows.
    val devices = result.data?.data?.devices.orEmpty().filterNotNull()
    // maxDevices arrives as a string; a missing or non-numeric value becomes 0, and with 0 the
    // continue button's devices.size < maxDevices never holds. For example, "3" with 2 devices
    // enables it, and "3" with 3 devices disables it.
    val maxDevices = result.data?.data?.maxDevices?.toIntOrNull() ?: 0
    val openDeleteAll = remember { mutableStateOf(false) }
    val showAuthDialog = remember { mutableStateOf(false) }

    // The constant key runs the fetch once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) { viewModel.getAllDevices() }
    LaunchedEffect(true) {
        // collect suspends for as long as the screen stays composed, so every message the view
        // model emits becomes one short toast.
        viewModel.toast.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    // Checked on every composition of this screen, so the dialog appears on the first composition
    // after the flag is set.
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") showAuthDialog.value = true
    if (showAuthDialog.value) {
        // The flag is consumed here, while the remembered showAuthDialog keeps the dialog up,
        // because nothing sets it back to false.
        Constants.ERROR_MESSAGE = ""
        // The empty onDismissRequest ignores back presses and outside taps, so the only way out is
        // the button that calls exitProcess(0).
        AlertDialog(
            onDismissRequest = { },
            confirmButton = { Button(onClick = { exitProcess(0) }) { AuthErrorOkLabel() } },
            title = { AuthErrorDialogTitle() },
            text = { AuthErrorDialogText() }
        )
    }

    // Confirm hides the dialog before it calls removeAllOtherDevices. Cancel and outside dismissal
    // both go through CloseDialog with the same state.
    if (openDeleteAll.value) {
        AlertDialog(
            onDismissRequest = CloseDialog(openDeleteAll),
            title = { DeleteAllDialogTitle() },
            text = { DeleteAllDialogText() },
            confirmButton = {
                Button(
                    onClick = {
                        openDeleteAll.value = false
                        viewModel.removeAllOtherDevices()
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Red600)
                ) { DeleteAllConfirmLabel() }
            },
            dismissButton = { OutlinedButton(onClick = CloseDialog(openDeleteAll)) { DeleteAllCancelLabel() } }
        )
    }

    // The two padding calls add up: the theme's top and bottom content padding, then 16dp on every
    // side inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimensions.contentTopPadding, bottom = Dimensions.contentBottomPadding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f) gives the list all the height left after the buttons, so the buttons stay at
        // the bottom and the list scrolls.
        LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // No key is given, so each row's remembered dialog state follows its position in the
            // list rather than the device.
            items(devices) { device ->
                DeviceItemBox(device) { viewModel.deleteDevice(device.id, device.type) }
            }
        }
        OutlinedButton(onClick = { openDeleteAll.value = true }, modifier = Modifier.fillMaxWidth()) {
            DeleteAllButtonLabel()
        }
        // The continue button exists only in the over-the-limit flow. It stays disabled until
        // enough devices are deleted to bring the count below maxDevices.
        if (type == "1") {
            Button(
                onClick = {
                    navController.navigate(Screen.Home.route) {
                        // The pattern with "/{type}" matches the registered devices destination,
                        // and inclusive removes it too, so Back from Home does not return here.
                        popUpTo(Screen.Devices.route + "/{type}") { inclusive = true }
                    }
                },
                enabled = devices.size < maxDevices,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = ColorPrimary)
            ) { ContinueButtonLabel() }
        }
    }
}

/** One device: its name and type, and delete behind a confirm dialog. */
@Composable
fun DeviceItemBox(device: DeviceResponse.Device, onDelete: () -> Unit) {
    // Each row remembers its own dialog flag, so opening one row's dialog leaves the others
    // closed.
    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = CloseDialog(openDialog),
            title = { DeleteDeviceDialogTitle() },
            text = { DeleteDeviceDialogText() },
            confirmButton = {
                Button(
                    onClick = {
                        openDialog.value = false
                        onDelete()
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Red600)
                ) { DeleteDeviceConfirmLabel() }
            },
            dismissButton = { OutlinedButton(onClick = CloseDialog(openDialog)) { DeleteDeviceCancelLabel() } }
        )
    }
    Card(modifier = Modifier.fillMaxWidth(), backgroundColor = MaterialTheme.colors.cardBg, elevation = 0.dp) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // The current device's name is drawn in ColorPrimary. A null name shows as an
                // empty line.
                Text(
                    text = device.deviceName.orEmpty(),
                    color = if (device.isCurrentDevice == true) ColorPrimary else MaterialTheme.colors.darkText,
                    style = MaterialTheme.typography.h5
                )
                // Null parts are skipped before joining. A type "Android" with a null IP gives
                // "Android"; if both are null, the line is empty.
                Text(
                    text = listOfNotNull(device.type, device.ipAddress).joinToString(" · "),
                    color = MaterialTheme.colors.semiDarkText,
                    style = MaterialTheme.typography.body2
                )
            }
            // The icon only opens the confirm dialog; deleting waits for the dialog's confirm
            // button.
            IconButton(onClick = { openDialog.value = true }) {
                Icon(Icons.Default.Delete, contentDescription = device.deviceName, tint = Color.Red.copy(0.9f))
            }
        }
    }
}
