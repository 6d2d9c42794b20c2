/*
 * Sets up the app's single Compose screen tree: a theme, a modal drawer, the navigation graph, and
 * top and bottom bars layered over it. onCreate makes one NavHostController, stores it in the
 * navController field, and hands that same instance to the drawer, the graph, the push-route
 * opener and both bars, so every navigation goes through one back stack. The dark-theme flag is
 * read from DataStoreViewModel into Compose state that the drawer receives and can change.
 * OpenPushRoute and BottomBar both watch the current back-stack route and react each time it
 * changes.
 */
package com.platform.mediacenter

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.platform.mediacenter.navigation.BottomNavItem
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.navigation.SetupNavGraph
import com.platform.mediacenter.ui.components.AppConfig
import com.platform.mediacenter.ui.components.ChangeStatusBarColor
import com.platform.mediacenter.ui.components.DrawerContent
import com.platform.mediacenter.ui.components.TopAppBar
import com.platform.mediacenter.ui.theme.MediaCenterTheme
import com.platform.mediacenter.ui.theme.selectedBottomBar
import com.platform.mediacenter.ui.theme.unSelectedBottomBar
import com.platform.mediacenter.utils.NotificationClickHandler
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt must inject this activity for hiltViewModel() inside setContent to build
 * DataStoreViewModel.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    /** The app's one NavHostController; screens outside the graph's lambdas reach it here. */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val dataStoreViewModel: DataStoreViewModel = hiltViewModel()
            // remember keeps the darkTheme value read on first composition. After that, the theme
            // changes only through writes to this state, such as from DrawerContent, which holds
            // the same object.
            val isDarkTheme = remember { mutableStateOf(dataStoreViewModel.darkTheme) }
            val controller = rememberNavController()
            // rememberNavController returns the same controller on every recomposition, so this
            // reassignment keeps the field on one instance. Reading the lateinit field before the
            // first composition throws.
            navController = controller
            MediaCenterTheme(darkTheme = isDarkTheme.value) {
                AppConfig(dataStoreViewModel)
                ChangeStatusBarColor(controller)
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                // Opening and closing the drawer are suspend calls, so the menu callbacks launch
                // them in a scope tied to this composition.
                ModalDrawer(
                    drawerState = drawerState,
                    drawerBackgroundColor = MaterialTheme.colors.background,
                    drawerContent = {
                        DrawerContent(
                            navController = controller,
                            isDarkTheme = isDarkTheme,
                            onMenuClick = { scope.launch { drawerState.close() } }
                        )
                    }
                ) {
                    // Box draws its children in order. The graph sits underneath, and the top and
                    // bottom bars are drawn over it, with the bottom bar pinned to the bottom
                    // centre.
                    Surface(color = MaterialTheme.colors.background) { Box(Modifier.fillMaxSize()) {
                        SetupNavGraph(controller)
                        OpenPushRoute(controller, intent)
                        TopAppBar(controller, onMenuClick = { scope.launch { drawerState.open() } })
                        BottomBar(controller, Modifier.align(Alignment.BottomCenter))
                    } }
                }
            }
        }
    }
}

/** A push click's route (NotificationClickHandler), opened once the start reaches Home or Movies. */
@Composable
private fun OpenPushRoute(navController: NavHostController, intent: Intent) {
    // The route is null until the graph has a current destination. Reading it as state recomposes
    // this function on every navigation.
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    // The effect restarts whenever the route changes, so the check runs again after each
    // navigation. For example, nothing happens on the splash route, and the check passes once the
    // splash moves on to Home.
    LaunchedEffect(route) {
        val pushRoute = intent.getStringExtra(NotificationClickHandler.EXTRA_ROUTE)
        if (pushRoute != null && (route == Screen.Home.route || route == Screen.Movie.route)) {
            // The extra is removed before navigating. Otherwise the next return to Home or Movies
            // would open the pushed route again.
            intent.removeExtra(NotificationClickHandler.EXTRA_ROUTE)
            navController.navigate(pushRoute)
        }
    }
}

/**
 * The top-level routes that no other menu reaches. It hides where TopAppBar hides: on the splash
 * and in the player.
 */
@Composable
private fun BottomBar(navController: NavHostController, modifier: Modifier = Modifier) {
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    // Nothing is drawn without a route. startsWith also matches player routes that add arguments
    // after Screen.Player.route.
    if (route == null || route == Screen.Splash.route || route.startsWith(Screen.Player.route)) return
    // The selected and deselected icons are the same drawable, so only the tint shows which tab is
    // active.
    val items = listOf(
        BottomNavItem(stringResource(R.string.home), Screen.Home.route, painterResource(R.drawable.icon_home), painterResource(R.drawable.icon_home)),
        BottomNavItem(stringResource(R.string.tv), Screen.LiveTv.route, painterResource(R.drawable.icon_tv), painterResource(R.drawable.icon_tv)),
        BottomNavItem(stringResource(R.string.country), Screen.Country.route, painterResource(R.drawable.icon_movie), painterResource(R.drawable.icon_movie)),
        BottomNavItem(stringResource(R.string.blog), Screen.Blog.route, painterResource(R.drawable.icon_my_list), painterResource(R.drawable.icon_my_list)),
        BottomNavItem(stringResource(R.string.my_account), Screen.Dashboard.route, painterResource(R.drawable.icon_user), painterResource(R.drawable.icon_user)),
    )
    BottomNavigation(modifier = modifier.fillMaxWidth(), backgroundColor = MaterialTheme.colors.background) {
        items.forEach { item ->
            val selected = route == item.route
            val tint = if (selected) MaterialTheme.colors.selectedBottomBar else MaterialTheme.colors.unSelectedBottomBar
            BottomNavigationItem(
                selected = selected,
                onClick = {
                    if (!selected) navController.navigate(item.route) {
                        // popUpTo keeps Home as the base of the stack beneath the chosen tab, so
                        // Back from any tab returns to Home. launchSingleTop stops a second copy
                        // of the same route from stacking on top.
                        popUpTo(Screen.Home.route)
                        launchSingleTop = true
                    }
                },
                icon = {
                    Icon(
                        painter = if (selected) item.selectedIcon else item.deSelectedIcon,
                        contentDescription = item.name,
                        tint = tint,
                        modifier = Modifier.size(22.dp)
                    )
                },
                label = { Text(item.name, color = tint) }
            )
        }
    }
}
