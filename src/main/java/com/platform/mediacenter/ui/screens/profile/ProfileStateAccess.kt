/*
 * Thin read and write helpers over MutableState holders that the caller owns. Each getter returns
 * state.value and each setter assigns it, so a write recomposes whatever reads that state.
 * Handlers such as NameDialogTextChanged, DeactivateReasonDialogConfirm and
 * DeactivateReasonDialogCancel go through these helpers instead of touching .value. The helpers
 * keep no state of their own, and same-typed ones act identically apart from their names.
 */
package com.platform.mediacenter.ui.screens.profile

import android.net.Uri
import androidx.compose.runtime.MutableState

// The reads and writes of the edit sheet's, field dialogs' and deactivate dialog's state that their
// handlers call; the screen that held that state is lost.

internal fun getNameText(state: MutableState<String>) = state.value
/**
 * NameDialogTextChanged passes every typed value here unchanged.
 */
internal fun setNameText(state: MutableState<String>, value: String) { state.value = value }
internal fun getEmailText(state: MutableState<String>) = state.value
internal fun setEmailText(state: MutableState<String>, value: String) { state.value = value }
internal fun getTempEmailText(state: MutableState<String>) = state.value
internal fun setTempEmailText(state: MutableState<String>, value: String) { state.value = value }
internal fun getPhoneText(state: MutableState<String>) = state.value
internal fun setTempPhoneText(state: MutableState<String>, value: String) { state.value = value }
internal fun getGenderText(state: MutableState<String>) = state.value
internal fun getNewPassText(state: MutableState<String>) = state.value
internal fun getPassText(state: MutableState<String>) = state.value
internal fun getSelectedImageUri(state: MutableState<Uri?>) = state.value
/**
 * DeactivateReasonDialogConfirm sends the request only when this is non-empty, and it reads the
 * value twice.
 */
internal fun getDeactivateReason(state: MutableState<String>) = state.value
/**
 * Both the cancel and confirm handlers write "" here so the next opening of the dialog starts
 * empty.
 */
internal fun setDeactivateReason(state: MutableState<String>, value: String) { state.value = value }
internal fun setShowNameDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setShowEmailDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setShowPhoneDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Writing false is how the handlers close a sheet or dialog. No check is made against the current
 * value.
 */
internal fun setShowEditProfileSheet(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setEditFieldValue(state: MutableState<String>, value: String) { state.value = value }
internal fun setErrorMessage(state: MutableState<String>, value: String) { state.value = value }
internal fun setCurrentPassword(state: MutableState<String>, value: String) { state.value = value }
internal fun setNewPassword(state: MutableState<String>, value: String) { state.value = value }
internal fun setConfirmPassword(state: MutableState<String>, value: String) { state.value = value }
