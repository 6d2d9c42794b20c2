/*
 * Builds a settings screen: a fixed header row sits above a scrolling column of cards, and two
 * dialogs hold a movie request form and the terms text. Two top-level flags connect cards to
 * dialogs. A tap sets a flag, the dialog composable reads that flag during composition and draws
 * itself, and its dismiss or close action clears it. In this file the dialogs are composed only
 * from SettingsScreen, so a set flag shows its dialog only while that screen is on display. Toasts
 * from MovieViewModel are shown by a collector that starts once each time the screen enters
 * composition.
 */
package com.platform.mediacenter.ui.screens.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.R
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.ui.theme.searchBarBg
import com.platform.mediacenter.ui.theme.semiDarkText
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.MovieViewModel
import com.platform.mediacenter.viewmodel.SubscriptionViewModel

/**
 * Top-level state lives for the whole process, not for one screen. A flag left true when the user
 * navigates away reopens its dialog on return. The flag is not saved across process death.
 */
val openRequestDialogState = mutableStateOf(false)
/**
 * Set by the terms card and cleared by both the dismiss and confirm paths of TermDialog.
 */
val openTermDialogState = mutableStateOf(false)
@Composable
fun SettingsScreen(
    navController: NavHostController,
    dataStoreViewModel: DataStoreViewModel,
    model: MovieViewModel = hiltViewModel()
) {

    val context = LocalContext.current

    // The key is constant, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. collect never returns on its own, so code placed after it inside
    // this block would not run while the flow is open.
    LaunchedEffect(true) {
        model.toastMessage.collect {
            // With default arguments, RequestDialog's hiltViewModel() resolves against the same
            // owner and class as this screen's model. It therefore gets the same instance, and
            // toasts raised by a submit are shown here.
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }
    // Both dialogs are composed on every pass but draw nothing until their flag is true. Dialog
    // windows float above the screen, so their place in this tree does not affect the layout
    // below.
    TermDialog()
    RequestDialog()

    // remember reads userNotificationStatus only on the first composition. Later changes to the
    // view model's value do not reach checked.
    val checked = remember { mutableStateOf(dataStoreViewModel.userNotificationStatus) }
    // Persists the remembered notification preference on every composition
    dataStoreViewModel.saveUserNotificationStatus(checked.value)

    Column(
        modifier = Modifier.padding(
            top = Dimensions.contentTopPadding,
            bottom = Dimensions.contentBottomPadding
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arrangement.End pushes the title and the back arrow to the end of the row. The title is
        // emitted first, so it sits before the arrow.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(id = R.string.settings), style = MaterialTheme.typography.h1)
            // clickable comes before padding, so the 25dp padding is part of the touch target.
            // rotate comes last and flips only the drawn arrow by 180 degrees inside that padded
            // box.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBackIos,
                null,
                modifier = Modifier
                    .clickable {
                        navController.popBackStack()
                    }
                    .padding(25.dp)
                    .rotate(180f),
                tint = Color.Gray
            )
        }
        // Only this inner column scrolls, so the header row above stays in place while the cards
        // move.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.End
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.searchBarBg
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the current Boolean is passed, not the state holder.
                    // NotificationFunction therefore cannot change checked, and checked keeps the
                    // value it was remembered with.
                    NotificationFunction(checked.value,dataStoreViewModel)
                }
            }
            // padding is applied before clickable, so the 15dp margin around the card does not
            // react to taps. The same order is used on every clickable card below.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clickable {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so it needs no call permission.
                        val intent = Intent("android.intent.action.DIAL")
                        intent.setData(Uri.parse("tel:5550100"))
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No dialer on this device (a television, a tablet): nothing opens.
                        }
                    },
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.searchBarBg
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CallSupportFunction()
                }
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.searchBarBg
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RequestMovieFunction()
                }
            }
            Card(
                modifier = Modifier.fillMaxWidth().padding(15.dp),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.searchBarBg
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The context is handed down so EmailFunction can start its own activity from
                    // it.
                    EmailFunction(context)
                }
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clickable {
                        // This is the only write that opens the terms dialog here. TermDialog
                        // reads the flag on its next composition.
                        openTermDialogState.value = true
                    },
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.searchBarBg
            ) {
                Row(horizontalArrangement = Arrangement.End) {
                    OpenTermsFunction()
                }
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clickable {
                        // Builds a plain-text share. The body from resources is prefixed with two
                        // newlines, and the subject is a fixed string.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, "Share app")
                            putExtra(
                                Intent.EXTRA_TEXT, "\n\n" + context.getString(R.string.share_body)
                            )
                        }
                        // The chooser wraps the send intent, so the user picks a target app every
                        // time instead of a stored default being used.
                        val shareIntent = Intent.createChooser(sendIntent, "اشتراک \u200cگذاری با")
                        context.startActivity(shareIntent)
                    },
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.searchBarBg
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShareFunction()
                }
            }
        }
    }
}

