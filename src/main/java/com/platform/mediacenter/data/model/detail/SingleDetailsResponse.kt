package com.platform.mediacenter.data.model.detail

/** The older name of [SingleDetailResponseV105]; both name the same type. */
typealias SingleDetailsResponse = SingleDetailResponseV105
