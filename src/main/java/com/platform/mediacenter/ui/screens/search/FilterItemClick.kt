/*
 * Click handler that navigates to the detail screen for one catalog item, passing the item's
 * videosId and the item type the caller chose.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.navigation.NavHostController

import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.navigation.Screen

internal class FilterItemClick(
    private val navController: NavHostController,
    private val item: CatalogResponse.Result.Item,
    private val itemType: String,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Detail.withArg(item.videosId!!, itemType))
    }
}
