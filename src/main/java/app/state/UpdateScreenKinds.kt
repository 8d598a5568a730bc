/*
 * Draws four kinds of an UpdateScreenContent through a composer passed in as Any?: kind 1 is a
 * column of up to three strings, kind 2 is a shipment attempt's summary, kind 3 shows each
 * attachment as an image or a link, and every other kind is a retry button. Each branch reads the
 * receiver's config, data, arg and extra fields, whose types differ by kind, and casts them as it
 * uses them. UpdateScreenContentKinds shows which type each constructor puts in which field for
 * kinds 4 and 2. Every composer.U key is paired with a later composer.p(false), and every
 * composer.Y() is paired with a later composer.p(true).
 */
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

// Kinds 1-4 of UpdateScreenContent (moved out of UpdateScreenContent.kt, held out): nothing
// constructs UpdateScreenContent with these kinds (only the update card, kind 0, is shown), and
// kinds 2, 3 and the retry button need names defined nowhere (ui.Labels, ui.Components,
// shipment.InfoText, PreviewImageAction, OpenAction, RetryAction, ScreenModel, BadgeSpec); all call
// composables (Text, TextStyle.copy, AsyncImage) through an explicit composer on shrunk names.
private fun UpdateScreenContent.kinds(rawComposer: Any?, rawChanged: Any?) {
        // modifier is the base every branch builds on. empty is the value that, when composer.K()
        // returns it, makes a branch build and store a new action instead of reusing the stored
        // one.
        val modifier = l_2.a
        val empty = S.l_2.a
        // Kinds 1, 2 and 3 have their own branches; any other value, 4 included, falls to the
        // retry button.
        when (this.kind) {
            1 -> {
                val composer = rawComposer as q_2
                // Content is skipped, with composer.O() called instead, only when the low two bits
                // of rawChanged are 2 and composer.B() returns true. For rawChanged 6, 6 and 3 =
                // 2, so B() decides; for 7, 7 and 3 = 3, so the column is always emitted. The same
                // test opens every branch.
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
                    // Everything from composer.Y() to the composer.p(true) at 352 belongs to the
                    // column. composer.l(factory) runs when composer.O is true and composer.h0()
                    // runs otherwise. Kind 2 repeats this sequence for its header row and its cost
                    // row.
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(j_2.f, composer, measurePolicy)
                    S.d_2.V(j_2.e, composer, locals)
                    val setKeyHash = j_2.g
                    // The key hash is written through j_2.g when composer.O is true or when
                    // composer.K() returns something other than keyHash, so an unchanged hash is
                    // not written again.
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(j_2.d, composer, materialized)
                    val smallStyle = TextStyles.subtitleStyle
                    // config must hold a ColorPalette in kind 1; its textSecondary is applied to
                    // the first string and to the optional note, while the second string keeps
                    // bodyStyle as it is.
                    val colors = config as ColorPalette
                    val firstStyle = H_2.a(
                        smallStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                        16777214
                    )
                    // data and arg must both be Strings; a failing cast throws ClassCastException
                    // before the first string is passed on.
                    Q0_2.b(
                        data as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        firstStyle, composer, 0, 0, 65534
                    )
                    val secondStyle = TextStyles.bodyStyle
                    Q0_2.b(
                        arg as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        secondStyle, composer, 0, 1572864, 65534
                    )
                    // This key and the composer.p(false) at 351 run whether extra is null or not,
                    // so the pair stays matched in both cases.
                    composer.U(712863405)
                    // extra may be null or a String; null leaves out the third line.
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
            // Kind 2 summarises the ShipmentAttempt in data in a fixed order: a header row with an
            // optional badge, carrier, optional tracking code, the extra lines in arg, failure
            // reason, extra cost, and confirmation source.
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
                    // The header joins the attempt number, converted by toPersianDigits, and the
                    // status label that Labels.attemptStatusLabels gives for attempt.status.
                    val header = "\u062a\u0644\u0627\u0634 " + toPersianDigits(attempt.number) + " \u00b7 " +
                        (Labels.attemptStatusLabels as Map<*, *>)[attempt.status].toString()
                    val headerStyle = TextStyles.overlineStyle
                    Q0_2.b(
                        header, rowScope.a(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headerStyle, composer, 0, 0, 65532
                    )
                    composer.U(-1806897862)
                    // The badge appears only when extra holds a BadgeSpec; its label and tone go
                    // to Components.badge.
                    val badge = extra as BadgeSpec?
                    if (badge != null) {
                        val tone = badge.tone
                        Components.badge(badge.label, null, tone, null, composer, 0, 10)
                    }
                    composer.p(false)
                    // Pairs with the composer.Y() at 368, so the lines that follow sit outside the
                    // header row.
                    composer.p(true)
                    val carrier = attempt.carrier
                    // A carrier equal to the string manual is replaced by a fixed label; any other
                    // carrier value is shown as given after the prefix.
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
                    // A null trackingCode adds no line, but the U/p(false) pair around this check
                    // still runs.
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
                    // arg must be a list of z2.j_2 entries. Each entry gets its own U/p(false)
                    // pair and adds an infoLine only when its e field is non-null, so an entry
                    // with a null e is dropped.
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
                    // Failure details appear only when failureReason is non-null. failureNote,
                    // when present, is appended after a dash, so a reason with a null note ends at
                    // the reason label. The line takes the palette's error colour, which again
                    // needs config to be a ColorPalette.
                    if (reason != null) {
                        val reasonLabel = (Labels.failureReasonLabels as Map<*, *>)[reason]
                        val failureNote = attempt.failureNote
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
                    // Only a positive extraCost produces the cost row. For example, extraCost 0
                    // skips straight to the composer.p(false) at 492, and no row is opened.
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
                        // The amount goes to Components.priceText with the same costStyle as the
                        // label before it, so both parts of the row match.
                        Components.priceText(extraCost, null, false, false, 0L, costStyle, composer, 0, 30)
                        composer.U(-1806873916)
                        val payer = attempt.extraCostPayer
                        if (payer != null) {
                            // The payer is chosen by ordinal: 0, 1 and 2 each map to their own
                            // label, and any other ordinal throws H3.r_2().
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
                        // Pairs with the composer.Y() at 455 and closes the cost row before the
                        // key opened at 447 is ended.
                        composer.p(true)
                    }
                    composer.p(false)
                    val source = attempt.confirmationSource
                    // A null confirmationSource, or one with no entry in
                    // Labels.confirmationSourceLabels, falls back to a fixed text, so the source
                    // line is shown for every attempt.
                    val sourceLabel =
                        (if (source == null) null else (Labels.confirmationSourceLabels as Map<*, *>)[source] as String?)
                            ?: "\u0647\u0646\u0648\u0632 \u062a\u0623\u06cc\u06cc\u062f\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                    InfoText.infoLine(0, 2, composer, null, "\u0645\u0646\u0628\u0639 \u062a\u0623\u06cc\u06cc\u062f: " + sourceLabel)
                }
            }
            // data must be a List of Attachment; items are drawn in list order, and an empty list
            // draws nothing.
            3 -> {
                val composer = rawComposer as q_2
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    for (attachment in data as List<Attachment>) {
                        val type = attachment.type
                        val imageType = AttachmentType.IMAGE
                        // config is cast to ColorPalette once per attachment; its border and
                        // primary colours are used by the image and link styles below.
                        val colors = config as ColorPalette
                        if (type == imageType) {
                            composer.U(1864201533)
                            val contentScale = A0.i_2.a
                            val sizeModifier = androidx.compose.foundation.layout.c_2.k(modifier, 84f)
                            val shape = AppShapes.small
                            // imageModifier combines the 84f sizeModifier, AppShapes.small and
                            // colors.border at 1f, and uses the same shape in both places.
                            val imageModifier = b0.a_2.q(b0.c_2.m0(sizeModifier, shape), 1f, colors.border, shape)
                            val indication = A.z_2.q(0, composer, -216951985)
                            val previewChanged = composer.h(attachment)
                            var onPreview = composer.K()
                            // A new PreviewImageAction is built and stored with composer.e0 only
                            // when composer.h(attachment) reports a change or composer.K() returns
                            // empty; otherwise the stored action is reused. extra must be a Z_2 in
                            // kind 3.
                            if (previewChanged || onPreview == empty) {
                                onPreview = PreviewImageAction(attachment, extra as Z_2<*>)
                                composer.e0(onPreview)
                            }
                            composer.p(false)
                            val clickableModifier = androidx.compose.foundation.a_2.e(
                                imageModifier, false, null, indication, onPreview as M2.a_2<z_2>, 3
                            )
                            // attachment.url is the first argument, followed by a fixed
                            // description string and the clickable modifier that runs onPreview.
                            N1.r_2.b(
                                attachment.url, "\u0645\u062f\u0631\u06a9 \u067e\u06cc\u0648\u0633\u062a",
                                clickableModifier, contentScale, null, composer, 1572912, 4024
                            )
                            composer.p(false)
                            // continue skips the link code below, so an image attachment never
                            // also gets a link.
                            continue
                        }
                        composer.U(1864464010)
                        val voiceType = AttachmentType.VOICE
                        // VOICE gets the first label; every other non-image type gets the second.
                        val label = if (attachment.type == voiceType) "\u067e\u06cc\u0627\u0645 \u0635\u0648\u062a\u06cc"
                        else "\u0648\u06cc\u062f\u06cc\u0648"
                        val linkStyle = H_2.a(
                            TextStyles.subtitleStyle, colors.primary, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214
                        )
                        val linkIndication = A.z_2.q(0, composer, -216944183)
                        val handler = arg as D0.s0_2
                        // or evaluates both sides, so composer.h runs on the handler and on the
                        // attachment every time. The OpenAction is rebuilt when either one changes
                        // or nothing usable is stored.
                        val openChanged = composer.h(handler) or composer.h(attachment)
                        var onOpen = composer.K()
                        if (openChanged || onOpen == empty) {
                            onOpen = OpenAction(handler, attachment, 5)
                            composer.e0(onOpen)
                        }
                        composer.p(false)
                        // The link string is made clickable with onOpen and then padded by 8f, and
                        // it is styled with the palette's primary colour.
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
                    // In this branch extra holds the loading state and data holds the error state.
                    // hasError is true when the error state's value is a non-null String.
                    val loadingState = extra as S.W0_2<*>
                    val loading = loadingState.getValue() as Boolean
                    val errorState = data as Z_2<*>
                    val hasError = (errorState.getValue() as String?) != null
                    composer.U(-950067765)
                    val model = config as ScreenModel
                    val modelChanged = composer.h(model)
                    var onRetry = composer.K()
                    // RetryAction is rebuilt only when composer.h(model) reports a change or
                    // composer.K() returns empty. It also captures the error, loading and arg
                    // states, and changes to those alone do not rebuild it.
                    if (modelChanged || onRetry == empty) {
                        onRetry = RetryAction(model, errorState, loadingState, arg as Z_2<*>, 6)
                        composer.e0(onRetry)
                    }
                    composer.p(false)
                    // loading and hasError are read fresh from their states on each run of this
                    // branch and passed to AppButton alongside the stored onRetry.
                    AppButton(
                        "\u0628\u0631\u0631\u0633\u06cc \u062f\u0648\u0628\u0627\u0631\u0647", onRetry as M2.a_2<z_2>,
                        null, variant, size, false, loading, hasError, null, composer, 27654, 292
                    )
                }
            }
        }
}

// The typed constructors of kinds 4 and 2, from the class body.
private class UpdateScreenContentKinds {
    /**
     * Holds the five fields that the branches of kinds above read. Each constructor fixes kind and
     * fills the other fields with the types that kind's branch casts them to.
     */
    val kind: Int
    val config: Any?
    val extra: Any?
    val data: Any?
    val arg: Any?

    constructor(config: ScreenModel, extra: Z_2<*>, data: Z_2<*>, arg: Z_2<*>) {
        kind = 4
        this.config = config
        this.extra = extra
        this.data = data
        this.arg = arg
    }

    /**
     * Kind 2: data is the ShipmentAttempt, arg is the list of label/value entries, extra is the
     * optional badge, and config is the palette that supplies the secondary and error colours.
     */
    constructor(data: ShipmentAttempt, arg: List<*>, extra: BadgeSpec?, config: ColorPalette) {
        kind = 2
        this.data = data
        this.arg = arg
        this.extra = extra
        this.config = config
    }
}
