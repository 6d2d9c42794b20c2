/*
 * Shows the startup screen, with a logo and version label, and lays dialogs for server errors,
 * lost connection, rules and unauthorized users over it. SplashScreen runs runSplashChecks under a
 * ten-second timeout and turns a timeout or failure into a dialog flag. Splash calls
 * checkSavedLogin, records the active-plan status and passes each login-validity value to
 * handleSplashResult. The four top-level flags are process-wide Compose state shared by the screen
 * and its dialogs, so setting one shows its dialog while SplashScreen is composed. Clearing the
 * error flag runs the checks again, and accepting the rules navigates to Profile.
 */
package com.platform.mediacenter.ui.screens.splash

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.R
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.theme.unSelectedBottomBar
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import com.platform.mediacenter.viewmodel.ProfileViewModel
import com.platform.mediacenter.viewmodel.SubscriptionViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Top-level state lives for the whole process and outlives any one composition, so a true value
 * left from an earlier visit shows its dialog again the next time SplashScreen is composed.
 */
val openErrorDialogState = mutableStateOf(false)
val openConnectionDialogState = mutableStateOf(false)
val openRulesDialogState = mutableStateOf(false)
/**
 * SplashScreen reads this flag directly, not through a remembered wrapper. In the code shown, only
 * UnauthorizedDialog's button clears it.
 */
val openUnauthorizedDialogState = mutableStateOf(false)