@Composable
fun RequestDialog(
    model: MovieViewModel = hiltViewModel()
) {
    // Reading the flag here subscribes RequestDialog to it, so setting it true anywhere recomposes
    // this function and shows the dialog.
    if (openRequestDialogState.value) {
        Dialog(
            onDismissRequest = {
                openRequestDialogState.value = false
            }
        ) {

            // The context is taken inside the dialog content and passed to the submit action.
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.searchBarBg)
            ) {
                // This is the material3 Text, given a material typography style. Its explicit
                // color, fontSize and fontWeight override those parts of the style.
                androidx.compose.material3.Text(
                    "درخواست فیلم و سریال",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    color = colorPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h4
                )

                // The form scrolls on its own, so all four fields and the buttons stay reachable
                // when the dialog is short or the keyboard is open.
                Column(modifier = Modifier
                    .padding(15.dp)
                    .verticalScroll(rememberScrollState())) {
                    // The field states are remembered inside the dialog content. When the flag
                    // goes false the content leaves composition and the states are discarded, so
                    // each opening starts with empty fields.
                    val movieNameState = remember {
                        mutableStateOf("")
                    }
                    OutlinedTextField(
                        value = movieNameState.value, onValueChange = MovieNameTextChangeHandler(movieNameState), modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 5.dp,
                                horizontal = 0.dp
                            ), placeholder = {
                            Text("نام فیلم و سریال")
                        }, singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = MaterialTheme.colors.semiDarkText
                        )
                    )

                    val nameState = remember {
                        mutableStateOf("")
                    }
                    OutlinedTextField(
                        value = nameState.value, onValueChange = NameTextChangeHandler(nameState), modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 5.dp,
                                horizontal = 0.dp
                            ), placeholder = {
                            Text("نام")
                        }, singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = MaterialTheme.colors.semiDarkText
                        )
                    )
                    val emailState = remember {
                        mutableStateOf("")
                    }
                    OutlinedTextField(
                        value = emailState.value, onValueChange = EmailTextChangeHandler(emailState), modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 5.dp,
                                horizontal = 0.dp
                            ), placeholder = {
                            Text("ایمیل")
                        }, singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = MaterialTheme.colors.semiDarkText
                        )
                    )
                    val optionalDescState = remember {
                        mutableStateOf("")
                    }
                    // This is the only multi-line field. Its height is fixed at 90dp, so longer
                    // text scrolls within the field instead of growing the form.
                    OutlinedTextField(
                        value = optionalDescState.value, onValueChange = MessageTextChangeHandler(optionalDescState), modifier = Modifier
                            .height(90.dp)
                            .fillMaxWidth()
                            .padding(
                                vertical = 5.dp,
                                horizontal = 0.dp
                            ), placeholder = {
                            Text("توضیحات تکمیلی", maxLines = 3)
                        }, singleLine = false,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = MaterialTheme.colors.semiDarkText
                        )
                    )

                    Row(
                        modifier = Modifier.padding(
                            vertical = 2.dp
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Sends only with all four fields filled; the view model's toast confirms.
                        Button(
                            onClick = SubmitRequestAction(
                                model, openRequestDialogState, context,
                                nameState, emailState, movieNameState, optionalDescState
                            ),
                            modifier = Modifier.padding(
                                horizontal = 15.dp,
                                vertical = 0.dp
                            )
                        ) {
                            Text("ثبت درخواست")
                        }

                        // This button only clears the shared flag through
                        // CloseRequestDialogAction, which removes the dialog and with it the typed
                        // values.
                        Button(
                            onClick = CloseRequestDialogAction(openRequestDialogState),
                            modifier = Modifier.padding(
                                horizontal = 15.dp,
                                vertical = 0.dp
                            )
                        ) {
                            Text("انصراف")
                        }
                    }
                }
            }
        }
    }
}
@Composable
fun TermDialog(model: SubscriptionViewModel = hiltViewModel()) {

    // This call runs on every composition of TermDialog, and TermDialog is composed on every pass
    // of SettingsScreen. Whatever the call does is repeated each time, not only when the dialog
    // opens.
    model.getConfigurationData()
    // The config state is collected even while the dialog is closed, so the latest text is already
    // in termsText when the flag turns true.
    val termsText by model.config.collectAsState()

    if (openTermDialogState.value) {
        AlertDialog(
            onDismissRequest = {
                openTermDialogState.value = false
            },
            confirmButton = {
                Button(onClick = {
                    openTermDialogState.value = false
                }) {
                    Text("متوجه شدم")
                }
            },
            title = {
                Text("قوانین و شرایط استفاده از سامانه نمونه")
            },
            text = {
                LazyColumn(modifier = Modifier.fillMaxHeight(0.8f)) {
                    // The whole terms string is one item, so the list scrolls within that single
                    // Text rather than loading it in parts.
                    item {
                        Text(
                            termsText,
                            lineHeight = 26.sp,
                            fontSize = 18.sp
                        )
                    }
                }
            }
        )
    }
}
