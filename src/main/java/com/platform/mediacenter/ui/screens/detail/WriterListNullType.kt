/*
 * Content-type function that returns null for any item passed in.
 */
package com.platform.mediacenter.ui.screens.detail

internal object WriterListNullType : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