@Composable
fun SplashScreen(
    navController: NavHostController,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
    networkViewModel: NetWorkViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val acceptRules = remember { mutableStateOf<Boolean?>(null) }
    val isConnected = networkViewModel.isConnected.collectAsState()
    // Wraps the shared flag in a second state holder, so the flag is reached as .value.value.
    // Reading it that way during composition subscribes this screen to the top-level flag.
    val openErrorDialog = remember { mutableStateOf(openErrorDialogState) }
    val openConnectionDialog = remember { mutableStateOf(openConnectionDialogState) }
    val openRulesDialog = remember { mutableStateOf(openRulesDialogState) }
    // Starts false, and in this function it is only handed to runSplashChecks.
    val isBaseUrlReady = remember { mutableStateOf(false) }

    // Keyed on the error flag, so initialisation runs each time SplashScreen enters composition
    // and again when the error dialog's retry clears the flag; while the flag is set it waits.
    LaunchedEffect(openErrorDialog.value.value) {
        // Setting the flag from the catch clauses below restarts this effect. That run ends here,
        // and only clearing the flag starts a new attempt.
        if (openErrorDialog.value.value) return@LaunchedEffect
        // The timeout catch has to stay ahead of the general Exception catch.
        // TimeoutCancellationException is itself an Exception, so the general clause would take it
        // first and show the server error instead of the connection dialog. Any other
        // cancellation (leaving composition) is passed on, not shown as an error.
        try {
            // runSplashChecks gets 10000 ms (10 seconds). If it is still running then, it is
            // cancelled and the connection dialog is shown.
            withTimeout(10000L) {
                // Receives the state holders themselves rather than their current values, so it
                // can read and set the live flags while it runs.
                runSplashChecks(
                    openConnectionDialog,
                    acceptRules,
                    dataStoreViewModel,
                    openErrorDialog,
                    navController,
                    openRulesDialog,
                    isConnected,
                    isBaseUrlReady
                )
            }
        } catch (e: TimeoutCancellationException) {
            // Setting this flag makes DisconnectedNetwork appear below.
            openConnectionDialog.value.value = true
            Log.e("SplashScreen", "Timeout waiting for initialization")
        } catch (e: CancellationException) {
            // TimeoutCancellationException is also a subclass of CancellationException. The
            // timeout clause must therefore stay above this one, or a timeout would be rethrown
            // here instead of showing the connection dialog.
            throw e
        } catch (e: Exception) {
            // Any other failure sets the shared error flag. That shows ErrorDialog and restarts
            // this effect, which then stops at its early return.
            openErrorDialog.value.value = true
            Log.e("SplashScreen", "Unexpected error", e)
        }
    }



    if (openErrorDialog.value.value)
        ErrorDialog()
    if (openConnectionDialog.value.value)
        DisconnectedNetwork()

    if (openRulesDialog.value.value)
        RulesDialog(navController = navController)
    // Splash is composed whatever dialog flags are set, so its login and subscription effects run
    // alongside the startup checks above.
    Splash(dataStoreViewModel = dataStoreViewModel, navController = navController)

    // Because this reads the top-level flag directly, any code that sets
    // openUnauthorizedDialogState shows this dialog while SplashScreen is composed.
    if(openUnauthorizedDialogState.value)
        UnauthorizedDialog(text = "مشکلی در دریافت اطلاعات کاربری به وجود آمده است.",dataStoreViewModel =dataStoreViewModel)
}
@Composable
fun Splash(
    viewModel: ProfileViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
    navController: NavHostController
) {
    // This scope is tied to Splash's composition, not to one effect. Work launched in it is
    // cancelled when Splash leaves composition, but it survives a restart of any effect here.
    val scope = rememberCoroutineScope()

    // Initialization when component is first composed
    LaunchedEffect(Unit) {
        // Runs once each time Splash enters composition, since the effect's key is Unit.
        scope.launch {
            checkSavedLogin(dataStoreViewModel, viewModel)
        }
    }

    // Observe active subscription status
    val activeStatusResult = viewModel.activeStatus.collectAsState()


    // Handle subscription status changes
    LaunchedEffect(activeStatusResult.value) {
        // Only a Success result changes the flag; any other result leaves the previous value. The
        // match is exact. A status of "active" gives true, while any other string or missing data
        // gives false, because null == "active" is false.
        activeStatusResult.value.let { result ->
            if (result is NetworkResult.Success) {
                Constants.ACTIVE_PLAN = result.data?.status == "active"
                // The save is launched on the remembered scope, so it is not cancelled when a
                // newer result restarts this effect.
                scope.launch { saveActivePlan(dataStoreViewModel) }
            }
        }
    }

    // Observe login validation changes
    LaunchedEffect(Unit) {
        // collectLatest cancels a handleSplashResult call that is still suspended when a newer
        // value arrives. Work that call launches in scope is not cancelled by this. Collection
        // lasts as long as Splash stays composed.
        viewModel.isLoginValid.collectLatest { isValid ->
            handleSplashResult(isValid,dataStoreViewModel, navController,scope,viewModel)
        }
    }

    // Splash screen UI
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F0F)),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is 300 by 450 dp and centred in the Box. ContentScale.Fit scales the drawable
        // to fit inside that area while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.soren),
            contentDescription = "Splash Logo",
            modifier = Modifier
                .size(width = 300.dp, height = 450.dp)
                .align(Alignment.Center)
                .background(Color(0xFF0F0F0F)),
            contentScale = ContentScale.Fit
        )
        // A Box stacks its children, so this Spacer sits at the top-start corner and does not move
        // the image or the label.
        Spacer(modifier = Modifier.height(300.dp))

        // The label is full width, aligned to the bottom of the Box and centred, so it sits at the
        // bottom centre of the screen.
        Text(
            text = "نسخۀ 3.1.0",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
    }
}

@Composable
fun UnauthorizedDialog(
    text: String,
    dataStoreViewModel: DataStoreViewModel
) {
    val context: Context = LocalContext.current

        // The dismiss callback is empty, so back presses and outside taps do not close this
        // dialog. The button below is the only way out.
        androidx.compose.ui.window.Dialog(onDismissRequest = {  }) {
            val h4 = MaterialTheme.typography.h4
            val h5 = MaterialTheme.typography.h5
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .background(Color(0xFF0F0F0F)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "مشکلی در دریافت اطلاعات کاربری به وجود آمده است.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = h4
                )
                Text(
                    text = "نیاز به خروج و سپس ورود مجدد دارید.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = h5
                )

                Spacer(modifier = Modifier.height(16.dp))
                val shape = RoundedCornerShape(15.dp)
                val horizontalPadding = 30.dp
                // The click clears the flag first, so the dialog is not shown again, and then
                // starts the app's own launch activity. FLAG_ACTIVITY_CLEAR_TOP finishes any
                // activities above that activity if an instance is already in the task. If no
                // launch intent is found, the flag is not added.
                Button(
                    onClick = {
                              openUnauthorizedDialogState.value = false
                              val intent = context.packageManager
                                  .getLaunchIntentForPackage(context.packageName)
                              intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                              context.startActivity(intent)
                              },
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    shape = shape
                ) {
                    Text(
                        "خروج",
                        modifier = Modifier.padding(vertical = 8.dp),
                        style = MaterialTheme.typography.body1,
                        color = Color.White
                    )
                }
            }

        }
}

