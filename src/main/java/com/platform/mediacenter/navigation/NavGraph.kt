/*
 * Builds the app's navigation graph: a NavHost that starts at the splash route and maps each route
 * string, with its path or query arguments, to a small private composable that reads those
 * arguments and calls the screen. SetupNavGraph creates the player, download and data store view
 * models once and passes them to the destinations that need them, so those destinations share one
 * instance. One ProfileViewModel is shared in the same way by the login-start and
 * verification-code steps. Most argument readers turn a missing string into an empty string and
 * remember the arguments on first composition. The add/edit profile step takes its view model from
 * the profile manager's back stack entry, so that entry must already be on the stack.
 */
package com.platform.mediacenter.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.platform.mediacenter.ui.screens.about.AboutUsScreen
import com.platform.mediacenter.ui.screens.blog.BlogScreen
import com.platform.mediacenter.ui.screens.country.CountryScreen
import com.platform.mediacenter.ui.screens.dashboard.DashboardScreen
import com.platform.mediacenter.ui.screens.detail.DetailScreen
import com.platform.mediacenter.ui.screens.detail.PlayerScreen
import com.platform.mediacenter.ui.screens.devices.DeviceManagerScreen
import com.platform.mediacenter.ui.screens.download.DownloadScreen
import com.platform.mediacenter.ui.screens.favorite.FavoriteScreen
import com.platform.mediacenter.ui.screens.genre.GenreScreen
import com.platform.mediacenter.ui.screens.home.HomeScreen
import com.platform.mediacenter.ui.screens.more.MoreItemScreen
import com.platform.mediacenter.ui.screens.movie.MovieScreen
import com.platform.mediacenter.ui.screens.notification.NotificationScreen
import com.platform.mediacenter.ui.screens.profile.AddEditProfileScreen
import com.platform.mediacenter.ui.screens.profile.ProfileManagerScreen
import com.platform.mediacenter.ui.screens.profile.ProfileScreen
import com.platform.mediacenter.ui.screens.profile.StartLoginScreen
import com.platform.mediacenter.ui.screens.profile.VerificationCodeScreen
import com.platform.mediacenter.ui.screens.profile.VerifySwitchScreen
import com.platform.mediacenter.ui.screens.search.SearchScreen
import com.platform.mediacenter.ui.screens.settings.SettingsScreen
import com.platform.mediacenter.ui.screens.splash.SplashScreen
import com.platform.mediacenter.ui.screens.subscription.PurchasePlanScreen
import com.platform.mediacenter.ui.screens.subscription.SubscriptionScreen
import com.platform.mediacenter.ui.screens.tv.LiveTvScreen
import com.platform.mediacenter.ui.screens.tvseries.SeriesScreen
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.DownloadViewModel2
import com.platform.mediacenter.viewmodel.PlayerViewModel
import com.platform.mediacenter.viewmodel.ProfileViewModel

/**
 * The hiltViewModel() defaults resolve against the ViewModelStoreOwner at the call site, not
 * against a destination's entry. Every destination that receives one of them therefore gets the
 * same instance for as long as that owner lives.
 */
