package com.platform.mediacenter.data.model.detail

/** One entry of the detail response's "cast_and_crew" list; no field of it is read yet. */
class CastAndCrewResponse
