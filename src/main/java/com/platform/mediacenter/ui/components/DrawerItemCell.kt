/*
 * Draws one drawer menu cell inside a lazy grid: an icon above a label, both chosen by the same
 * index from two parallel lists. Tapping the cell first calls onMenuClick. It then compares the
 * cell's label with the localized label strings passed in and navigates to the matching screen.
 * The exit label does not navigate; it sets a shared dialog state to true. Callers must keep
 * filteredTitles and filteredIcons aligned and at least index + 1 long, or the lookups throw.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.theme.LocalSpacing
import com.platform.mediacenter.ui.theme.darkText
import com.platform.mediacenter.ui.theme.searchBarBg

@Composable
internal fun LazyGridItemScope.DrawerItemCell(
    index: Int,
    onMenuClick: () -> Unit,
    filteredTitles: List<String>,
    loginRegister: String,
    navController: NavController,
    home: String,
    category: String,
    aboutUs: String,
    profile: String,
    downloads: String,
    subscription: String,
    notification: String,
    devices: String,
    settings: String,
    exit: String,
    filteredIcons: List<Painter>,
) {
    // The padding is applied outside the card, so it spaces cells apart in the grid rather than
    // padding the content.
    Card(
        modifier =
            Modifier
                .padding(horizontal = 22.dp, vertical = 10.dp),
        backgroundColor = MaterialTheme.colors.searchBarBg,
        elevation = 2.dp,
    ) {
        // The click target fills the whole card, and the padding after clickable sits inside the
        // touch area.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clickable {
                        // This runs on every tap, before any navigation, even when the label
                        // matches no branch below.
                        onMenuClick()
                        // Branches are tried in order, so if two label parameters hold the same
                        // text, only the first matching route is used. For example, if
                        // filteredTitles[index] equals the value passed as home, the cell
                        // navigates to Screen.Home.route. A label that matches none of the
                        // parameters does nothing after onMenuClick.
                        when (filteredTitles[index]) {
                            loginRegister -> {
                                navController.navigate(route = Screen.StartLogin.route)
                            }
                            home -> {
                                navController.navigate(route = Screen.Home.route)
                            }
                            category -> {
                                navController.navigate(route = Screen.Genre.route)
                            }
                            aboutUs -> {
                                navController.navigate(route = Screen.AboutUs.route)
                            }
                            profile -> {
                                navController.navigate(route = Screen.Profile.route)
                            }
                            downloads -> {
                                navController.navigate(route = Screen.Download.route)
                            }
                            subscription -> {
                                navController.navigate(route = Screen.Subscription.route)
                            }
                            notification -> {
                                navController.navigate(route = Screen.Notification.route)
                            }
                            devices -> {
                                // This is the only route built with withArg, and it always passes
                                // "0".
                                navController.navigate(Screen.Devices.withArg("0"))
                            }
                            settings -> {
                                navController.navigate(route = Screen.Settings.route)
                            }
                            // Instead of navigating, this sets the value of the state returned by
                            // getOpenDialogState() to true.
                            exit -> { getOpenDialogState().value = true }
                        }
                    }.padding(vertical = LocalSpacing.current.semiMedium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative (null contentDescription), so accessibility relies on the
            // text label below.
            Icon(
                painter = filteredIcons[index],
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(horizontal = LocalSpacing.current.small)
                        .width(22.dp)
                        .height(22.dp),
                tint = MaterialTheme.colors.darkText,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                modifier = Modifier.padding(horizontal = LocalSpacing.current.small),
                text = filteredTitles[index],
                color = MaterialTheme.colors.darkText,
                fontSize = 14.sp,
                style = MaterialTheme.typography.h5,
            )
        }
    }
}
