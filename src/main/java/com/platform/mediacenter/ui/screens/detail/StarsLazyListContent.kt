package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.CastResponse
import com.platform.mediacenter.ui.screens.detail.component.CastCrewItem

class StarsLazyListContent(
    private val stars: List<CastResponse>,
    private val navController: NavHostController
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // One row per star, looked up by position. No key is given, so rows are tracked by
            // index. Each star shows its own role.
            items(
                stars.size,
            ) { index ->
                val star = stars[index]
                CastCrewItem(
                    name = star.name,
                    role = star.role.orEmpty(),
                    imageUrl = star.imageUrl,
                    imageSize = 8,
                    navController = this@StarsLazyListContent.navController,
                    id = star.starId
                )
            }
        }
    }
}
