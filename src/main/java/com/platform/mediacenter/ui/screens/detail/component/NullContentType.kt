/*
 * Returns null for every item, so all items share one content type.
 */
package com.platform.mediacenter.ui.screens.detail.component

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private object NullContentType : Lambda<Nothing?>(1), Function1<Any, Nothing?> {
  override fun invoke(item: Any) = null
}
