/*
 * Builds a more-item route from title, the constant "specialGenre" and genreId, and writes it to
 * the log on every call. It navigates only when genreId is non-empty.
 */
package com.platform.mediacenter.ui.screens.dashboard

import android.util.Log
import androidx.navigation.NavController
import com.platform.mediacenter.navigation.Screen

internal class NavigateToMoreItemAction(private val title: String, private val genreId: String, private val navController: NavController) : () -> Unit {

    override fun invoke() {
        Log.e("ROUTE_TEST", Screen.MoreItem.withArgs(title, "specialGenre", genreId))
        // An empty genreId leaves the user on the current screen with only the log line written.
        if (genreId != "") {
            navController.navigate(
                Screen.MoreItem.withArgs(title, "specialGenre" ,genreId)
            )
        }

    }
}