@Composable
fun ErrorDialog() {
    // remember returns the same top-level state object, so writes here change the flag that
    // SplashScreen reads and keys its effect on.
    val openErrorDialog = remember { openErrorDialogState }

    if (openErrorDialog.value) {
        // Dismissing with back or an outside tap also clears the flag. This has the same effect as
        // the retry button: the startup checks run again.
        androidx.compose.ui.window.Dialog(onDismissRequest = { openErrorDialog.value = false }) {
            val h4 = MaterialTheme.typography.h4
            val h5 = MaterialTheme.typography.h5
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(450.dp)
                    .background(MaterialTheme.colors.unSelectedBottomBar),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "مشکلی در ارتباط با سرور به وجود آمده است.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = h4
                )
                Divider(modifier = Modifier.padding(horizontal = 5.dp), color = Color.White)


                Text(
                    text = "در صورت ادامه مشکل لطفا فایل زیر را دانلود کنید و روی سرور اجرا کنید و سپس مجددا برنامه را اجرا کنید",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = h5
                )
                Spacer(modifier = Modifier.height(16.dp))
                val shape = RoundedCornerShape(15.dp)
                val horizontalPadding = 30.dp
                // The button clears the shared flag, on which SplashScreen's initialisation is
                // keyed, so it runs again.
                Button(
                    onClick = { openErrorDialogState.value = false },
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    shape = shape
                ) {
                    Text(
                        "تلاش مجدد",
                        modifier = Modifier.padding(vertical = 8.dp),
                        style = MaterialTheme.typography.body1,
                        color = Color.White
                    )
                }
            }
        }
    }
}
@Composable
fun RulesDialog(
    viewModel: DataStoreViewModel = hiltViewModel(),
    subViewModel: SubscriptionViewModel = hiltViewModel(),
    navController: NavHostController
) {
    // This call sits in the composable body, so it runs on every recomposition of RulesDialog, not
    // only once.
    subViewModel.getConfigurationData()
    val configRepo by subViewModel.config.collectAsState()
    val openRulesDialog = remember { openRulesDialogState }
    if (openRulesDialog.value) {

        // Dismissing clears the flag and hides the dialog. It neither records acceptance nor
        // navigates.
        Dialog(onDismissRequest = { openRulesDialog.value = false }) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colors.unSelectedBottomBar,
                elevation = 8.dp,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp, horizontal = 10.dp)
                        .height(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "قوانین",
                        color = Color.White,
                        fontSize = 24.sp,
                        modifier = Modifier.padding(8.dp),
                        fontFamily = FontFamily(Font(R.font.irs))
                    )
                    // The Row scrolls the text; a second vertical scroll on the Text inside it
                    // would be measured with an unbounded height, which Compose rejects.
                    // IntrinsicSize.Max on the column limits how tall this block gets inside the
                    // dialog.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .verticalScroll(rememberScrollState())
                    ) {
                        Text(
                            text = "   قوانین  -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   قوانین   -   ",
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Justify,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp)
                                .wrapContentHeight(),
                        )
                    }

                    // The write is launched on a new IO scope rather than the composition's scope,
                    // so it is not cancelled when navigation removes this screen. Navigation does
                    // not wait for the write to finish.
                    ElevatedButton(
                        onClick = {
                            CoroutineScope(Dispatchers.IO).launch {
                                viewModel.writeRulesAccept(true)
                            }
                            openRulesDialogState.value = false

                            navController.navigate("Profile") {
                                // Pops everything up to and including Splash before pushing
                                // Profile, so back from Profile does not return here. For example,
                                // a back stack of Splash alone becomes Profile alone.
                                popUpTo("Splash") {
                                    inclusive = true
                                }
                            }
                        }
                    ) {
                        Text(
                            text = "قبول",
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
