package com.platform.mediacenter.data.model.detail

/** One entry of the detail response's "dubbings" list; no field of it is read yet. */
class DubbingResponse
