/*
 * Draws one of three dispute detail layouts chosen by kind. Kind 0 shows a row with the reason
 * badge and creation date, then the description and a buyer-evidence column. Kind 1 shows an order
 * row with thumbnail, title, link, channel and buyer name. Any other value shows the same reason,
 * date, description and evidence content as 0, but with EvidenceComposables' badge icon and
 * EvidenceUi's attachment list, and with no separate evidence column. Each container is set up by
 * the same sequence of composer calls, and every setter is applied in the same order.
 */
package app.dispute

import app.evidence.EvidenceComposables
import app.evidence.EvidenceUi
import app.ui.components.ColorPalette
import app.ui.components.*
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.widgets.Widgets
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.OrderSummary

/**
 * kind is read only in invoke's when, so every value other than 0 and 1 takes the last branch.
 */
class DisputeSection(
    val detail: DisputeDetail,
    val palette: ColorPalette,
    val kind: Int
) : M2.f_2<A.A_2, S.q_2, Int, z2.z_2> {

    override fun invoke(scope: A.A_2, composer: S.q_2, changed: Int): z2.z_2 {
        // Recomposition may be skipped when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
            return z2.z_2.a
        }
        when (kind) {
            0 -> {
                val modifier = e0.l_2.a
                // Row: reason badge and creation date
                val rowPolicy = A.o0_2.b(A.i_2.h(8), e0.b_2.n, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = e0.a_2.d(composer, modifier)
                // nodeFactory and the four setters fetched below are reused for the nested column
                // in this branch, so both containers are set up from the same values.
                val nodeFactory = C0.j_2.b
                composer.Y()
                // Exactly one of composer.l(nodeFactory) or composer.h0() runs per container,
                // chosen by composer.O. Every container below repeats the same choice.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setPolicy = C0.j_2.f
                // Setters are applied in a fixed order: policy, locals, hash, modifier. A new
                // container added here should keep that order.
                S.d_2.V(setPolicy, composer, rowPolicy)
                val setLocals = C0.j_2.e
                S.d_2.V(setLocals, composer, rowLocals)
                val setHash = C0.j_2.g
                // The hash step is skipped only when composer.O is false and composer.K() already
                // equals rowHash. Otherwise j_2.y receives rowHash and setHash.
                if (composer.O || composer.K() != rowHash) {
                    kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                }
                val setModifier = C0.j_2.d
                S.d_2.V(setModifier, composer, rowModifier)
                // A reason missing from disputeReasons yields null, which becomes an empty badge
                // label, as in the last branch.
                val reasonLabel = (EmptyStateLambdas.disputeReasons as Map<*, *>)[detail.reason] as String?
                statusBadge(reasonLabel ?: "", null, StatusTone.Warning, DisputeComposables.badgeIcon, composer, 3456, 2)
                // The label is a fixed prefix joined to
                // TimeFormatter.formatDate(detail.createdAt). The last branch builds it the same
                // way.
                val createdAt = "ثبت\u200cشده: " + TimeFormatter.formatDate(detail.createdAt)
                val subtitleStyle = TextStyles.subtitleStyle
                // Only subtitleStyle and palette.textSecondary vary in this call. The same call is
                // repeated inline for each later secondary label rather than reusing
                // secondaryStyle.
                val secondaryStyle = L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                        16777214)
                P.Q0_2.b(createdAt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondaryStyle, composer,
                        0, 0, 65534)
                // This is the first of the two composer.p(true) calls in this branch, one after
                // each container's content; the description follows it.
                composer.p(true)
                P.Q0_2.b(detail.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.headlineStyle, composer, 0, 0, 65534)
                // Column: buyer evidence
                val columnPolicy = A.w_2.a(A.i_2.h(6), e0.b_2.p, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = e0.a_2.d(composer, modifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                S.d_2.V(setPolicy, composer, columnPolicy)
                S.d_2.V(setLocals, composer, columnLocals)
                if (composer.O || composer.K() != columnHash) {
                    kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
                }
                S.d_2.V(setModifier, composer, columnModifier)
                P.Q0_2.b("مدارک خریدار", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 6, 0, 65534)
                // This branch uses DisputeUiKt.showAttachments, while the last branch uses
                // EvidenceUi.showAttachments for the same list.
                DisputeUiKt.showAttachments(detail.attachments, composer, 0)
                composer.p(true)
                // The non-removable-evidence notice comes after the second composer.p(true),
                // outside the evidence column's content.
                P.Q0_2.b("مدارک پس از ثبت پرونده قابل حذف نیست.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 6, 0, 65534)
            }
            1 -> {
                val modifier = e0.l_2.a
                // Row: order thumbnail and order details
                val rowPolicy = A.o0_2.b(A.i_2.h(12), e0.b_2.n, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = e0.a_2.d(composer, modifier)
                val nodeFactory = C0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setPolicy = C0.j_2.f
                S.d_2.V(setPolicy, composer, rowPolicy)
                val setLocals = C0.j_2.e
                S.d_2.V(setLocals, composer, rowLocals)
                val setHash = C0.j_2.g
                if (composer.O || composer.K() != rowHash) {
                    kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                }
                val setModifier = C0.j_2.d
                S.d_2.V(setModifier, composer, rowModifier)
                val rowScope = A.s0_2.a
                // The thumbnail call takes 72, 48 and 4 positionally before composer;
                // detail.order.item.thumbnail is passed last.
                Widgets.showStatusCard(72, 48, 4, composer, null, detail.order.item.thumbnail)
                // weightedModifier, built from rowScope with 1.0f and true, is applied only to the
                // column below. The inner meta row uses the plain modifier instead.
                val weightedModifier = rowScope.a(1.0f, true)
                // Column: order title and meta information
                val columnPolicy = A.w_2.a(A.i_2.h(2), e0.b_2.p, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = e0.a_2.d(composer, weightedModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                S.d_2.V(setPolicy, composer, columnPolicy)
                S.d_2.V(setLocals, composer, columnLocals)
                if (composer.O || composer.K() != columnHash) {
                    kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
                }
                S.d_2.V(setModifier, composer, columnModifier)
                // order is read once, so title, link, channel and buyer name all come from the
                // same OrderSummary.
                val order: OrderSummary = detail.order
                P.Q0_2.b(order.item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.badgeStyle, composer, 0, 0, 65534)
                // Inner row: order link and channel
                val metaPolicy = A.o0_2.b(A.i_2.h(4), e0.b_2.m, composer, 6)
                val metaHash = composer.P
                val metaLocals = composer.m()
                val metaModifier = e0.a_2.d(composer, modifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                S.d_2.V(setPolicy, composer, metaPolicy)
                S.d_2.V(setLocals, composer, metaLocals)
                if (composer.O || composer.K() != metaHash) {
                    kotlin.jvm.internal.j_2.y(metaHash, composer, metaHash, setHash)
                }
                S.d_2.V(setModifier, composer, metaModifier)
                val subtitleStyle = TextStyles.subtitleStyle
                P.Q0_2.b("سفارش", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 6, 0, 65534)
                Widgets.showLink(order.link, null, true, subtitleStyle, composer, 384, 2)
                val orderChannel = order.channel
                // A null channel falls back to the direct-message label after the separator. For
                // example, channel "web" gives "· web", and null gives "· " plus the fallback.
                P.Q0_2.b("· " + (orderChannel ?: "پیام مستقیم"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null,
                        L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534)
                // This branch opens three containers and makes three composer.p(true) calls: this
                // one after the channel label, then two after the buyer name.
                composer.p(true)
                // The buyer's name is passed to priceText as its text argument, with the remaining
                // options left at the values shown.
                priceText(order.buyerName, null, false, false, 0L, null, composer, 0, 62)
                composer.p(true)
                composer.p(true)
            }
            else -> {
                val modifier = e0.l_2.a
                // Row: reason badge and creation date
                val rowPolicy = A.o0_2.b(A.i_2.h(8), e0.b_2.n, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = e0.a_2.d(composer, modifier)
                val nodeFactory = C0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                // Unlike the first two branches, the setters are passed inline rather than held in
                // locals. Only setHash is kept, because the hash check needs it.
                S.d_2.V(C0.j_2.f, composer, rowPolicy)
                S.d_2.V(C0.j_2.e, composer, rowLocals)
                val setHash = C0.j_2.g
                if (composer.O || composer.K() != rowHash) {
                    kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                }
                S.d_2.V(C0.j_2.d, composer, rowModifier)
                val reasonLabel = (EmptyStateLambdas.disputeReasons as Map<*, *>)[detail.reason] as String?
                statusBadge(reasonLabel ?: "", null, StatusTone.Warning, EvidenceComposables.badgeIcon, composer, 3456, 2)
                val createdAt = "ثبت\u200cشده: " + TimeFormatter.formatDate(detail.createdAt)
                val subtitleStyle = TextStyles.subtitleStyle
                val secondaryStyle = L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                        16777214)
                P.Q0_2.b(createdAt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondaryStyle, composer,
                        0, 0, 65534)
                composer.p(true)
                P.Q0_2.b(detail.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.headlineStyle, composer, 0, 0, 65534)
                // In this branch the evidence heading, attachments and notice follow the
                // description directly, with no column setup of their own.
                P.Q0_2.b("مدارک خریدار", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 6, 0, 65534)
                EvidenceUi.showAttachments(detail.attachments, composer, 0)
                P.Q0_2.b("مدارک پس از ثبت پرونده قابل حذف نیست.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        L0.H_2.a(subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 6, 0, 65534)
            }
        }
        // Both the skip path and every branch return z2.z_2.a.
        return z2.z_2.a
    }
}
