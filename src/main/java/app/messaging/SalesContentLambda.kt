/*
 * Renders several small seller-screen pieces with Compose: a no-results line, a loading row, a
 * live-session summary, feature lists, an expandable FAQ and an empty-conversation caption. One
 * instance stands for one of them: invoke receives the scope, the Composer and the changed flags,
 * and index picks the private method that runs. Every branch reads colors from the shared state,
 * mostly state.surfaceTop, and it can skip its work when the composer is skipping and its flag
 * test passes. The methods that build layouts open a reusable node, set the measure policy,
 * locals, key hash and modifier in that order, then emit the children and close the node.
 */
package app.messaging

import androidx.compose.foundation.layout.c_2
import app.dispute.ui.VerifiedUserIcon
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import app.ui.util.toPersianDigits
import app.product.form.ToggleAction
import components.FeatureRows
import app.ui.util.TimeFormatter
import faq.FaqEntries
import filled.AutoAwesomeIcon
import graphics.Colors
import graphics.SolidBrush
import icons.RestrictionIcon
import icons.SettlementIcon
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.foundation.layout.ColumnScope
import layout.LayoutHelpers
import layout.RowPolicies
import layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyItemScope
import material.ProgressIndicators
import material.Texts
import node.NodeUpdaters
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.PathBuilder
import runtime.RuntimeToken
import shop.besarfeh.core.network.model.AnalyticsSession
import symbols.LimitedAccessIcon
import androidx.compose.ui.text.TextStyle
import app.ui.components.TextStyles
import theme.SellerConversationUiState
import theme.SessionLabels
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import widgets.StatRows

