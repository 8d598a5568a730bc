/*
 * Renders one ShipmentAttempt as composable content through a function of a composer and change
 * flags, with kind choosing among three layouts. Kind 0, and any kind other than 0 or 1, show the
 * attempt's createdAt through timestamp and, if a reporter is set, a role label in parentheses.
 * Those two differ only in styles, flags and group key. Kind 1 shows a fixed title and status
 * badge, followed by the carrier and, when present, the tracking code. Each variant either calls
 * composer.O() when the flag test passes or runs the shared setup sequence before its content.
 */
package app.dispute

import app.common.InfoRows
import app.ui.components.*
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.ShipmentAttempt
import app.ui.components.statusBadge

class ShipmentAttemptContent(
    val attempt: ShipmentAttempt,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = arg1 as S.q_2
                // Only flags whose low two bits equal 2, e.g. 2 or 6, reach composer.B(); with 0,
                // 1 or 3 the body always runs. The same test guards every kind.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = A.i_2.h(4)
                    val modifier = e0.l_2.a
                    val measurePolicy = A.o0_2.b(arrangement, e0.b_2.m, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, modifier)
                    val constructor = C0.j_2.b
                    // Every kind runs this setup in the same order: Y, then l(constructor) when
                    // composer.O is true or h0 otherwise, then the measure policy, locals, key
                    // hash and materialized modifier through S.d_2.V and j_2.y.
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, measurePolicy)
                    S.d_2.V(C0.j_2.e, composer, locals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, materialized)
                    val attempt = this.attempt
                    timestamp(attempt.createdAt, null, false, false, 0L, null, composer, 0, 62)
                    // The U and p(false) pair around the reporter block runs whether or not
                    // reporter is null; a null reporter simply adds no text.
                    composer.U(-1952495504)
                    val reporter = attempt.reporter
                    if (reporter != null) {
                        // Ordinals 0, 1 and 2 map to three fixed labels, and any other ordinal
                        // throws NoWhenBranchMatchedException. The label is passed between "(" and
                        // ")" to S.m_2.r.
                        val roleLabel = when (reporter.ordinal) {
                            0 -> "\u062e\u0631\u06cc\u062f\u0627\u0631"
                            1 -> "\u0641\u0631\u0648\u0634\u0646\u062f\u0647"
                            2 -> "\u067e\u0644\u062a\u0641\u0631\u0645"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        P.Q0_2.b(
                            S.m_2.r("(", roleLabel, ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, TextStyles.bodyStyle, composer, 0, 0, 65534
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = arg1 as S.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 1 builds its modifier with c_2.d and 1.0f and its policy from A.i_2.g
                    // and e0.b_2.n, passing flag 54 instead of the 6 used by the other kinds.
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(e0.l_2.a, 1.0f)
                    val measurePolicy = A.o0_2.b(A.i_2.g, e0.b_2.n, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, rowModifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, measurePolicy)
                    S.d_2.V(C0.j_2.e, composer, locals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, materialized)
                    P.Q0_2.b(
                        "\u0627\u0631\u0633\u0627\u0644 \u0645\u0631\u062c\u0648\u0639\u06cc", null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle, composer, 6, 0,
                        65534
                    )
                    // The badge text is fixed, so every attempt shows the same label with
                    // StatusTone.Info whatever its data.
                    statusBadge(
                        "\u062b\u0628\u062a \u0634\u062f (\u0627\u0639\u0644\u0627\u0645 \u0634\u0645\u0627)",
                        null, StatusTone.Info, null, composer, 390, 10
                    )
                    // The carrier and tracking lines come after this p(true) call, unlike the
                    // title and badge, which sit between the setup and it.
                    composer.p(true)
                    val attempt = this.attempt
                    InfoRows.infoText(
                        0, 2, composer, null,
                        S.m_2.E("\u062d\u0645\u0644\u200c\u06a9\u0646\u0646\u062f\u0647: ", attempt.carrier)
                    )
                    val trackingCode = attempt.trackingCode
                    // A null trackingCode draws nothing; otherwise the fixed prefix and the code
                    // are joined with + and shown in captionStyle.
                    if (trackingCode != null) {
                        P.Q0_2.b(
                            "\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc: " + trackingCode, null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.captionStyle, composer,
                            0, 0, 65534
                        )
                    }
                }
                return Unit
            }
            else -> {
                val composer = arg1 as S.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = A.i_2.h(4)
                    val modifier = e0.l_2.a
                    val measurePolicy = A.o0_2.b(arrangement, e0.b_2.m, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, modifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, measurePolicy)
                    S.d_2.V(C0.j_2.e, composer, locals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, materialized)
                    val attempt = this.attempt
                    // Unlike kind 0, the sixth argument is bodyStyle and the mask is 30 rather
                    // than 62; the two masks differ only in bit 0x20.
                    timestamp(
                        attempt.createdAt, null, false, false, 0L, TextStyles.bodyStyle, composer, 0, 30
                    )
                    composer.U(815038710)
                    val reporter = attempt.reporter
                    if (reporter != null) {
                        val roleLabel = when (reporter.ordinal) {
                            0 -> "\u062e\u0631\u06cc\u062f\u0627\u0631"
                            1 -> "\u0641\u0631\u0648\u0634\u0646\u062f\u0647"
                            2 -> "\u067e\u0644\u062a\u0641\u0631\u0645"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Role labels here use captionStyle where kind 0 uses bodyStyle, and the
                        // group key passed to U also differs.
                        P.Q0_2.b(
                            S.m_2.r("(", roleLabel, ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, TextStyles.captionStyle, composer, 0, 0, 65534
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
