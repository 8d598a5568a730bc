@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.content.Context
import app.ui.components.AppButton
import app.ui.util.runComposable
import app.ui.util.toPersianDigits
import app.ui.components.ColorPalette
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.ButtonStyle

/**
 * Composable bodies for the update dialog, a text block, a shipment attempt,
 * a list of attachments and a retry button; [kind] selects which one runs.
 */
class UpdateScreenContent : Function2<Any?, Any?, Any?> {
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

    constructor(config: ColorPalette, data: UpdateInfo, arg: Context, extra: MutableState<*>) {
        // Kind 0 expects UpdateInfo in data, a Context in arg and a MutableState in extra, which is handed
        // to the later button's StateResetAction.
        kind = 0
        this.config = config
        this.data = data
        this.arg = arg
        this.extra = extra
    }

    /**
     * The caller chooses kind and must match that branch's casts. For example, kind 1 needs String
     * data and arg and a nullable String extra, and kind 3 needs a List<Attachment> data, a
     * D0.s0_2 arg and a Z_2 extra (kinds 1-4 stand in the held-out UpdateScreenKinds.kt).
     */
    constructor(data: Any?, config: ColorPalette, arg: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.data = data
        this.config = config
        this.arg = arg
        this.extra = extra
    }

    /**
     * Every kind returns the same Unit value. A kind's output is only what it emits into the
     * composer.
     */
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val modifier = Modifier
        val empty = Composer.Empty
        val unit = Unit
        when (this.kind) {
            0 -> {
                val composer = rawComposer as Composer
                // When the low two bits of rawChanged equal 2 and composer.skipping is true, only
                // composer.skipToGroupEnd() runs and nothing is emitted.
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = modifier.padding(horizontal = 16.dp).widthIn(max = 400.dp).fillMaxWidth(1.0f)
                        .clip(AppShapes.large)
                    val colors = config as ColorPalette
                    val paddedModifier = cardModifier.background(colors.bgElevated, RectangleShape).padding(24.dp)
                    val alignment = Alignment.CenterHorizontally
                    val measurePolicy = ColumnMeasurePolicy(Arrangement.spacedBy(12.dp), alignment)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // forced decides the title, the body text, and whether the later button
                    // appears.
                    val info = data as UpdateInfo
                    val forced = info.forced
                    runComposable(composer, 0) { Text(
                        if (forced) "\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0636\u0631\u0648\u0631\u06cc"
                        else "\u0646\u0633\u062e\u0647\u0654 \u062c\u062f\u06cc\u062f \u0622\u06a9\u0645\u0647 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a",
                        style = TextStyles.linkStyle.copy(textAlign = TextAlign.Center)
                    ) }
                    // versionName goes through toPersianDigits in both the forced and the
                    // optional message.
                    val versionName = info.manifest.versionName
                    runComposable(composer, 0) { Text(
                        if (forced) listOf(
                            "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u0654 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0647 \u0646\u0633\u062e\u0647\u0654 ",
                            toPersianDigits(versionName), " \u0628\u0647\u200c\u0631\u0648\u0632 \u06a9\u0646\u06cc\u062f."
                        ).joinToString("") else listOf(
                            "\u0646\u0633\u062e\u0647\u0654 ", toPersianDigits(versionName),
                            " \u0622\u0645\u0627\u062f\u0647\u0654 \u0646\u0635\u0628 \u0627\u0633\u062a."
                        ).joinToString(""),
                        style = TextStyles.headlineStyle.copy(color = colors.textSecondary, textAlign = TextAlign.Center)
                    ) }
                    // Each startReplaceGroup here is closed by an endReplaceGroup before the next step,
                    // and that pairing must stay balanced on every path.
                    composer.startReplaceGroup(290940767)
                    val context = arg as Context
                    // A new UpdateAction is built only when context or info is reported changed,
                    // or no value is stored yet. Otherwise the stored action is reused.
                    val updateChanged = composer.changedInstance(context) or composer.changed(info)
                    var onUpdate = composer.rememberedValue()
                    if (updateChanged || onUpdate == empty) {
                        onUpdate = UpdateAction(context, info, 0)
                        composer.updateRememberedValue(onUpdate)
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 0) { AppButton(
                        "\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc", onUpdate as () -> Unit,
                        fullWidth = true
                    ) }
                    val secondary = ButtonStyle.Secondary
                    composer.startReplaceGroup(290943915)
                    // This is kept apart from onUpdate so each button keeps its own stored action.
                    // The last UpdateAction argument, 0 or 1, is what tells the two actions apart.
                    val browserChanged = composer.changedInstance(context) or composer.changed(info)
                    var onBrowser = composer.rememberedValue()
                    if (browserChanged || onBrowser == empty) {
                        onBrowser = UpdateAction(context, info, 1)
                        composer.updateRememberedValue(onBrowser)
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 0) { AppButton(
                        "\u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0632 \u0645\u0631\u0648\u0631\u06af\u0631",
                        onBrowser as () -> Unit, style = secondary, fullWidth = true
                    ) }
                    // This group opens whether or not forced is set, so the endReplaceGroup below closes
                    // it on both paths.
                    composer.startReplaceGroup(290947658)
                    // A forced update offers no "later" option.
                    if (!forced) {
                        composer.startReplaceGroup(290948649)
                        var onLater = composer.rememberedValue()
                        // No input is compared here, so the first StateResetAction is kept even if a
                        // later composition passes a different extra.
                        if (onLater == empty) {
                            onLater = StateResetAction(extra as MutableState<*>, 0)
                            composer.updateRememberedValue(onLater)
                        }
                        composer.endReplaceGroup()
                        runComposable(composer, 0) { AppButton(
                            "\u0628\u0639\u062f\u0627\u064b", onLater as () -> Unit, style = ButtonStyle.Ghost
                        ) }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
        }
        // The same value is returned for every kind, including when a branch only calls
        // composer.skipToGroupEnd().
        return unit
    }
}
