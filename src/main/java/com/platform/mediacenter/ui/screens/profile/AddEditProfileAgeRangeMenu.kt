/*
 * Renders the age-range choices of a dropdown: one item per label in ageRanges, in list order,
 * each showing its label right-aligned in white. Tapping an item writes that label into
 * selectedAgeRange and collapses the menu by clearing isAgeDropdownExpanded, so both states are
 * shared with whatever screen owns the dropdown.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

private class AddEditProfileAgeRangeMenu(
    private val ageRanges: List<String>,
    private val selectedAgeRange: MutableState<String>,
    private val isAgeDropdownExpanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        ageRanges.forEach { range ->
            val onClick =
                remember(selectedAgeRange, range, isAgeDropdownExpanded) {
                    {
                        selectedAgeRange.value = range
                        isAgeDropdownExpanded.value = false
                    }
                }

            DropdownMenuItem(onClick = onClick) {
                Text(
                    text = range,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Right,
                )
            }
        }
    }
}
