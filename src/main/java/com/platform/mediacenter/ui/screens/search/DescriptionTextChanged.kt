package com.platform.mediacenter.ui.screens.search

import androidx.compose.runtime.MutableState

internal class DescriptionTextChanged(private val descriptionTextState: MutableState<String>) :
    kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(text: String) {
        // Writing the state recomposes every reader of descriptionTextState.
        descriptionTextState.value = text
    }
}
