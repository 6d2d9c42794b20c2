/*
 * Holds three composable lambdas, created once with the object, that each draw a single Text label
 * and fit a button's RowScope content slot.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as Material3Text

/**
 * composableLambdaInstance returns a ComposableLambda, so each cast to a FunctionN type is
 * unchecked; this annotation silences that warning.
 */
@Suppress("UNCHECKED_CAST")
object EditProfileButtonContents {
    /**
     * The colour is passed as a packed ARGB Long through the Color(Long) constructor.
     */
    internal val choosePhotoButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1431770789, false, @Composable { _: RowScope ->
            Text("آپلود تصویر", color = Color(4290164664L), fontSize = 14.sp)
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * No colour is set, so the text takes the content colour the enclosing button supplies.
     */
    internal val saveButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1552490541, false, @Composable { _: RowScope ->
            Text("ذخیره تغییرات", fontSize = 14.sp)
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The size comes from the h6 typography style rather than a fixed sp value.
     */
    internal val cancelButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1532203254, false, @Composable { _: RowScope ->
            Material3Text("لغو", color = Color.White, style = MaterialTheme.typography.h6)
        }) as Function3<RowScope, Composer, Int, Unit>
}
