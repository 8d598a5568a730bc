// Stand-in for the app's backend: sign-in by OTP and tokens, the account (me, profile and KYC,
// addresses, bank cards, notifications, follows, saved products) and media upload.
package stubs

import okhttp3.MultipartReader
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import shop.besarfeh.core.network.model.*

/** 09xxxxxxxxx from +98 / 0098 / 98 forms and Persian or Arabic digits; null when it is not a mobile number. */
fun normalizePhone(raw: String): String? {
    val d = raw.map { c -> if (c in '۰'..'۹') '0' + (c - '۰') else if (c in '٠'..'٩') '0' + (c - '٠') else c }.filter { it.isDigit() }.joinToString("")
    val n = when {
        d.startsWith("0098") -> "0" + d.drop(4)
        d.startsWith("98") && d.length == 12 -> "0" + d.drop(2)
        d.startsWith("9") && d.length == 10 -> "0$d"
        else -> d
    }
    return n.takeIf { Regex("09\\d{9}").matches(it) }
}

fun Routes.accountRoutes() {
    get("app/update", auth = false) { ok(st.appUpdate ?: notFound("نسخه")) }
    post("auth/otp/request", auth = false) {
        val phone = normalizePhone(body<OtpRequestBody>().phone) ?: invalid("شماره موبایل معتبر نیست.", "phone")
        val prev = st.otps[phone]
        val wait = prev?.let { 60 - (st.now().epochSecond - it.sentAt.epochSecond) } ?: 0
        if (wait > 0) fail(429, "RATE_LIMITED", "کمی صبر کنید و دوباره درخواست کد بدهید.", "retryAfterSec" to wait)
        val otp = Otp(st.digits(6), st.now(), st.now().plusSeconds(120))
        st.otps[phone] = otp
        ok(OtpRequestResp(60, 6, 120, otp.code))
    }
    post("auth/otp/verify", auth = false) {
        val b = body<OtpVerifyBody>()
        val phone = normalizePhone(b.phone) ?: invalid("شماره موبایل معتبر نیست.", "phone")
        val otp = st.otps[phone]?.takeIf { it.expires.isAfter(st.now()) } ?: fail(400, "OTP_EXPIRED", "کد منقضی شده است؛ دوباره درخواست دهید.")
        if (otp.code != b.code.trim()) {
            if (++otp.tries >= 5) st.otps.remove(phone)
            fail(400, "OTP_INVALID", "کد واردشده درست نیست.", "attemptsLeft" to maxOf(0, 5 - otp.tries))
        }
        st.otps.remove(phone)
        val existing = st.users.values.firstOrNull { it.phone == phone }
        val u = existing ?: User(st.newId("u"), phone, st.ts()).also { st.users[it.id] = it }
        val t = st.issue(u)
        ok(OtpVerifyResp(t.accessToken, t.refreshToken, t.accessExpiresAt, st.me(u), existing == null))
    }
    post("auth/refresh", auth = false) {
        val rt = body<RefreshBody>().refreshToken
        val uid = st.refresh.remove(rt) ?: fail(401, "UNAUTHORIZED", "نشست نامعتبر است؛ دوباره وارد شوید.")
        st.access.values.removeIf { it.refresh == rt }
        ok(st.issue(st.user(uid)))
    }
    post("auth/logout", auth = false) {
        val rt = body<RefreshBody>().refreshToken
        st.refresh.remove(rt); st.access.values.removeIf { it.refresh == rt }
        done()
    }

    get("me") { ok(st.me(me())) }
    patch("me/profile") {
        val u = me(); val b = body<ProfileUpdateBody>()
        val nid = b.nationalId?.let { n -> n.filter { it.isDigit() || it in '۰'..'۹' }.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.joinToString("") }
        if (nid != null && nid.length != 10) invalid("کد ملی باید ۱۰ رقم باشد.", "nationalId")
        if (b.landline != null && !Regex("0\\d{10}").matches(b.landline)) invalid("تلفن ثابت را با کد شهر وارد کنید.", "landline")
        val identity = (b.firstName != null && b.firstName != u.firstName) || (b.lastName != null && b.lastName != u.lastName) || (nid != null && nid != u.nationalId)
        if (identity && u.kyc == KycStatus.VERIFIED && u.storeId != null) conflict("هویت فروشنده تأییدشده قابل تغییر نیست.")
        b.firstName?.trim()?.let { u.firstName = it.ifEmpty { null } }
        b.lastName?.trim()?.let { u.lastName = it.ifEmpty { null } }
        nid?.let { u.nationalId = it }
        b.landline?.let { u.landline = it }
        if (identity && u.profileComplete) { u.kyc = KycStatus.PENDING; u.kycReason = null; u.kycAt = st.now() }
        ok(st.me(u))
    }

    get("me/addresses") { ok(me().addresses.toList()) }
    fun Ctx.checked(): AddressInput = body<AddressInput>().also { a ->
        if (normalizePhone(a.recipientPhone) == null && !Regex("0\\d{10}").matches(a.recipientPhone)) invalid("شماره تماس گیرنده معتبر نیست.", "recipientPhone")
        if (!Regex("\\d{10}").matches(a.postalCode)) invalid("کد پستی باید ۱۰ رقم باشد.", "postalCode")
        if (a.recipientName.isBlank() || a.fullAddress.isBlank() || a.city.isBlank() || a.province.isBlank()) invalid("نشانی کامل نیست.", "fullAddress")
    }
    fun User.saveAddress(a: Address): Address {
        val def = a.isDefault || addresses.none { it.id != a.id }
        val saved = a.copy(isDefault = def)
        if (def) addresses.replaceAll { it.copy(isDefault = false) }
        val i = addresses.indexOfFirst { it.id == a.id }
        if (i >= 0) addresses[i] = saved else addresses += saved
        return saved
    }
    post("me/addresses") { val a = checked(); ok(me().saveAddress(a.toAddress(st.newId("addr"), a.isDefault))) }
    put("me/addresses/{id}") {
        if (me().addresses.none { it.id == arg() }) notFound("نشانی")
        val a = checked()
        ok(me().saveAddress(a.toAddress(arg(), a.isDefault)))
    }
    delete("me/addresses/{id}") {
        val u = me(); val a = u.addresses.firstOrNull { it.id == arg() } ?: notFound("نشانی")
        u.addresses.remove(a)
        if (a.isDefault && u.addresses.isNotEmpty()) u.addresses[0] = u.addresses[0].copy(isDefault = true)
        done()
    }

    get("me/cards") { ok(me().cards.toList()) }
    post("me/cards") {
        val u = me(); val b = body<CardCreateBody>()
        val pan = b.pan.filter { it.isDigit() }
        if (pan.length != 16 || !luhn(pan)) invalid("شماره کارت معتبر نیست.", "pan")
        if (b.iban != null && !st.ibanValid(b.iban)) invalid("شماره شبا معتبر نیست.", "iban")
        st.requireReady(u)
        st.cardOwners[pan]?.let { if (it != u.nationalId) fail(409, "CARD_OWNER_MISMATCH", "این کارت به نام شما نیست.") }
        if (u.cards.any { it.panMasked == st.bankCard(pan, null, false).panMasked }) conflict("این کارت قبلاً ثبت شده است.")
        val c = st.bankCard(pan, b.iban, u.cards.isEmpty())
        u.cards += c
        ok(c)
    }
    delete("me/cards/{id}") {
        val u = me(); val c = u.cards.firstOrNull { it.id == arg() } ?: notFound("کارت")
        u.cards.remove(c)
        if (c.isPrimaryWithdrawal && u.cards.isNotEmpty()) u.cards[0] = u.cards[0].copy(isPrimaryWithdrawal = true)
        done()
    }
    post("me/cards/{id}/primary") {
        val u = me(); if (u.cards.none { it.id == arg() }) notFound("کارت")
        u.cards.replaceAll { it.copy(isPrimaryWithdrawal = it.id == arg()) }
        ok(u.cards.toList())
    }

    get("me/notifications") { ok(page(me().notes.toList(), q("cursor"), q("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20)) }
    post("me/notifications/read") {
        val ids = body<MarkReadBody>().ids; val u = me()
        u.notes.replaceAll { if (it.readAt == null && (ids == null || it.id in ids)) it.copy(readAt = st.ts()) else it }
        done()
    }

    get("me/saved-products") { ok(page(st.products.values.filter { me().id in it.saves }.map { st.card(it, me()) }, q("cursor"))) }

    post("media") {
        val type = req.getHeader("Content-Type")?.toMediaTypeOrNull() ?: invalid("فایل ارسال نشده است.", "file")
        val boundary = type.parameter("boundary") ?: invalid("فایل ارسال نشده است.", "file")
        var bytes: ByteArray? = null; var mime = "application/octet-stream"; var purpose: String? = null
        MultipartReader(req.body.clone(), boundary).use { r ->
            while (true) {
                val part = r.nextPart() ?: break
                val disp = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
                if (disp.contains("filename=") || name == "file") { bytes = part.body.readByteArray(); mime = part.headers["Content-Type"] ?: mime }
                else if (name == "purpose") purpose = part.body.readUtf8()
            }
        }
        val data = bytes?.takeIf { it.isNotEmpty() } ?: invalid("فایل خالی است.", "file")
        if (data.size > 10 * 1024 * 1024) fail(413, "TOO_LARGE", "حجم فایل بیش از ۱۰ مگابایت است.")
        val kind = MediaKind.entries.firstOrNull { it.name == purpose?.trim()?.uppercase() } ?: MediaKind.IMAGE
        val id = st.newId("media")
        val m = Media(id, st.baseUrl + "v1/media/$id", kind)
        st.media[id] = MediaE(m, mime, data, me().id)
        ok(m)
    }
    get("media/{id}", auth = false) {
        val m = st.media[arg()] ?: notFound("فایل")
        Out(200, "", m.type, m.bytes)
    }
}

fun luhn(pan: String) = pan.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