@Composable
fun SetupNavGraph(
    navController: NavHostController,
    playerViewModel: PlayerViewModel = hiltViewModel(),
    downloadViewModel: DownloadViewModel2 = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    // این ViewModel در طول کل فرایند ثبت‌نام و تأیید کد، در دسترس خواهد بود.
    val sharedProfileViewModel = hiltViewModel<ProfileViewModel>()
    // Routes without placeholders take no arguments; the graph always opens on the splash route.
    NavHost(navController = navController, startDestination = Screen.Splash.route) {
        composable(Screen.Splash.route) { splashContent(navController) }
        composable(Screen.Home.route) { homeContent(navController, playerViewModel) }
        composable(Screen.Movie.route) { movieContent(navController) }
        composable(Screen.Series.route) { seriesContent(navController) }
        composable(Screen.Favorite.route) { favoriteContent(navController) }
        composable(Screen.LiveTv.route) { liveTvContent(navController) }
        composable(Screen.Blog.route) { blogContent() }
        composable(Screen.Profile.route) { profileContent(navController) }
        composable(Screen.Dashboard.route) { dashboardContent(navController) }
        composable(Screen.Search.route) { searchContent(navController) }
        composable(Screen.Genre.route) { genreContent(navController) }
        composable(Screen.Country.route) { countryContent(navController) }
        // Both path segments are required for the route to match. For example, the detail route
        // followed by "/42/movie" yields videoId "42" and type "movie".
        composable(Screen.Detail.route + "/{videoId}/{type}", arguments = listOf(
            navArgument("videoId") { type = NavType.StringType },
            navArgument("type") { type = NavType.StringType })) {
            detailContent(navController, playerViewModel) }
        // Seven path segments in a fixed order, all strings. Each value fills exactly one segment,
        // so the caller must encode any value that contains '/', such as a raw URL, or the route
        // will not match.
        composable(
            Screen.Player.route + "/{url}/{titrationEndAt}/{elapsedTime}/{type}/{videoId}/{fileId}/{header}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("titrationEndAt") { type = NavType.StringType },
                navArgument("elapsedTime") { type = NavType.StringType },
                navArgument("type") { type = NavType.StringType },
                navArgument("videoId") { type = NavType.StringType },
                navArgument("fileId") { type = NavType.StringType },
                navArgument("header") { type = NavType.StringType }
            )
        ) { playerContent(playerViewModel = playerViewModel, navController = navController) }

        // جریان ورود/ثبت نام
        composable(Screen.StartLogin.route) {
            // This sharedProfileViewModel is the same instance that verificationCodeContent
            // receives, so state set during login start can still be read on the code step.
            startLoginContent(
                navController = navController,
                sharedProfileViewModel = sharedProfileViewModel,
                dataStoreManager = dataStoreViewModel
            )
        }

        // نمایش مدیریت پروفایل‌ها
        composable(Screen.ProfileManager.route) {
            profileManagerContent(navController)
        }

        // اضافه یا ویرایش پروفایل
        composable(
            Screen.AddEditProfile.route + "/{profileId}",
            arguments = listOf(
                navArgument("profileId") {
                    // Parsed as a Long, unlike the Int profileId of the verify-switch route, so
                    // each route's reader must use the matching getter.
                    type = NavType.LongType
                    // -1L is the value that addEditProfileContent maps to "add_mode".
                    defaultValue = -1L
                }
            )
        ) {
            addEditProfileContent(navController)
        }

        // تایید کد
        composable(
            Screen.VerifySwitch.route + "/{profileId}",
            arguments = listOf(
                navArgument("profileId") { type = NavType.IntType }
            )
        ) {
            // Reads profileId with getInt, matching the IntType declared just above.
            verifySwitchContent(navController)
        }

        // A literal route string rather than a Screen constant. Title and type are required path
        // segments, while id and starId are optional query parameters that default to null. For
        // example, "more_item_screen/Top/movie?id=5" gives id "5" and a null starId.
        composable(
            "more_item_screen/{title}/{type}?id={id}&starId={starId}",
            arguments = listOf(
                navArgument("title") { type = NavType.StringType },
                navArgument("type") { type = NavType.StringType },
                navArgument("id") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
                navArgument("starId") {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
            )
        ) {
            moreItemContent(navController)
        }

        // The single type segment is handed on to the device manager screen unchanged.
        composable(Screen.Devices.route + "/{type}", arguments = listOf(navArgument("type") { type = NavType.StringType })) {
            devicesContent(navController)
        }
        composable(Screen.Subscription.route) { subscriptionContent(navController) }
        composable(Screen.PurchasePlan.route) { purchasePlanContent(navController) }
        // downloadViewModel belongs to SetupNavGraph's owner, not to this entry, so its state
        // outlives leaving the download screen.
        composable(Screen.Download.route) { downloadContent(downloadViewModel) }

        // Receives the same dataStoreViewModel instance that the login-start route is given.
        composable(Screen.Settings.route){ settingsContent(navController, dataStoreViewModel)  }

        composable(Screen.AboutUs.route) { aboutUsContent(navController) }
        composable(Screen.Notification.route) { notificationContent(navController) }

        // The phone number travels as one path segment and is read back by
        // verificationCodeContent.
        composable(
            Screen.VerificationCodeScreen.route + "/{phone}",
            arguments = listOf(navArgument("phone") { type = NavType.StringType })
        ) { verificationCodeContent(navController, sharedProfileViewModel) }
    }
}

// The joins between the routes above and their screens. Each reads its route's arguments from
// the current back stack entry and calls the screen.

@Composable
private fun splashContent(navController: NavHostController) {
    SplashScreen(navController = navController)
}

@Composable
private fun homeContent(navController: NavHostController, playerViewModel: PlayerViewModel) {
    HomeScreen(navController, playerViewModel)
}

@Composable
private fun movieContent(navController: NavHostController) {
    MovieScreen(navController = navController)
}

@Composable
private fun seriesContent(navController: NavHostController) {
    SeriesScreen(navController = navController)
}

@Composable
private fun favoriteContent(navController: NavHostController) {
    FavoriteScreen(navController)
}

@Composable
private fun liveTvContent(navController: NavHostController) {
    LiveTvScreen(navController = navController)
}

@Composable
private fun blogContent() {
    BlogScreen()
}

@Composable
private fun profileContent(navController: NavHostController) {
    // The activity's ProfileViewModel: its logout, which a deactivation emits, is what the drawer's
    // exit dialog acts on.
    val activity = LocalContext.current as ComponentActivity
    // LocalContext must be a ComponentActivity here, otherwise the cast throws a
    // ClassCastException. Providing the activity as the store owner makes view models requested
    // inside ProfileScreen resolve against the activity's store instead of this entry's.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides activity
    ) { ProfileScreen(navController) }
}

@Composable
private fun dashboardContent(navController: NavHostController) {
    DashboardScreen(navController)
}

