package com.platform.mediacenter.data.model

/** One entry of the user's favourite list; no field of it is read yet. */
class Movie
