package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.ui.screens.detail.data.MockVideo

/**
 * With one shared content type, the lazy grid can reuse any item's composition for any other item.
 */
class VideoGridContentTypeFunction(
    private val items: List<MockVideo>,
) : Function1<Int, Any?> {
    // Touches the item for its bounds check; every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
