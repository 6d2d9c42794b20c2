package com.platform.mediacenter.ui.screens.download

// Default per-item content type: every entity maps to null.
object NullEntityType : (Any?) -> Nothing? {
    /**
     * The Nothing? return type makes it assignable wherever a nullable content type is expected.
     */
    override fun invoke(item: Any?): Nothing? = null
}
