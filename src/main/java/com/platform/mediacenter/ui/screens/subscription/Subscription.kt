/*
 * Shows the subscription page. It loads the subscription history and the user profile once, then
 * draws a lazy list from their collected states. The list has the user card, a gap, and either the
 * active plan with a renew button or the error text with a retry. A global error message set to
 * "401_AUTH_DIALOG" raises a login dialog, and the message is cleared so the dialog is not raised
 * again.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.subscription.SubscriptionHistory
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.screens.home.AuthDialogExitAction
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.ui.theme.getDarkText
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.EnToFaNum
import com.platform.mediacenter.viewmodel.ProfileViewModel
import com.platform.mediacenter.viewmodel.SubscriptionViewModel

/**
 * The user's subscription: the user card with the days left, the active plan and its end or none,
 * renew (to the plans), retry on an error, and the dialog of an ended login. Its texts are those
 * of [SubscriptionScreenTexts].
 */
@Composable
fun SubscriptionScreen(
    navController: NavHostController,
    viewModel: SubscriptionViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel()
) {
    val texts = SubscriptionScreenTexts
    // Keyed on a constant, these two requests run once per entry into composition, history first.
    LaunchedEffect(true) {
        viewModel.fetchSubscriptionHistory()
        profileViewModel.getUserData()
    }
    // The cast lets `when` below match the history on the `NetworkResult` subtypes.
    @Suppress("UNCHECKED_CAST")
    val history = viewModel.subscriptionHistory.collectAsState() as State<NetworkResult<SubscriptionHistory?>?>
    val userData = profileViewModel.userProfileData.collectAsState()

    val showAuthDialog = remember { mutableStateOf(false) }
    // The shared message is checked on every recomposition, so the dialog can appear whenever
    // another part of the app sets it.
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") {
        showAuthDialog.value = true
    }
    if (showAuthDialog.value) {
        // The message is cleared while the dialog shows, so the check above does not raise the
        // dialog again after it closes.
        Constants.ERROR_MESSAGE = ""
        // The empty dismiss handler means tapping outside the dialog or pressing back does not
        // close it. Only the button, through `AuthDialogExitAction`, closes it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { Button(onClick = AuthDialogExitAction(showAuthDialog)) { AuthDialogOkLabel() } },
            title = texts.authDialogTitle,
            text = texts.authDialogText
        )
    }

    // Both the renew and retry buttons use these colours.
    val buttonColors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFA726))
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimensions.contentTopPadding)
            .padding(horizontal = 16.dp)
    ) {
        // The card gets the profile view model and both states, so it recomposes when either one
        // changes.
        item { PurchasePlanScreenNewContent(profileViewModel, history, userData) }
        item(content = texts.gapItem)
        item {
            // Any state other than success or error, null included, renders nothing in this item.
            when (val result = history.value) {
                is NetworkResult.Success -> {
                    // Only the first active subscription is shown. A null body or an empty list
                    // gives the no-plan text.
                    val active = result.data?.activeSubscription?.firstOrNull()
                    // The plan line joins the plan title and the expiry date, with the date's
                    // digits converted by `EnToFaNum`.
                    val planText = if (active == null) "اشتراک فعالی ندارید"
                    else "${active.planTitle.orEmpty()} - تا ${EnToFaNum.convert(active.expireDate.orEmpty())}"
                    Text(text = planText, color = getDarkText(MaterialTheme.colors), style = MaterialTheme.typography.h4)
                    Button(
                        onClick = { navController.navigate(Screen.PurchasePlan.route) },
                        modifier = Modifier.padding(top = 16.dp),
                        colors = buttonColors,
                        content = texts.renewButtonLabel
                    )
                }
                is NetworkResult.Error -> {
                    // A null message shows as empty text above the retry button.
                    Text(text = result.message.orEmpty(), color = getDarkText(MaterialTheme.colors))
                    // Retry requests only the history again, not the user data.
                    Button(onClick = { viewModel.fetchSubscriptionHistory() }, colors = buttonColors, content = texts.retryButtonLabel)
                }
                else -> {}
            }
        }
    }
}
