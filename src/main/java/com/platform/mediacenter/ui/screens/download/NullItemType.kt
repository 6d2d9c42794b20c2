package com.platform.mediacenter.ui.screens.download

// Default per-item content type: every item maps to null.
object NullItemType : (Any?) -> Nothing? {
    /**
     * The Nothing? return type fits any nullable content-type slot.
     */
    override fun invoke(item: Any?): Nothing? = null
}
