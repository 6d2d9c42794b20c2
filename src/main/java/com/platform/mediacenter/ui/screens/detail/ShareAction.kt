/*
 * Share handler that builds a plain-text ACTION_SEND intent and opens a system chooser for it. The
 * text is the item's title, a blank line, then the share_body string resource from the given
 * Context.
 */
package com.platform.mediacenter.ui.screens.detail

import android.content.Context
import android.content.Intent
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.SingleDetailsResponse

class ShareAction(
    private val item: SingleDetailsResponse,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Share the title together with the app's share text
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The subject is a fixed literal and does not depend on the item.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share app")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            item.title +
                    "\n\n" +
                    context.getString(R.string.share_body)
        )
        // createChooser shows the app picker on every share instead of letting a remembered
        // default app handle it.
        context.startActivity(Intent.createChooser(shareIntent, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u200c\u06af\u0630\u0627\u0631\u06cc \u0628\u0627"))
    }
}
