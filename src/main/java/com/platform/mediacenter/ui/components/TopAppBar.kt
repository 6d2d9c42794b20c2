/*
 * Draws a gradient top bar with an optional back-style button and a logo, and decides from the
 * navigation back stack whether to draw it at all. The current route is read as Compose state, so
 * the bar recomposes and shows, hides or changes its button whenever navigation moves. The route
 * decides two flags: one for the whole bar and one for the start button. The button only calls the
 * supplied callback and does no navigation itself.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.platform.mediacenter.R
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.theme.textLight
import com.platform.mediacenter.ui.theme.topbarCenter
import com.platform.mediacenter.ui.theme.topbarEnd
import com.platform.mediacenter.ui.theme.topbarStart

@Composable
fun TopAppBar(
    navController: NavHostController,
    onMenuClick: () -> Unit
) {
    // The bar is not shown on these screens
    val hiddenRoutes = listOf(
        Screen.Splash.route,
        Screen.Player.route
    )

    // Null until the back stack has an entry, which hides both the bar and the button.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // The prefix check also hides the bar for Player routes that carry appended arguments, which
    // the exact list match would miss.
    val showBar = currentRoute != null &&
            currentRoute !in hiddenRoutes &&
            !currentRoute.startsWith(Screen.Player.route)

    // The start button is left out on the home and movie screens
    val showMenu = currentRoute != null && currentRoute != Screen.Home.route && currentRoute != Screen.Movie.route

    if (showBar) {
        // These are the same three theme colours as the background gradient below, read once so
        // the drawBehind lambda can use them.
        val gradientColors = listOf(
            MaterialTheme.colors.topbarStart,
            MaterialTheme.colors.topbarCenter,
            MaterialTheme.colors.topbarEnd
        )

        // A Box stacks its children, so the gradient layer fills the fixed 72dp and the Row draws
        // on top of it.
        Box(modifier = Modifier.fillMaxWidth().height(72.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                MaterialTheme.colors.topbarStart,
                                MaterialTheme.colors.topbarCenter,
                                MaterialTheme.colors.topbarEnd
                            )
                        )
                    )
                    .drawBehind {
                        drawRect(
                            Brush.verticalGradient(
                                colors = gradientColors
                            )
                        )
                    }
            )

            // statusBarsPadding shrinks the Row by the status bar inset inside the same 72dp, so
            // the gradient still reaches the top edge while the icons sit below the status bar.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(start = 4.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showMenu) {
                    // The 40dp size applies to the button and its touch area, not to the icon
                    // inside it.
                    IconButton(
                        onClick = { onMenuClick() },
                        modifier = Modifier.size(40.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.back),
                            contentDescription = "Back",
                            tint = MaterialTheme.colors.textLight
                        )
                    }
                } else {
                    // The empty placeholder keeps the Row at two children; with only the logo,
                    // SpaceBetween would place it at the start instead of the end.
                    Box {}
                }

                // The logo is always drawn at a fixed 55 by 26dp, whatever the image's own
                // proportions.
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .width(55.dp)
                        .height(26.dp)
                )
            }
        }
    }
}
