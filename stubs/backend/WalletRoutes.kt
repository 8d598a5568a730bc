// Stand-in for the app's backend: the buyer wallet (balance, holds, transactions, top-ups through
// the billing gateway stand-in, withdrawals) and the seller wallet (balances, ledger, payouts).
package stubs

import shop.besarfeh.core.network.model.*

fun StubState.txPage(all: List<WalletTx>, c: Ctx) = page(all.filter { t -> c.q("type") == null || t.type.name == c.q("type") }, c.q("cursor"))

/** Seller balances from the store's orders, ledger and payouts. */
fun StubState.sellerWallet(s: StoreE): SellerWallet {
    val open = orders.values.filter { it.storeId == s.id && it.completedAt == null && !it.refundedAll }
    val net = { o: Order -> o.price - o.price * COMMISSION_BPS / 10000 - o.refunded - o.sellerFee }
    val settled = s.ledger.filter { it.type != TransactionType.PAYOUT }.sumOf { it.availableDeltaIrr }
    val paidOut = s.payouts.filter { it.status != PayoutStatus.FAILED }
    val owner = user(s.ownerId).application
    return SellerWallet(
        open.filter { dispute(it)?.open != true }.sumOf(net), open.filter { dispute(it)?.open == true }.sumOf(net),
        settled - paidOut.sumOf { it.amountIrr + it.feeIrr },
        paidOut.filter { it.status == PayoutStatus.REQUESTED || it.status == PayoutStatus.PROCESSING }.sumOf { it.amountIrr },
        settled, owner.ibanMasked?.let { PayoutDestination(it, owner.ibanVerified) }, PayoutLimits(1_000_000, 500_000_000),
    )
}

fun Routes.walletRoutes() {
    get("wallet") { val u = me(); ok(WalletResp(st.available(u), st.held(u), st.pendingOut(u), st.holds(u), st.limits)) }
    get("wallet/transactions") { ok(st.txPage(me().tx, this)) }

    post("wallet/topups") {
        val u = me(); val b = body<TopupBody>()
        if (b.amountIrr < st.limits.minTopupIrr || b.amountIrr > st.limits.maxTopupIrr)
            fail(422, "VALIDATION", "مبلغ خارج از محدوده مجاز است.", "minTopupIrr" to st.limits.minTopupIrr, "maxTopupIrr" to st.limits.maxTopupIrr)
        val card = u.cards.firstOrNull { it.id == b.cardId } ?: notFound("کارت")
        if (card.status != CardStatus.VERIFIED) conflict("این کارت هنوز تأیید نشده است.")
        val id = st.newId("topup"); val ref = st.secret("gw_")
        val t = TopupIntent(id, b.amountIrr, TopupStatus.GATEWAY_PENDING, TopupCard(card.id, card.bankName, card.panMasked),
            st.baseUrl + "gateway/$ref", ref, b.returnPath, b.context, st.contextActive(b.context), st.ts())
        st.topups[id] = TopupE(t, u.id)
        ok(t)
    }
    get("wallet/topups/{id}") {
        val e = st.topups[arg()]?.takeIf { it.userId == me().id } ?: notFound("پرداخت")
        st.settleTopup(e)
        ok(e.t)
    }

    post("wallet/withdrawals") {
        val u = me(); val b = body<WithdrawalBody>()
        st.requireReady(u)
        val card = (if (b.cardId != null) u.cards.firstOrNull { it.id == b.cardId } else u.cards.firstOrNull { it.isPrimaryWithdrawal })
            ?: fail(422, "VALIDATION", "کارت مقصد را انتخاب کنید.", "fields" to listOf("cardId"))
        if (b.amountIrr < st.limits.minWithdrawIrr) fail(422, "VALIDATION", "مبلغ کمتر از حداقل برداشت است.", "minWithdrawIrr" to st.limits.minWithdrawIrr)
        st.requireFunds(u, b.amountIrr)
        val w = Withdrawal(st.newId("wd"), b.amountIrr, 0, PayoutStatus.REQUESTED, card.panMasked, st.code("WD"), null, st.ts(), st.ts())
        u.withdrawals.add(0, w)
        u.tx.add(0, WalletTx(st.newId("tx"), TransactionType.WITHDRAWAL, TransactionDirection.OUT, w.amountIrr, -w.amountIrr,
            SettlementStatus.PENDING, "برداشت به ${card.bankName}", w.reference, createdAt = st.ts()))
        st.walletChanged(u)
        ok(w)
    }
    get("wallet/withdrawals") { ok(page(me().withdrawals.toList(), q("cursor"))) }

    get("seller/wallet") { ok(st.sellerWallet(st.sellerStore(me()))) }
    get("seller/wallet/transactions") { ok(st.txPage(st.sellerStore(me()).ledger, this)) }
    get("seller/payouts") { ok(page(st.sellerStore(me()).payouts.toList(), q("cursor"))) }
    post("seller/payouts") {
        val s = st.sellerStore(me()); val b = body<WithdrawalBody>(); val w = st.sellerWallet(s)
        val dest = w.payoutDestination ?: fail(422, "VALIDATION", "شبای تسویه ثبت نشده است.", "fields" to listOf("iban"))
        if (!dest.verified) conflict("شبای تسویه هنوز تأیید نشده است.")
        if (b.amountIrr < w.limits.minPayoutIrr || b.amountIrr > w.limits.maxPayoutIrr)
            fail(422, "VALIDATION", "مبلغ خارج از محدوده مجاز است.", "minPayoutIrr" to w.limits.minPayoutIrr, "maxPayoutIrr" to w.limits.maxPayoutIrr)
        if (b.amountIrr > w.availableIrr) fail(402, "INSUFFICIENT_FUNDS", "موجودی قابل برداشت کافی نیست.", "shortfallIrr" to b.amountIrr - w.availableIrr)
        val p = Withdrawal(st.newId("po"), b.amountIrr, 0, PayoutStatus.REQUESTED, dest.ibanMasked, st.code("PO"), null, st.ts(), st.ts())
        s.payouts.add(0, p)
        s.ledger.add(0, WalletTx(st.newId("tx"), TransactionType.PAYOUT, TransactionDirection.OUT, p.amountIrr, -p.amountIrr,
            SettlementStatus.PENDING, "تسویه به ${dest.ibanMasked}", p.reference, createdAt = st.ts()))
        ok(p)
    }
}
