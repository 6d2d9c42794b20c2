// Part of the backend stand-in (see StubServer.kt): the plans with their discount codes, the web
// payment's address, the user's subscription history, and the sync of an in-app purchase.
package com.platform.mediacenter.stub

import ir.cafebazaar.poolakey.BillingStandIn
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object SubscriptionRoutes : StubRoutes {
    /** The in-app product id of a plan. */
    fun sku(plan: StubData.Plan) = "sub_${plan.id}"

    private val appDate = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    override fun register(server: StubServer) {
        // No code: the plans at their prices; a known code: its discount; another: 404.
        server.route("v104/all_package") { call ->
            val code = call.param("discount_code").orEmpty()
            val discount = StubData.discounts.firstOrNull { it.code.equals(code, ignoreCase = true) }
            if (code.isNotEmpty() && discount == null) return@route Reply.error(404, "کد تخفیف معتبر نیست")
            Reply.ok(
                mapOf(
                    "package" to StubData.plans.map {
                        mapOf(
                            "plan_id" to it.id, "name" to it.name, "day" to it.days.toString(),
                            "price" to it.price.toString(), "status" to "1", "sku_id" to sku(it),
                            "secondary_price" to it.price.toString(),
                            "discounted_price" to (it.price * (100 - (discount?.percent ?: 0)) / 100).toString()
                        )
                    },
                    "discount_id" to discount?.id
                )
            )
        }

        server.route("v104/razorpay_payment") { call ->
            call.user ?: return@route Reply.unauthorized()
            val plan = StubData.plans.firstOrNull { it.id == call.param("plan_id") } ?: return@route Reply.error(404, "no such plan")
            val discount = call.param("discount_id").orEmpty()
            if (discount.isNotEmpty() && StubData.discounts.none { it.id == discount }) return@route Reply.error(404, "no such discount")
            val url = "${call.base}subscription/pay_ir/process?plan_id=${plan.id}&discount_id=$discount&user_id=${call.param("user_id").orEmpty()}"
            Reply.ok(mapOf("status" to "success", "message" to "", "url" to url))
        }

        server.route("v104/subscription_history") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val (active, ended) = call.state.subscriptions.filter { it.userId == user.id }.reversed()
                .partition { !LocalDate.parse(it.expireDate).isBefore(call.state.today) }
            Reply.ok(mapOf("active_subscription" to active.map { record(it, "1") }, "inactive_subscription" to ended.map { record(it, "0") }))
        }

        // The store (the billing stand-in) must hold the token for the product. A new token records the plan of its
        // product from today; a known one is a repeat.
        server.route("v104/upgrade_inapp_subscription") { call ->
            val user = call.user ?: return@route Reply.unauthorized()
            val token = call.param("purchase_token").orEmpty()
            val plan = StubData.plans.firstOrNull { sku(it) == call.param("subscription_id") }
                ?: return@route Reply.error(404, "no such product")
            if (token.isEmpty()) return@route Reply.error(400, "no purchase token")
            if (!BillingStandIn.isRecorded(sku(plan), token)) return@route Reply.error(400, "purchase not verified")
            if (token in call.state.inAppTokens) return@route Reply.ok(mapOf("status" to "success", "message" to "purchase already exists"))
            call.state.inAppTokens += token
            val today = call.state.today
            call.state.subscriptions += StubState.Subscription(
                call.state.newId(), user.id, plan, today.toString(), today.plusDays(plan.days.toLong()).toString(),
                plan.price, "inapp_" + call.param("pay_type").orEmpty()
            )
            Reply.ok(mapOf("status" to "success", "message" to "RESTART_NOW"))
        }
    }

    private fun record(it: StubState.Subscription, status: String) = mapOf(
        "subscription_id" to it.id, "plan_id" to it.plan.id, "plan_title" to it.plan.name, "user_id" to it.userId,
        "price_amount" to it.plan.price.toString(), "paid_amount" to it.paidAmount.toString(),
        "start_date" to LocalDate.parse(it.startDate).format(appDate),
        "expire_date" to LocalDate.parse(it.expireDate).format(appDate),
        "payment_method" to it.paymentMethod, "status" to status
    )
}
