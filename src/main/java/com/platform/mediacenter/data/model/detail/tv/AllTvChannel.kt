package com.platform.mediacenter.data.model.detail.tv

/** One entry of the detail response's "all_tv_channel" list; no field of it is read yet. */
class AllTvChannel