/** Content lambdas of the seller screens; [index] picks the one that runs. */
class SalesContentLambda(
    val state: SellerConversationUiState,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Each argument is cast to the type its branch expects, so a caller must pass the scope type
     * that matches index; a mismatch throws ClassCastException. p2 may be any Number and is
     * truncated with toInt. Indexes 0 to 5 map one to one to the methods below, and any other
     * value, negative ones included, falls to noMessagesInvoke.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any = when (index) {
        0 -> threadInvoke(p0 as LazyItemScope, p1 as Composer, (p2 as Number).toInt())
        1 -> pollInvoke(p0 as LazyItemScope, p1 as Composer, (p2 as Number).toInt())
        2 -> sessionInvoke(p0 as AnalyticsSession, p1 as Composer, (p2 as Number).toInt())
        3 -> auctionInvoke(p0 as ColumnScope, p1 as Composer, (p2 as Number).toInt())
        4 -> liveInvoke(p0 as ColumnScope, p1 as Composer, (p2 as Number).toInt())
        // Index 5 renders the FAQ list; indexes 3 and 4 also receive a ColumnScope and render
        // feature rows.
        5 -> faqInvoke(p0 as ColumnScope, p1 as Composer, (p2 as Number).toInt())
        else -> noMessagesInvoke(p0 as LazyItemScope, p1 as Composer, (p2 as Number).toInt())
    }

    /**
     * Despite its name, this branch shows only a full-width "no result found" line, padded by 24
     * and colored with state.surfaceTop.
     */
    private fun threadInvoke(it: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked flags equal 16 and the composer reports it can skip, nothing is emitted
        // and the group is skipped to its end; otherwise the content is rebuilt from the current
        // state.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The body style is copied with state.surfaceTop, so the text follows the state's
            // colors rather than the theme default.
            val style = TextStyle.copy(TextStyles.bodyStyle, state.surfaceTop, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                16777214)
            Texts.text(
                "نتیجه\u200cای پیدا نشد.",
                androidx.compose.foundation.layout.a_2.e(c_2.d(EmptyModifier.INSTANCE, 1.0f), 24f),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                54, 0, 65532,
            )
        }
    }

    /**
     * Emits a centered row holding a small circular progress indicator and a "loading previous
     * messages" caption, both tinted with state.surfaceTop.
     */
    private fun pollInvoke(it: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The row fills the full width and is padded by 12 around it.
            val modifier = androidx.compose.foundation.layout.a_2.e(c_2.d(EmptyModifier.INSTANCE, 1.0f), 12f)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
            val keyHash = composer.compositeKeyHash
            val locals = composer.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = NodeUpdaters.nodeFactory
            // A node is created only while the composer is inserting; on recomposition the
            // existing node is reused, so the setters below write to the same layout node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy, locals and modifier are each written with setNodeValue, which
            // applies to the node opened just above and must therefore come after
            // startReusableNode.
            ComposeRuntime.setNodeValue(NodeUpdaters.setMeasurePolicy, composer, rowPolicy)
            ComposeRuntime.setNodeValue(NodeUpdaters.setLocals, composer, locals)
            val setKeyHash = NodeUpdaters.setCompositeKeyHash
            // Store the composite key hash on the node when it is new or changed.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.setNodeValue(NodeUpdaters.setModifier, composer, materialized)
            // The indicator is 16 in size with a stroke width of 2, and the leading spaces in the
            // text keep a gap after it.
            ProgressIndicators.circular(c_2.k(EmptyModifier.INSTANCE, 16f), state.surfaceTop, 2f, 0L, 0, composer, 390, 24)
            Texts.text(
                "  در حال بارگذاری پیام\u200cهای قبلی…",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(TextStyles.captionStyle, state.surfaceTop, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                    16777214),
                composer, 6, 0, 65534,
            )
            // Closes the row node opened by startReusableNode; without it the composer's group
            // structure would not be balanced.
            composer.end(true)
        }
    }

    /**
     * Renders one AnalyticsSession as a column: the title, a caption line with start time, type
     * label and duration, then five labeled statistic rows.
     */
    private fun sessionInvoke(session: AnalyticsSession, composer: Composer, changed: Int) {
        // Mark the session argument as changed or unchanged when the caller left it undecided.
        var dirty = changed
        // Only when the caller has set neither bit of 6 does the method ask the composer itself;
        // bit 8 selects changedInstance over changed. For example, with changed 16 and an
        // unchanged session, dirty becomes 16 or 2, which is 18.
        if ((changed and 6) == 0) {
            val sessionChanged = if ((changed and 8) == 0) composer.changed(session) else composer.changedInstance(session)
            dirty = changed or (if (sessionChanged) 4 else 2)
        }
        // With dirty 18, masking with 0x13 gives 18, so a skipping composer skips the whole
        // column; a changed session gives dirty 20, masked to 20, and the column is rebuilt.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = c_2.d(EmptyModifier.INSTANCE, 1.0f)
            // Children are spaced 6 apart and aligned to the start edge, and the column fills the
            // full width.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(6f), Alignments.start, composer, 6)
            val keyHash = composer.compositeKeyHash
            val locals = composer.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = NodeUpdaters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(NodeUpdaters.setMeasurePolicy, composer, columnPolicy)
            ComposeRuntime.setNodeValue(NodeUpdaters.setLocals, composer, locals)
            val setKeyHash = NodeUpdaters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.setNodeValue(NodeUpdaters.setModifier, composer, materialized)
            val titleStyle = TextStyles.titleStyle
            Texts.text(session.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 0, 0, 65534)
            // The start time goes through TimeFormatter, while the duration is turned into Persian
            // digits before the minute word is appended.
            val startedAt = TimeFormatter.format(session.startedAt)
            // The type label is looked up by session.typeKey; a missing key gives null, which the
            // template below turns into an empty segment between the separators.
            val label = (SessionLabels.labels as Map<*, *>)[session.typeKey] as String?
            Texts.text(
                "$startedAt · ${label ?: ""} · ${toPersianDigits(session.durationMinutes)} دقیقه",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(TextStyles.captionStyle, state.surfaceTop, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                    16777214),
                composer, 0, 0, 65534,
            )
            // The viewer, offer and sale counts are shown with digit separators, and the five rows
            // appear in this fixed order.
            StatRows.statRow("بینندگان یکتا", formatWithSeparators(session.uniqueViewers), composer, 6)
            StatRows.statRow("اوج همزمان", formatWithSeparators(session.peakViewers), composer, 6)
            StatRows.statRow("پیشنهاد / درخواست", formatWithSeparators(session.offerCount), composer, 6)
            StatRows.statRow("فروش موفق", formatWithSeparators(session.successfulSales), composer, 6)
            // Sales value is formatted by formatAmount with its flag set to true, unlike the
            // counts above.
            StatRows.statRow("ارزش فروش", formatAmount(session.salesValue, true), composer, 6)
            composer.end(true)
        }
    }

    /**
     * Lists three selling features, each with an icon in state.accent: live selling formats,
     * verified buyers paying through the wallet, and settlement to the seller's bank account.
     */
    private fun auctionInvoke(it: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Build the icon once and cache it.
            var autoAwesome = AutoAwesomeIcon.cached
            // The first call fills AutoAwesomeIcon.cached and later calls reuse that vector; the
            // drawing is three closed subpaths filled with Colors.defaultFill.
            if (autoAwesome == null) {
                val builder = ImageVectorBuilder("Filled.AutoAwesome", false)
                val fill = SolidBrush(Colors.defaultFill)
                val path = PathBuilder(2)
                path.moveTo(19.0f, 9.0f)
                path.lineToRelative(1.25f, -2.75f)
                path.lineTo(23.0f, 5.0f)
                path.lineToRelative(-2.75f, -1.25f)
                path.lineTo(19.0f, 1.0f)
                path.lineToRelative(-1.25f, 2.75f)
                path.lineTo(15.0f, 5.0f)
                path.lineToRelative(2.75f, 1.25f)
                path.lineTo(19.0f, 9.0f)
                path.close()
                path.moveTo(11.5f, 9.5f)
                path.lineTo(9.0f, 4.0f)
                path.lineTo(6.5f, 9.5f)
                path.lineTo(1.0f, 12.0f)
                path.lineToRelative(5.5f, 2.5f)
                path.lineTo(9.0f, 20.0f)
                path.lineToRelative(2.5f, -5.5f)
                path.lineTo(17.0f, 12.0f)
                path.lineToRelative(-5.5f, -2.5f)
                path.close()
                path.moveTo(19.0f, 15.0f)
                path.lineToRelative(-1.25f, 2.75f)
                path.lineTo(15.0f, 19.0f)
                path.lineToRelative(2.75f, 1.25f)
                path.lineTo(19.0f, 23.0f)
                path.lineToRelative(1.25f, -2.75f)
                path.lineTo(23.0f, 19.0f)
                path.lineToRelative(-2.75f, -1.25f)
                path.lineTo(19.0f, 15.0f)
                path.close()
                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                autoAwesome = builder.build()
                AutoAwesomeIcon.cached = autoAwesome
            }
            // The icon is passed to featureRow together with the accent color and the row text.
            FeatureRows.featureRow(autoAwesome, state.accent, "فروش زنده با دو قالب حراج زمان\u200cدار و تخفیف نفرات اول", composer, 384)
            // The same lazy pattern applies to VerifiedUserIcon.cached; its drawing is two closed
            // subpaths, the outline followed by the inner mark.
            var verifiedUser = VerifiedUserIcon.cached
            if (verifiedUser == null) {
                val builder = ImageVectorBuilder("Filled.VerifiedUser", false)
                val fill = SolidBrush(Colors.defaultFill)
                val path = PathBuilder(2)
                path.moveTo(12.0f, 1.0f)
                path.lineTo(3.0f, 5.0f)
                path.verticalLineToRelative(6.0f)
                path.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                path.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                path.lineTo(21.0f, 5.0f)
                path.lineToRelative(-9.0f, -4.0f)
                path.close()
                path.moveTo(10.0f, 17.0f)
                path.lineToRelative(-4.0f, -4.0f)
                path.lineToRelative(1.41f, -1.41f)
                path.lineTo(10.0f, 14.17f)
                path.lineToRelative(6.59f, -6.59f)
                path.lineTo(18.0f, 9.0f)
                path.lineToRelative(-8.0f, 8.0f)
                path.close()
                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                verifiedUser = builder.build()
                VerifiedUserIcon.cached = verifiedUser
            }
            FeatureRows.featureRow(verifiedUser, state.accent, "خریداران احراز هویت\u200cشده و پرداخت از طریق کیف پول پلتفرم", composer, 384)
            // The settlement icon comes from SettlementIcon.icon() instead of a vector built here.
            FeatureRows.featureRow(SettlementIcon.icon(), state.accent, "تسویه به حساب بانکی تأییدشده خودتان پس از تکمیل موفق سفارش", composer, 384)
        }
    }

    /**
     * Lists account restrictions: two rows with the restriction icon in state.warning for no live
     * selling and no withdrawals, then one accent row for limited dashboard access.
     */
    private fun liveInvoke(it: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            FeatureRows.featureRow(RestrictionIcon.icon(), state.warning, "امکان انتشار لایو و فروش وجود ندارد.", composer, 384)
            FeatureRows.featureRow(RestrictionIcon.icon(), state.warning, "امکان درخواست برداشت وجه وجود ندارد.", composer, 384)
            FeatureRows.featureRow(LimitedAccessIcon.icon(), state.accent, "می\u200cتوانید داشبورد محدود را ببینید و محصول آماده کنید.", composer, 384)
        }
    }

    /**
     * Shows every entry of FaqEntries.items as a tappable question row with a plus or minus
     * marker, shows the answer under it while it is expanded, and ends with a caption pointing to
     * order support.
     */
    private fun faqInvoke(it: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // This outer replace group wraps the whole loop, so the number of FAQ items may change
            // between compositions; it is closed after the loop.
            composer.startReplaceGroup(91729809)
            for ((itemQuestion, itemAnswer) in FaqEntries.items) {
                composer.startReplaceGroup(-1299786064)
                // Each item remembers its own MutableState that starts at false, and the
                // Composers.empty sentinel means nothing has been stored yet. Every iteration uses
                // the same group key, so the remembered state is matched by position in the list.
                var expandedSlot = composer.rememberedValue()
                val empty = Composers.empty
                if (expandedSlot === empty) {
                    expandedSlot = ComposeRuntime.mutableStateOf(false, RuntimeToken.structuralPolicy)
                    composer.updateRememberedValue(expandedSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val expanded = expandedSlot as MutableState<Boolean>
                composer.end(false)
                val itemModifier = c_2.d(EmptyModifier.INSTANCE, 1.0f)
                // The role comes from roleThenStartGroup, which also opens the group holding the
                // remembered ToggleAction; the end(false) after it closes that group.
                val role = LayoutHelpers.roleThenStartGroup(0, composer, -1299781538)
                var toggleSlot = composer.rememberedValue()
                if (toggleSlot === empty) {
                    toggleSlot = ToggleAction(expanded, 1)
                    composer.updateRememberedValue(toggleSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = toggleSlot as () -> Unit
                composer.end(false)
                // The remembered ToggleAction, built around expanded, is passed together with role
                // into the modifier that wraps the full-width item modifier, and the result then
                // gets padding of 4.
                val clickable = androidx.compose.foundation.a_2.e(itemModifier, false, null, role, onToggle, 3)
                val spacing = 4f
                val padded = androidx.compose.foundation.layout.a_2.g(clickable, 0.0f, spacing, 1)
                // The item column spaces its children by the same 4 used for the padding, and the
                // column uses the factory fetched here; the inner row reuses it.
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                val columnKeyHash = composer.compositeKeyHash
                val columnLocals = composer.currentLocals()
                val columnModifier = ComposedModifiers.materialize(composer, padded)
                val factory = NodeUpdaters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                ComposeRuntime.setNodeValue(setMeasurePolicy, composer, columnPolicy)
                val setLocals = NodeUpdaters.setLocals
                ComposeRuntime.setNodeValue(setLocals, composer, columnLocals)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeUpdaters.setModifier
                ComposeRuntime.setNodeValue(setModifier, composer, columnModifier)
                val centerVertically = Alignments.centerVertically
                // The question row is a second node nested in the column node; it gets its own key
                // hash, locals and an empty modifier.
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compositeKeyHash
                val rowLocals = composer.currentLocals()
                val rowModifier = ComposedModifiers.materialize(composer, EmptyModifier.INSTANCE)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(setMeasurePolicy, composer, rowPolicy)
                ComposeRuntime.setNodeValue(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    kotlin.jvm.internal.j_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(setModifier, composer, rowModifier)
                val rowScope = RowScopeInstance.INSTANCE
                val titleStyle = TextStyles.titleStyle
                // Through weight 1 the question takes all width left over after the marker, which
                // keeps the marker at the row's end.
                Texts.text(itemQuestion, rowScope.weight(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 0, 0, 65532)
                // The marker is a minus sign while expanded and a plus otherwise, and it is
                // colored with state.surfaceTop.
                Texts.text(
                    if (expanded.value) "\u2212" else "+",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(titleStyle, state.surfaceTop, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                        16777214),
                    composer, 0, 0, 65534,
                )
                composer.end(true)
                // The answer sits in its own replace group because it is emitted only while
                // expanded, so its slots can come and go without moving the slots of later items.
                composer.startReplaceGroup(2113534227)
                if (expanded.value) {
                    Texts.text(
                        itemAnswer,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copy(TextStyles.bodyStyle, state.surfaceTop, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null,
                            null, 16777214),
                        composer, 0, 0, 65534,
                    )
                }
                composer.end(false)
                // Closes the item column; the row was closed before the answer group, so the
                // answer is a child of the column and sits below the question row.
                composer.end(true)
            }
            composer.end(false)
            // The support caption comes once, after all items, outside the loop's group.
            Texts.text(
                "برای پیگیری یک سفارش، از پرونده یا گفتگوی همان سفارش در بخش «پیام\u200cها و اختلاف\u200cها» با پشتیبانی در ارتباط باشید.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(TextStyles.captionStyle, state.surfaceTop, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                    16777214),
                composer, 6, 0, 65534,
            )
        }
    }

    /**
     * Shows a single caption saying that no message has been sent yet, colored with
     * state.surfaceTop.
     */
    private fun noMessagesInvoke(it: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            Texts.text(
                "هنوز پیامی ارسال نشده است.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(TextStyles.captionStyle, state.surfaceTop, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                    16777214),
                composer, 6, 0, 65534,
            )
        }
    }
}
