/*
 * Click action for a genre chip: navigates to the Screen.MoreItem route built from the genre's
 * name, the fixed "Genre" category and its id.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.GenreDetailResponse
import com.platform.mediacenter.navigation.Screen

internal class GenreChipNavigation(
    val navController: NavHostController,
    val item: GenreDetailResponse,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigate(Screen.MoreItem.withArg(item.name, "Genre", item.genreId))
    }
}
