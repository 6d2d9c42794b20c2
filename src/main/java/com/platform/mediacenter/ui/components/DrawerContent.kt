/*
 * Builds the navigation drawer: a search box, a list of text menu entries, and a two-column grid
 * of icon items, all inside one vertically scrolling column. DrawerContent derives the login
 * status from the stored user id and passes it to DrawerItems, which hides some grid items when
 * the user is logged out. DrawerItems also composes ExitAlertDialog. Whether that dialog is shown
 * depends on a single top-level MutableState, reached through getOpenDialogState. Every tap in the
 * drawer calls onMenuClick first and then navigates, except for the four placeholder routes, which
 * only call onMenuClick.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.platform.mediacenter.MainActivity
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.user.UserProfileModel
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.theme.LocalSpacing
import com.platform.mediacenter.ui.theme.getDarkText
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.ProfileViewModel
import com.platform.mediacenter.viewmodel.UserAccountViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DrawerContent(
    navController: NavController,
    viewModel: DataStoreViewModel = hiltViewModel(),
    userAccountViewModel: UserAccountViewModel = hiltViewModel(),
    isDarkTheme: MutableState<Boolean>,
    onMenuClick: () -> Unit,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
) {

    // The key is constant, so the profile fetch runs once each time the drawer enters composition,
    // not on every recomposition.
    LaunchedEffect(true) {
        userAccountViewModel.getAllProfiles()
    }
    val profilesState by userAccountViewModel.profiles.collectAsState()
    // Read again each time the stored user id changes: a login stores it last and a logout clears
    // it, so the items follow the stored login status.
    val userId by dataStoreViewModel.userId.collectAsState()
    // getUserLoginStatus is called again only when userId changes. It may return null, and
    // DrawerItems treats null the same as logged in, showing every item.
    val isLogin = remember(userId) { dataStoreViewModel.getUserLoginStatus() }
    var darkTheme by remember { mutableStateOf(viewModel.darkTheme) }
    var profiles by remember { mutableStateOf<List<UserProfileModel.Profiles>>(emptyList()) }

    var version by remember { mutableStateOf("0") }



    // verticalScroll gives its content unbounded height, which is why the nested grid further down
    // needs a maximum height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())  // Make it scrollable
            .padding(top = 16.dp, bottom = 30.dp)
    ) {

        // The modifier order matters. The outer padding is a margin outside the border, clip keeps
        // the ripple inside the rounded shape, and the inner padding after clickable is still part
        // of the tappable area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(2.dp, Color.LightGray, RoundedCornerShape(12.dp))
                .clickable {
                    // The menu callback runs before navigation, so it fires even when navigation
                    // is not reached.
                    onMenuClick()
                    navController.navigate(Screen.Search.route)

                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "جستجو",
                    color = Color.White,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White // Icon color
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // Each title is paired with a route. The four lowercase literals are not screen
            // routes, and the click handler matches them by exact string.
            val menuItems = listOf(
                "فیلم" to Screen.Movie.route ,
                "سریال" to Screen.Series.route ,
                "انیمیشن" to "animation",
                "کودک" to "kids" ,

                "مجموعه" to "collection" ,
                "اپلیکیشن" to "application",


                "درباره ما" to Screen.AboutUs.route,
            )
            menuItems.forEach { (title, route) ->

                Text(text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable() {
                            onMenuClick()
                            // This list has to use the same literals as menuItems. A literal that
                            // differs would be passed to navigate as if it were a real route.
                            if (listOf("animation","kids","collection","application").contains(route)) {
                                // These items have no screen to navigate to
                            } else {
                                navController.navigate(route)
                            } }
                        .padding(vertical = 12.dp),
                    style = MaterialTheme.typography.h5,
                    color = getDarkText(MaterialTheme.colors),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                    )

            }

        }

        // Titles and icons are parallel lists of 11 entries each, so titles[i] goes with icons[i].
        // DrawerItems hides entries by position, so inserting or reordering an entry here changes
        // which items are hidden.
        DrawerItems(
            titles = listOf(
                stringResource(R.string.login_register), stringResource(R.string.home),
                stringResource(R.string.category), stringResource(R.string.about_us),
                stringResource(R.string.profile), stringResource(R.string.devices),
                stringResource(R.string.settings), stringResource(R.string.subscription),
                stringResource(R.string.notification), stringResource(R.string.downloads),
                stringResource(R.string.exit)
            ),
            icons = listOf(
                painterResource(R.drawable.icon_user), painterResource(R.drawable.icon_home),
                painterResource(R.drawable.outline_folder_24), painterResource(R.drawable.ic_info_outline_black_24dp),
                painterResource(R.drawable.ic_account_circle_black), painterResource(R.drawable.icon_devices),
                painterResource(R.drawable.outline_settings_24), painterResource(R.drawable.shopping),
                painterResource(R.drawable.ic_notifications_black_24dp), painterResource(R.drawable.ic_file_download_black_24dp),
                painterResource(R.drawable.icon_back)
            ),
            isLogin = isLogin,
            navController = navController,
            onMenuClick = onMenuClick
        )
    }

}

/**
 * Filters the parallel title and icon lists by login status and lays the survivors out two per
 * row, with each cell built by DrawerItemCell.
 */
