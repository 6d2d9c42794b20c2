/*
 * Returns the key computed for the item at a given index, and an index outside the list throws.
 */
package com.platform.mediacenter.ui.screens.detail

class SubtitleItemKey(private var key:(Any?)->Any, private var items:List<Any>):Function1<Int, Any>{
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