@Composable
private fun searchContent(navController: NavHostController) {
    SearchScreen(navController)
}

@Composable
private fun genreContent(navController: NavHostController) {
    GenreScreen(navController = navController)
}

@Composable
private fun countryContent(navController: NavHostController) {
    CountryScreen(navController = navController)
}

@Composable
private fun detailContent(navController: NavHostController, playerViewModel: PlayerViewModel) {
    // Inside a composable destination, the local lifecycle owner is that destination's
    // NavBackStackEntry, which is why this cast holds. A missing argument reaches DetailScreen as
    // an empty string.
    val entry = LocalLifecycleOwner.current as NavBackStackEntry
    val args = entry.arguments
    DetailScreen(
        navController, args?.getString("videoId").orEmpty(), args?.getString("type").orEmpty(), playerViewModel
    )
}

@Composable
private fun playerContent(playerViewModel: PlayerViewModel, navController: NavHostController) {
    // The arguments are captured on first composition. This keeps them tied to this player entry
    // even after currentBackStackEntry has moved to another destination during navigation.
    val args = remember { navController.currentBackStackEntry?.arguments }
    // Maps any absent or null argument to "", so PlayerScreen always receives seven non-null
    // strings.
    fun arg(name: String) = args?.getString(name).orEmpty()
    PlayerScreen(
        navController, playerViewModel, arg("url"), arg("titrationEndAt"), arg("elapsedTime"),
        arg("type"), arg("videoId"), arg("fileId"), arg("header")
    )
}

@Composable
private fun startLoginContent(
    navController: NavHostController,
    sharedProfileViewModel: ProfileViewModel,
    dataStoreManager: DataStoreViewModel
) {
    StartLoginScreen(navController, sharedProfileViewModel)
}

@Composable
private fun profileManagerContent(navController: NavHostController) {
    ProfileManagerScreen(navController)
}

@Composable
private fun addEditProfileContent(navController: NavHostController) {
    // -1 (the route's default) is the screen's add mode; the manager's view model gets the results.
    val id = remember { navController.currentBackStackEntry?.arguments?.getLong("profileId") }
    // getBackStackEntry throws an IllegalArgumentException when the ProfileManager route is not on
    // the back stack. This destination may therefore only be opened on top of the profile manager.
    val manager = remember { navController.getBackStackEntry(Screen.ProfileManager.route) }
    // hiltViewModel(manager) scopes the view model to the manager's entry, so both screens work on
    // one instance. For example, profileId 7 passes "7", while -1 or a missing entry passes
    // "add_mode".
    AddEditProfileScreen(
        hiltViewModel(manager), navController, if (id == null || id == -1L) "add_mode" else id.toString()
    )
}

@Composable
private fun verifySwitchContent(navController: NavHostController) {
    // getInt returns 0 when the key is missing from a non-null bundle. id is null only when there
    // is no current entry or bundle, and in that case VerifySwitchScreen receives null. For
    // example, profileId 3 becomes "3".
    val id = remember { navController.currentBackStackEntry?.arguments?.getInt("profileId") }
    VerifySwitchScreen(navController, id?.toString())
}

@Composable
private fun moreItemContent(navController: NavHostController) {
    // Read once: while this screen leaves, the current entry is already the next route's.
    val arguments = remember { navController.currentBackStackEntry?.arguments }
    // A missing optional id or starId reaches the screen as an empty string rather than null.
    MoreItemScreen(
        navController,
        arguments?.getString("type").orEmpty(),
        arguments?.getString("id") ?: "",
        arguments?.getString("starId") ?: ""
    )
}

@Composable
private fun devicesContent(navController: NavHostController) {
    // Unlike the other readers, this one passes a possibly null type on to DeviceManagerScreen
    // without a fallback.
    val type = remember { navController.currentBackStackEntry?.arguments?.getString("type") }
    DeviceManagerScreen(navController, type)
}

@Composable
private fun subscriptionContent(navController: NavHostController) {
    SubscriptionScreen(navController)
}

@Composable
private fun purchasePlanContent(navController: NavHostController) {
    PurchasePlanScreen(navController)
}

@Composable
private fun downloadContent(downloadViewModel: DownloadViewModel2) {
    DownloadScreen(downloadViewModel)
}

@Composable
private fun settingsContent(navController: NavHostController, dataStoreViewModel: DataStoreViewModel) {
    SettingsScreen(navController, dataStoreViewModel)
}

@Composable
private fun aboutUsContent(navController: NavHostController) {
    AboutUsScreen(navController)
}

@Composable
private fun notificationContent(navController: NavHostController) {
    NotificationScreen()
}

@Composable
private fun verificationCodeContent(navController: NavHostController, sharedProfileViewModel: ProfileViewModel) {
    // The phone is captured once, with a missing value becoming "". The screen shares
    // sharedProfileViewModel with the login-start step.
    val phone = remember { navController.currentBackStackEntry?.arguments?.getString("phone").orEmpty() }
    VerificationCodeScreen(navController, sharedProfileViewModel, phone)
}
