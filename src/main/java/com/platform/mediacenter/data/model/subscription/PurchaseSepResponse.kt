/*
 * Holds a purchase reply with nullable message, url and status strings.
 */
package com.platform.mediacenter.data.model.subscription

import java.io.Serializable

data class PurchaseSepResponse(
    val message: String?,
    val url: String?,
    val status: String?
):Serializable
