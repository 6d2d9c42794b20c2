/*
 * Click action that opens the detail screen of the related movie at a fixed index, passing the
 * stored type as the route argument.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.navigation.Screen
import kotlin.jvm.internal.Lambda

internal class RelatedMovieClick(
    private val navController: NavHostController,
    private val detail: SingleDetailResponseV105,
    private val index: Int,
    private val type: String?,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Throws if relatedMovie or type is null, or if index is out of range.
        val videosId = detail.relatedMovie!![index].videosId
        navController.navigate(Screen.Detail.withArg(videosId, type!!))
    }
}
