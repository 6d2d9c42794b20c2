/*
 * Click handler for a catalog cell that looks up the item at click time and opens its detail
 * screen.
 */
package com.platform.mediacenter.ui.screens.more

import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.navigation.Screen

internal class MoreCatalogItemClick(
    private val items: LazyPagingItems<CatalogResponse.Result.Item>,
    private val index: Int,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val type = if (items[index]?.isTvseries == "1") {
            "tvseries"
        } else {
            "movie"
        }
        // Navigates only when both the item and its videosId are non-null; otherwise the click is
        // ignored.
        items[index]?.videosId?.let { Screen.Detail.withArg(it, type) }?.let { navController.navigate(it) }
    }
}
