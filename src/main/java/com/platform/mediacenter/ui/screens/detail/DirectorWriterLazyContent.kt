package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.DirectorResponse
import com.platform.mediacenter.data.model.detail.WriterResponse
import com.platform.mediacenter.ui.screens.detail.component.CastCrewItem

class DirectorWriterLazyContent(
    private val director: List<DirectorResponse>,
    private val writer: List<WriterResponse>,
    private val navController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        with(p1) {
            // An empty list adds neither header nor rows, so no empty heading is left behind.
            if (director.isNotEmpty()) {
                item {
                    // The count is the list size, e.g. three directors show 3 in parentheses.
                    SectionHeader("کارگردانی (${director.size})")
                }
                items(
                    director.size,
                ) { op ->
                    val it = director[op]
                    CastCrewItem(
                        name = it.name,
                        role = "کارگردان اصلی",
                        imageUrl = it.imageUrl,
                        imageSize = 8,
                        navController = this@DirectorWriterLazyContent.navController,
                        id = it.starId
                    )
                }
            }

            // Writers come after directors because both sections share one scope, so this order
            // sets the on-screen order.
            if (writer.isNotEmpty()) {
                item {
                    SectionHeader("نویسندگی (${writer.size})")
                }
                items(
                    writer.size,
                ) { op ->
                    val it = writer[op]
                    CastCrewItem(
                        name = it.name,
                        role = "نویسنده اصلی سریال",
                        imageUrl = it.imageUrl,
                        imageSize = 8,
                        navController = this@DirectorWriterLazyContent.navController,
                        id = it.starId
                    )
                }
            }
        }
    }
}
