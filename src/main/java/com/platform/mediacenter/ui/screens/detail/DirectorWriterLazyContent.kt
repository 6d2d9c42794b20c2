/*
 * Fills a lazy list with director and writer sections: invoking it with a LazyListScope adds, for
 * each non-empty list, a header item and then one CastCrewItem per person, directors first. The
 * NavHostController is passed through to every row.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.DirectorResponse
import com.platform.mediacenter.data.model.detail.WriterResponse
import com.platform.mediacenter.ui.screens.detail.component.CastCrewItem

class DirectorWriterLazyContent(
    private val directors: List<DirectorResponse>,
    private val writers: List<WriterResponse>,
    private val navController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // An empty list adds neither its header nor any rows, so that section is left out
            // entirely.
            if (directors.isNotEmpty()) {
                item {
                    // The header text ends with the list size; for example, three directors give a
                    // header ending in (3).
                    SectionHeader("کارگردانی (${directors.size})")
                }
                // Rows are looked up by position with no key, so they are tracked by index.
                items(
                    directors.size,
                ) { index ->
                    val director = directors[index]
                    CastCrewItem(
                        name = director.name,
                        role = "کارگردان اصلی",
                        imageUrl = director.imageUrl,
                        imageSize = 8,
                        navController = this@DirectorWriterLazyContent.navController,
                        id = director.starId
                    )
                }
            }

            // Writers are added after directors in the same scope, so their header follows the
            // last director row.
            if (writers.isNotEmpty()) {
                item {
                    SectionHeader("نویسندگی (${writers.size})")
                }
                items(
                    writers.size,
                ) { index ->
                    val writer = writers[index]
                    CastCrewItem(
                        name = writer.name,
                        role = "نویسنده اصلی سریال",
                        imageUrl = writer.imageUrl,
                        imageSize = 8,
                        navController = this@DirectorWriterLazyContent.navController,
                        id = writer.starId
                    )
                }
            }
        }
    }
}
