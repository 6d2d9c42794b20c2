package com.platform.mediacenter.navigation

/**
 * The routes that NavGraph registers. Routes with arguments are built with [withArg], which
 * appends each argument as a path segment, as NavGraph declares them.
 */
sealed class Screen(val route: String) {
    object Splash : Screen("Splash")
    object Home : Screen("Home")
    object Movie : Screen("Movie")
    object Series : Screen("Series")
    object Favorite : Screen("Favorite")
    object LiveTv : Screen("LiveTv")
    object Blog : Screen("Blog")
    object Profile : Screen("Profile")
    object Dashboard : Screen("Dashboard")
    object Search : Screen("Search")
    object Genre : Screen("Genre")
    object Country : Screen("Country")
    object Detail : Screen("Detail")
    object Player : Screen("Player")
    object StartLogin : Screen("StartLogin")
    object ProfileManager : Screen("ProfileManager")
    object AddEditProfile : Screen("AddEditProfile")
    object VerifySwitch : Screen("VerifySwitch")
    object Devices : Screen("Devices")
    object Subscription : Screen("Subscription")
    object PurchasePlan : Screen("PurchasePlan")
    object Download : Screen("Download")
    object Settings : Screen("Settings")
    object AboutUs : Screen("AboutUs")
    object Notification : Screen("Notification")
    object VerificationCodeScreen : Screen("VerificationCodeScreen")

    /** Registered as "more_item_screen/{title}/{type}?id={id}&starId={starId}". */
    object MoreItem : Screen("more_item_screen") {
        /** title and type are path segments; a third argument is the optional id. */
        override fun withArg(vararg args: String): String = buildString {
            append(route)
            args.take(2).forEach { append("/").append(it) }
            args.getOrNull(2)?.let { append("?id=").append(it) }
        }

        fun withArgs(vararg args: String): String = withArg(*args)
    }

    open fun withArg(vararg args: String): String = buildString {
        append(route)
        args.forEach { append("/").append(it) }
    }
}
