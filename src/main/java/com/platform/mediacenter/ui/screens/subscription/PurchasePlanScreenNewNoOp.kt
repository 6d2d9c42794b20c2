package com.platform.mediacenter.ui.screens.subscription

// Callback that does nothing.
private object PurchasePlanScreenNewNoOp : Function0<Unit> {
    /**
     * Stateless singleton, so one shared instance serves every caller.
     */
    override fun invoke() {}
}
