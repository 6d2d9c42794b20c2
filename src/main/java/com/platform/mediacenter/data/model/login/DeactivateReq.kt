/*
 * Password and reason for deactivating an account; the reason defaults to empty.
 */
package com.platform.mediacenter.data.model.login

data class DeactivateReq(
    val password: String,
    val reason: String = ""
)