@Composable
fun DrawerItems(
    titles: List<String>,
    icons: List<Painter>,
    isLogin: Boolean?,
    navController: NavController,
    onMenuClick: () -> Unit
) {
    // These are the same resources DrawerContent uses for titles. They are resolved again here so
    // DrawerItemCell receives both the filtered titles and the individual labels.
    val loginRegister= stringResource(R.string.login_register)
    val home = stringResource(R.string.home)
    val category = stringResource(R.string.category)
    val aboutUs = stringResource(R.string.about_us)
    val profile = stringResource(R.string.profile)
    val devices = stringResource(R.string.devices)
    val settings = stringResource(R.string.settings)
    val subscription = stringResource(R.string.subscription)
    val notification = stringResource(R.string.notification)
    val downloads = stringResource(R.string.downloads)
    val exit = stringResource(R.string.exit)


    // Exit Alert Dialog composable
    ExitAlertDialog()


    // Indices 2..6 are only shown when the user is logged in
    val filteredTitles = remember(isLogin) {
        // With isLogin false, positions 2 to 6 are dropped, so 11 titles become 6: login_register,
        // home, subscription, notification, downloads and exit. With true or null, all 11 remain.
        // The filter is cached per isLogin value only, so a new titles list with the same isLogin
        // is not filtered again.
        titles.filterIndexed { index, _ ->
            isLogin == null || (isLogin || !setOf(2, 3, 4, 5, 6).contains(index))
        }
    }
    // This uses the same predicate as the titles, so after filtering, position k in both lists
    // still refers to the same item.
    val filteredIcons = remember(isLogin) {
        icons.filterIndexed { index, _ ->
            isLogin == null || (isLogin || !setOf(2, 3, 4, 5, 6).contains(index))
        }
    }

    // The maximum height gives the grid a bounded constraint inside the scrolling column. A lazy
    // vertical grid measured with infinite height inside a vertical scroll throws at layout time.
    // With two fixed columns, 11 items fill 6 rows and 6 items fill 3.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 1000.dp)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.semiMedium),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The index passed to each cell refers to the filtered lists, not to the original 11
        // positions.
        items(count = filteredTitles.size) { filteredIndex ->
            DrawerItemCell(
                filteredIndex,
                onMenuClick,
                filteredTitles,
                loginRegister,
                navController,
                home,
                category,
                aboutUs,
                profile,
                downloads,
                subscription,
                notification,
                devices,
                settings,
                exit,
                filteredIcons
            )
        }
    }


}
/**
 * This state lives at the top level, so one value is shared by every ExitAlertDialog in the
 * process and survives individual compositions.
 */
private val openDialogState = mutableStateOf(false)

// Getter function to access the open dialog state
fun getOpenDialogState(): MutableState<Boolean> {
    // Returns the same object on every call, so a write made through any caller opens or closes
    // every composed dialog.
    return openDialogState
}


@Composable
fun ExitAlertDialog(
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel(),
) {
    // remember only keeps a reference to the shared state. Closing the dialog here also changes
    // the value seen by every other holder.
    val openDialog = remember { getOpenDialogState() }
    // This composable must be hosted by MainActivity, because the cast throws for any other
    // context.
    val mainActivity = LocalContext.current as MainActivity
    // The collection starts when the dialog composable enters composition and is cancelled when it
    // leaves. That happens whenever DrawerItems leaves, even if the dialog was never opened.
    LaunchedEffect(true) {
        // collectLatest cancels an unfinished LogoutResultHandler run when a newer logout value
        // arrives.
        profileViewModel.logout.collectLatest(
            LogoutResultHandler(openDialog, dataStoreViewModel, mainActivity)
        )
    }
    // The AlertDialog is composed only while the shared flag is true. Setting the flag to false
    // removes the dialog from composition.
    if (openDialog.value) {
        // Tapping outside the dialog or pressing back sets the shared flag to false, which closes
        // the dialog through the same state the dismiss button uses.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(onClick = LogoutClick(profileViewModel)) {
                    ConfirmButtonText()
                }
            },
            dismissButton = {
                TextButton(onClick = CloseDialog(openDialog)) {
                    DismissButtonText()
                }
            },
            text = { ExitAlertDialogText() },
            backgroundColor = Color(0xFFF3F3F3)
        )
    }
}
