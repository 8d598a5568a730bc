package app.state

import A.i_2
import A.o0_2
import A.s0_2
import A.w_2
import C0.j_2
import L0.H_2
import P.Q0_2
import S.Z_2
import S.m_2
import S.q_2
import actions.RetryAction
import android.content.Context
import app.ui.components.AppButton
import app.ui.util.toPersianDigits
import e0.l_2
import l0.O_2
import links.OpenAction
import shop.besarfeh.core.network.model.AttachmentType
import screen.ScreenModel
import shipment.InfoText
import shipment.PreviewImageAction
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.ShipmentAttempt
import app.ui.components.ColorPalette
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import ui.BadgeSpec
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import ui.Components
import ui.Labels
import z2.z_2

/**
 * Composable bodies for the update dialog, a text block, a shipment attempt,
 * a list of attachments and a retry button; [kind] selects which one runs.
 */
class UpdateScreenContent : M2.e_2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 is the update dialog, 1 a text block, 2 a shipment attempt,
     * 3 an attachment list, and any other value the retry button. The typed constructors fix 0, 2
     * and 4, so kinds 1 and 3 can only come through the general constructor.
     */
    @JvmField
    val kind: Int

    /**
     * The four slots are untyped, and each branch casts them to what its kind needs. A value of
     * the wrong type fails with ClassCastException on the first composition, not at construction.
     */
    @JvmField
    val config: Any?

    @JvmField
    val data: Any?

    @JvmField
    val arg: Any?

    @JvmField
    val extra: Any?

    constructor(config: ColorPalette, data: UpdateInfo, arg: Context, extra: Z_2<*>) {
        // Kind 0 expects UpdateInfo in data, a Context in arg and a Z_2 in extra, which is handed
        // to the later button's StateAction.
        kind = 0
        this.config = config
        this.data = data
        this.arg = arg
        this.extra = extra
    }

    /**
     * Kind 4 has no branch of its own and is handled by the else branch, the retry button.
     */
    constructor(config: ScreenModel, extra: Z_2<*>, data: Z_2<*>, arg: Z_2<*>) {
        kind = 4
        this.config = config
        this.extra = extra
        this.data = data
        this.arg = arg
    }

    /**
     * The caller chooses kind and must match that branch's casts. For example, kind 1 needs String
     * data and arg and a nullable String extra, and kind 3 needs a List<Attachment> data, a
     * D0.s0_2 arg and a Z_2 extra.
     */
    constructor(data: Any?, config: ColorPalette, arg: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.data = data
        this.config = config
        this.arg = arg
        this.extra = extra
    }

    /**
     * Kind 2 expects a List of z2.j_2 pairs in arg and an optional BadgeSpec in extra; a null
     * badge just leaves the badge out.
     */
    constructor(data: ShipmentAttempt, arg: List<*>, extra: BadgeSpec?, config: ColorPalette) {
        kind = 2
        this.data = data
        this.arg = arg
        this.extra = extra
        this.config = config
    }

    /**
     * Every kind returns the same z_2.a value. A kind's output is only what it emits into the
     * composer.
     */
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val modifier = l_2.a
        val empty = S.l_2.a
        val unit = z_2.a
        when (this.kind) {
            0 -> {
                val composer = rawComposer as q_2
                // When the low two bits of rawChanged equal 2 and composer.B() is true, only
                // composer.O() runs and nothing is emitted.
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val cardModifier = b0.c_2.m0(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.p(
                                androidx.compose.foundation.layout.a_2.g(modifier, 16f, 0.0f, 2), 0.0f, 400f, 1
                            ), 1.0f
                        ), AppShapes.large
                    )
                    val colors = config as ColorPalette
                    val paddedModifier = androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.a_2.b(cardModifier, colors.surface, O_2.a), 24f
                    )
                    val alignment = e0.b_2.q
                    val measurePolicy = w_2.a(i_2.h(12f), alignment, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, paddedModifier)
                    val factory = j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(j_2.f, composer, measurePolicy)
                    S.d_2.V(j_2.e, composer, locals)
                    val setKeyHash = j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(j_2.d, composer, materialized)
                    // forced decides the title, the body text, and whether the later button
                    // appears.
                    val info = data as UpdateInfo
                    val forced = info.forced
                    Q0_2.b(
                        if (forced) "\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0636\u0631\u0648\u0631\u06cc"
                        else "\u0646\u0633\u062e\u0647\u0654 \u062c\u062f\u06cc\u062f \u0622\u06a9\u0645\u0647 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        H_2.a(
                            TextStyles.linkStyle, 0L, 0L, null, null, null, 0L, null, null, 3, 0, 0L, null, null,
                            16744447
                        ), composer, 0, 0, 65534
                    )
                    // versionName goes through Digits.toPersianDigits in both the forced and the
                    // optional message.
                    val versionName = info.manifest.versionName
                    Q0_2.b(
                        if (forced) m_2.r(
                            "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u0654 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0647 \u0646\u0633\u062e\u0647\u0654 ",
                            toPersianDigits(versionName), " \u0628\u0647\u200c\u0631\u0648\u0632 \u06a9\u0646\u06cc\u062f."
                        ) else m_2.r(
                            "\u0646\u0633\u062e\u0647\u0654 ", toPersianDigits(versionName),
                            " \u0622\u0645\u0627\u062f\u0647\u0654 \u0646\u0635\u0628 \u0627\u0633\u062a."
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        H_2.a(
                            TextStyles.headlineStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 3, 0,
                            0L, null, null, 16744446
                        ), composer, 0, 0, 65534
                    )
                    // Each composer.U here is closed by a composer.p(false) before the next step,
                    // and that pairing must stay balanced on every path.
                    composer.U(290940767)
                    val context = arg as Context
                    // A new UpdateAction is built only when context or info is reported changed,
                    // or no value is stored yet. Otherwise the stored action is reused.
                    val updateChanged = composer.h(context) or composer.f(info)
                    var onUpdate = composer.K()
                    if (updateChanged || onUpdate == empty) {
                        onUpdate = UpdateAction(context, info, 0)
                        composer.e0(onUpdate)
                    }
                    composer.p(false)
                    AppButton(
                        "\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc", onUpdate as M2.a_2<z_2>,
                        null, null, null, true, false, false, null, composer, 196614, 476
                    )
                    val secondary = ButtonStyle.Secondary
                    composer.U(290943915)
                    // This is kept apart from onUpdate so each button keeps its own stored action.
                    // The last UpdateAction argument, 0 or 1, is what tells the two actions apart.
                    val browserChanged = composer.h(context) or composer.f(info)
                    var onBrowser = composer.K()
                    if (browserChanged || onBrowser == empty) {
                        onBrowser = UpdateAction(context, info, 1)
                        composer.e0(onBrowser)
                    }
                    composer.p(false)
                    AppButton(
                        "\u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0632 \u0645\u0631\u0648\u0631\u06af\u0631",
                        onBrowser as M2.a_2<z_2>, null, secondary, null, true, false, false, null, composer, 199686, 468
                    )
                    // This group opens whether or not forced is set, so the p(false) below closes
                    // it on both paths.
                    composer.U(290947658)
                    // A forced update offers no "later" option.
                    if (!forced) {
                        composer.U(290948649)
                        var onLater = composer.K()
                        // No input is compared here, so the first StateAction is kept even if a
                        // later composition passes a different extra.
                        if (onLater == empty) {
                            onLater = StateAction(extra as Z_2<*>, 0)
                            composer.e0(onLater)
                        }
                        composer.p(false)
                        AppButton(
                            "\u0628\u0639\u062f\u0627\u064b", onLater as M2.a_2<z_2>, null, ButtonStyle.Ghost, null,
                            false, false, false, null, composer, 3126, 500
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
            1 -> {
                val composer = rawComposer as q_2
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16f
                    )
                    val measurePolicy = w_2.a(i_2.h(4f), e0.b_2.p, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, columnModifier)
                    val factory = j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(j_2.f, composer, measurePolicy)
                    S.d_2.V(j_2.e, composer, locals)
                    val setKeyHash = j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(j_2.d, composer, materialized)
                    val smallStyle = TextStyles.subtitleStyle
                    val colors = config as ColorPalette
                    val firstStyle = H_2.a(
                        smallStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                        16777214
                    )
                    Q0_2.b(
                        data as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        firstStyle, composer, 0, 0, 65534
                    )
                    val secondStyle = TextStyles.bodyStyle
                    Q0_2.b(
                        arg as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        secondStyle, composer, 0, 1572864, 65534
                    )
                    composer.U(712863405)
                    // The third line is optional and is skipped entirely when extra is null.
                    val note = extra as String?
                    if (note != null) {
                        Q0_2.b(
                            note, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            H_2.a(
                                TextStyles.titleStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null,
                                0, 0, 0L, null, null, 16777214
                            ), composer, 0, 0, 65534
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
            2 -> {
                val composer = rawComposer as q_2
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val arrangement = i_2.g
                    val verticalAlignment = e0.b_2.n
                    val rowPolicy = o0_2.b(arrangement, verticalAlignment, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, rowModifier)
                    val factory = j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(j_2.f, composer, rowPolicy)
                    S.d_2.V(j_2.e, composer, locals)
                    val setKeyHash = j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(j_2.d, composer, materialized)
                    val rowScope = s0_2.a
                    val attempt = data as ShipmentAttempt
                    // The attempt number is converted with Digits.toPersianDigits and joined to
                    // the status label with " · ".
                    val header = "\u062a\u0644\u0627\u0634 " + toPersianDigits(attempt.number) + " \u00b7 " +
                        (Labels.attemptStatusLabels as Map<*, *>)[attempt.status].toString()
                    val headerStyle = TextStyles.overlineStyle
                    Q0_2.b(
                        header, rowScope.a(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headerStyle, composer, 0, 0, 65532
                    )
                    composer.U(-1806897862)
                    val badge = extra as BadgeSpec?
                    if (badge != null) {
                        val tone = badge.tone
                        Components.badge(badge.label, null, tone, null, composer, 0, 10)
                    }
                    composer.p(false)
                    // This p(true) pairs with the Y() that opened the row, so only the header and
                    // badge sit in the row. Everything below follows it.
                    composer.p(true)
                    // A carrier of exactly "manual" is replaced by fixed text, and any other
                    // carrier string is shown as given.
                    val carrier = attempt.carrier
                    InfoText.infoLine(
                        0, 2, composer, null,
                        m_2.E(
                            "\u062d\u0645\u0644\u200c\u06a9\u0646\u0646\u062f\u0647: ",
                            if (carrier == "manual") "\u062b\u0628\u062a \u062f\u0633\u062a\u06cc \u062a\u0648\u0633\u0637 \u0641\u0631\u0648\u0634\u0646\u062f\u0647"
                            else carrier
                        )
                    )
                    composer.U(-758305997)
                    val trackingCode = attempt.trackingCode
                    // The tracking line appears only for a non-null code, and the code is appended
                    // without digit conversion.
                    if (trackingCode != null) {
                        Q0_2.b(
                            "\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc \u062b\u0628\u062a\u200c\u0634\u062f\u0647: " + trackingCode,
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            H_2.a(
                                TextStyles.subtitleStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 3, 0L, null, null,
                                16711679
                            ), composer, 0, 0, 65534
                        )
                    }
                    composer.p(false)
                    composer.U(-758302274)
                    // Each pair's first element is the label and its second the value. A pair with
                    // a null value is skipped, but a null label is not checked.
                    for (entry in arg as List<z2.j_2<*, *>>) {
                        val label = entry.d as String?
                        val value = entry.e as String?
                        composer.U(-758301656)
                        if (value != null) {
                            InfoText.infoLine(0, 2, composer, null, m_2.F(label, ": ", value))
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                    composer.U(-758299724)
                    val reason = attempt.failureReason
                    if (reason != null) {
                        val reasonLabel = (Labels.failureReasonLabels as Map<*, *>)[reason]
                        val failureNote = attempt.failureNote
                        // The suffix is empty without a note. A note "x" gives the text after the
                        // reason label as " — x".
                        val suffix = if (failureNote == null) "" else " \u2014 " + failureNote
                        Q0_2.b(
                            "\u0639\u0644\u062a: " + reasonLabel + suffix, null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null,
                            H_2.a(
                                TextStyles.subtitleStyle, (config as ColorPalette).error, 0L, null, null, null, 0L, null,
                                null, 0, 0, 0L, null, null, 16777214
                            ), composer, 0, 0, 65534
                        )
                    }
                    composer.p(false)
                    composer.U(-758294807)
                    val extraCost = attempt.extraCost
                    // The cost row appears only for a positive extraCost, so zero or a negative
                    // amount hides it along with the payer.
                    if (extraCost > 0L) {
                        val costPolicy = o0_2.b(i_2.a, verticalAlignment, composer, 48)
                        val costKeyHash = composer.P
                        val costLocals = composer.m()
                        val costMaterialized = e0.a_2.d(composer, modifier)
                        val costFactory = j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(costFactory)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(j_2.f, composer, costPolicy)
                        S.d_2.V(j_2.e, composer, costLocals)
                        val setCostKeyHash = j_2.g
                        if (composer.O || composer.K() != costKeyHash) {
                            kotlin.jvm.internal.j_2.y(costKeyHash, composer, costKeyHash, setCostKeyHash)
                        }
                        S.d_2.V(j_2.d, composer, costMaterialized)
                        val costStyle = TextStyles.subtitleStyle
                        Q0_2.b(
                            "\u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0636\u0627\u0641\u06cc: ", null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, costStyle, composer, 6, 0, 65534
                        )
                        Components.priceText(extraCost, null, false, false, 0L, costStyle, composer, 0, 30)
                        composer.U(-1806873916)
                        val payer = attempt.extraCostPayer
                        if (payer != null) {
                            // Only the first three ordinals have a label, and any further ordinal
                            // throws H3.r_2.
                            val payerLabel = when (payer.ordinal) {
                                0 -> "\u062e\u0631\u06cc\u062f\u0627\u0631"
                                1 -> "\u0641\u0631\u0648\u0634\u0646\u062f\u0647"
                                2 -> "\u067e\u0644\u062a\u0641\u0631\u0645"
                                else -> throw H3.r_2()
                            }
                            Q0_2.b(
                                m_2.r(" (\u0628\u0631 \u0639\u0647\u062f\u0647\u0654 ", payerLabel, ")"), null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, costStyle, composer, 0, 0,
                                65534
                            )
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                    composer.p(false)
                    val source = attempt.confirmationSource
                    // A null confirmationSource and a source missing from the map both fall back
                    // to the same fixed text.
                    val sourceLabel =
                        (if (source == null) null else (Labels.confirmationSourceLabels as Map<*, *>)[source] as String?)
                            ?: "\u0647\u0646\u0648\u0632 \u062a\u0623\u06cc\u06cc\u062f\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                    InfoText.infoLine(0, 2, composer, null, "\u0645\u0646\u0628\u0639 \u062a\u0623\u06cc\u06cc\u062f: " + sourceLabel)
                }
            }
            3 -> {
                val composer = rawComposer as q_2
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Attachments are emitted in list order. Images become a clickable preview,
                    // and every other type becomes a clickable text link.
                    for (attachment in data as List<Attachment>) {
                        val type = attachment.type
                        val imageType = AttachmentType.IMAGE
                        val colors = config as ColorPalette
                        if (type == imageType) {
                            composer.U(1864201533)
                            val contentScale = A0.i_2.a
                            val sizeModifier = androidx.compose.foundation.layout.c_2.k(modifier, 84f)
                            val shape = AppShapes.small
                            val imageModifier = b0.a_2.q(b0.c_2.m0(sizeModifier, shape), 1f, colors.border, shape)
                            val indication = A.z_2.q(0, composer, -216951985)
                            // The preview action is rebuilt only when attachment is reported
                            // changed. extra is captured from the build that stored it.
                            val previewChanged = composer.h(attachment)
                            var onPreview = composer.K()
                            if (previewChanged || onPreview == empty) {
                                onPreview = PreviewImageAction(attachment, extra as Z_2<*>)
                                composer.e0(onPreview)
                            }
                            composer.p(false)
                            val clickableModifier = androidx.compose.foundation.a_2.e(
                                imageModifier, false, null, indication, onPreview as M2.a_2<z_2>, 3
                            )
                            N1.r_2.b(
                                attachment.url, "\u0645\u062f\u0631\u06a9 \u067e\u06cc\u0648\u0633\u062a",
                                clickableModifier, contentScale, null, composer, 1572912, 4024
                            )
                            composer.p(false)
                            // The image group was closed just above, so continue skips the link
                            // path without leaving a group open.
                            continue
                        }
                        composer.U(1864464010)
                        val voiceType = AttachmentType.VOICE
                        // Any type that is neither IMAGE nor VOICE, not just video, gets the
                        // second label.
                        val label = if (attachment.type == voiceType) "\u067e\u06cc\u0627\u0645 \u0635\u0648\u062a\u06cc"
                        else "\u0648\u06cc\u062f\u06cc\u0648"
                        val linkStyle = H_2.a(
                            TextStyles.subtitleStyle, colors.primary, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214
                        )
                        val linkIndication = A.z_2.q(0, composer, -216944183)
                        val handler = arg as D0.s0_2
                        // The open action is rebuilt when either the handler or the attachment is
                        // reported changed.
                        val openChanged = composer.h(handler) or composer.h(attachment)
                        var onOpen = composer.K()
                        if (openChanged || onOpen == empty) {
                            onOpen = OpenAction(handler, attachment, 5)
                            composer.e0(onOpen)
                        }
                        composer.p(false)
                        Q0_2.b(
                            label,
                            androidx.compose.foundation.layout.a_2.e(
                                androidx.compose.foundation.a_2.e(
                                    modifier, false, null, linkIndication, onOpen as M2.a_2<z_2>, 3
                                ), 8f
                            ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle,
                            composer, 0, 0, 65532
                        )
                        composer.p(false)
                    }
                }
            }
            else -> {
                val composer = rawComposer as q_2
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val size = ButtonSize.Sm
                    val variant = ButtonStyle.Secondary
                    val loadingState = extra as S.W0_2<*>
                    // Both state values are read on every composition, so the button's loading and
                    // error flags follow the current state.
                    val loading = loadingState.getValue() as Boolean
                    val errorState = data as Z_2<*>
                    val hasError = (errorState.getValue() as String?) != null
                    composer.U(-950067765)
                    val model = config as ScreenModel
                    val modelChanged = composer.h(model)
                    var onRetry = composer.K()
                    // Only model is compared. errorState, loadingState and arg stay as they were
                    // when the stored RetryAction was built.
                    if (modelChanged || onRetry == empty) {
                        onRetry = RetryAction(model, errorState, loadingState, arg as Z_2<*>, 6)
                        composer.e0(onRetry)
                    }
                    composer.p(false)
                    AppButton(
                        "\u0628\u0631\u0631\u0633\u06cc \u062f\u0648\u0628\u0627\u0631\u0647", onRetry as M2.a_2<z_2>,
                        null, variant, size, false, loading, hasError, null, composer, 27654, 292
                    )
                }
            }
        }
        // The same value is returned for every kind, including when a branch only calls
        // composer.O().
        return unit
    }
}
