/*
 * Handles the submit button of a request form. When all four text states are non-empty, it sends
 * them to the view model and closes the dialog. Otherwise it shows a short toast and leaves the
 * dialog open with its text unchanged.
 */
package com.platform.mediacenter.ui.screens.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.platform.mediacenter.viewmodel.MovieViewModel

internal class SubmitRequestAction(
    private val viewModel: MovieViewModel,
    private val openDialog: MutableState<Boolean>,
    private val context: Context,
    private val nameTextState: MutableState<String>,
    private val emailTextState: MutableState<String>,
    private val movieNameTextState: MutableState<String>,
    private val messageTextState: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        // The check is only length > 0, so a field that holds nothing but spaces passes. For
        // example, a name of " " with the other fields filled still submits.
        if (nameTextState.value.length > 0 &&
            emailTextState.value.length > 0 &&
            movieNameTextState.value.length > 0 &&
            messageTextState.value.length > 0
        ) {
            viewModel.submitRequest(
                nameTextState.value,
                emailTextState.value,
                movieNameTextState.value,
                messageTextState.value
            )
            // The dialog closes as soon as submitRequest returns, and this action checks no result
            // from it.
            openDialog.value = false
        } else {
            Toast.makeText(context, "لطفا همه فیلد هارا پر کنید", Toast.LENGTH_SHORT).show()
        }
    }
}
