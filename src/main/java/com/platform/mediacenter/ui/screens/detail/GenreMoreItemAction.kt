/*
 * Click handler that opens the more-items screen for one genre. It passes the genre's name, the
 * fixed category "Genre" and its genreId to Screen.MoreItem.withArg and navigates to the resulting
 * route.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.GenreDetailResponse
import com.platform.mediacenter.navigation.Screen

class GenreMoreItemAction(
    private val navController: NavHostController,
    private val item: GenreDetailResponse
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.MoreItem.withArg(item.name, "Genre", item.genreId))
    }
}
