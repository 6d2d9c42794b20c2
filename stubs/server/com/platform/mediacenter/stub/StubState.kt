// Part of the backend stand-in (see StubServer.kt): what the calls have changed. Users are made
// on their first login by phone; codes are "sent" by SMS into smsLog.
package com.platform.mediacenter.stub

import java.util.UUID

class StubState {
    data class Sms(val phone: String, val code: String)
    data class Device(val id: String, val name: String, val type: String)
    data class Profile(val id: String, var name: String, var ageGroup: String, val isDefault: Boolean)
    data class User(
        val id: String,
        val phone: String,
        var name: String = "",
        var email: String = "",
        var gender: String = "",
        var imageUrl: String = "",
        val joinDate: String,
        var active: Boolean = true,
        val devices: MutableList<Device> = mutableListOf(),
        val profiles: MutableList<Profile> = mutableListOf()
    )

    data class Subscription(
        val id: String,
        val userId: String,
        val plan: StubData.Plan,
        val startDate: String,
        val expireDate: String,
        val paidAmount: Int,
        val paymentMethod: String
    )

    val users = mutableListOf<User>()
    val subscriptions = mutableListOf<Subscription>()
    /** "Today" of the stand-in, so that plan dates are computed the same way on every run. */
    var today: java.time.LocalDate = java.time.LocalDate.now()
    /** token -> user id */
    val tokens = mutableMapOf<String, String>()
    val smsLog = mutableListOf<Sms>()
    private var nextId = 1

    fun newId(): String = (nextId++).toString()

    fun activeSubscription(user: User): Subscription? = subscriptions.lastOrNull {
        it.userId == user.id && !java.time.LocalDate.parse(it.expireDate).isBefore(today)
    }

    fun userByToken(token: String): User? = tokens[token]?.let { id -> users.firstOrNull { it.id == id } }

    fun userById(id: String?): User? = users.firstOrNull { it.id == id }

    /** Sends a new 5-digit code to [phone] and returns it. */
    fun sendCode(phone: String): String {
        val code = (10000 + (Math.random() * 90000).toInt()).toString()
        smsLog += Sms(phone, code)
        return code
    }

    /** The last code sent to [phone]. */
    fun lastCode(phone: String): String? = smsLog.lastOrNull { it.phone == phone }?.code

    fun newToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.id }

    data class TitleRequest(val name: String, val email: String, val movieName: String, val message: String)

    /** The titles that users asked for (v104/submit_request). */
    val titleRequests = mutableListOf<TitleRequest>()

    /** The Range header of each download-file request ("" for none), in order. */
    val downloadRanges = mutableListOf<String>()
    /** Set by a test: the next whole download file holds after this many bytes until downloadHold opens. */
    var downloadHoldAt = -1
    val downloadHold = java.util.concurrent.CountDownLatch(1)
    /** Set by a test: download requests get the whole file with 200, whatever their Range. */
    var downloadIgnoresRange = false

    /** user id -> the ids of the titles in that user's favourites, in the order added */
    private val favourites = mutableMapOf<String, MutableSet<String>>()

    fun favourites(user: User): MutableSet<String> = favourites.getOrPut(user.id) { linkedSetOf() }

    /** The purchase tokens of the in-app purchases that were synced. */
    val inAppTokens = mutableSetOf<String>()

    data class Comment(val id: String, val videoId: String, val userId: String, val text: String) {
        val replies = mutableListOf<Comment>()
    }

    /** The comments on titles, oldest first; each holds its replies. */
    val comments = mutableListOf<Comment>()
    /** video id -> user id -> "like" or "dislike" */
    val reactions = mutableMapOf<String, MutableMap<String, String>>()
    /** video id -> user id -> the user's rating */
    val ratings = mutableMapOf<String, MutableMap<String, Int>>()
    /** The form fields of each problem report sent. */
    val reports = mutableListOf<Map<String, String>>()

    /** user id -> title id -> the position (ms) that the player last reported */
    private val watched = mutableMapOf<String, MutableMap<String, Long>>()

    fun watched(user: User): MutableMap<String, Long> = watched.getOrPut(user.id) { mutableMapOf() }

    /** The whole hours of the positions that the player reported for [user]. */
    fun watchHours(user: User): Long = watched(user).values.sum() / 3_600_000

    /** The user of [phone], made with its default profile on the first login. */
    fun userFor(phone: String): User = users.firstOrNull { it.phone == phone }
        ?: User(newId(), phone, joinDate = today.toString()).also {
            it.profiles += Profile(newId(), "پروفایل اصلی", "all", true)
            users += it
        }
    /** user id -> the account's password (set by a test), which deactivation asks for */
    val passwords = mutableMapOf<String, String>()

    /** user id -> the photo that update_user received */
    val photos = mutableMapOf<String, ByteArray>()
}
