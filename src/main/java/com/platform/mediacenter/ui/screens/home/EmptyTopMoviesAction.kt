package com.platform.mediacenter.ui.screens.home

/** No-op action used by TopMoviesSection. */
internal object EmptyTopMoviesAction : Function0<Unit> {
    /**
     * Does nothing, so it can be passed wherever an action is required.
     */
    override operator fun invoke() {}
}
