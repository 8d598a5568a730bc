/*
 * Lays out label and value rows. It also builds text-only rows by wrapping a Text in a composable
 * lambda made outside composition, so that lambda can be stored in LabeledContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispute.LabeledContent
import app.shop.ui.LabeledRow
import app.ui.components.TextStyles

/** Label and value rows, each [LabeledContent] as its label beside its content. */
@Composable
fun InfoRows(rows: List<LabeledContent>, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier.
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each row's stored content lambda is invoked directly, with the current composer and no
        // changed flags.
        for (row in rows) LabeledRow(row.label) { row.content.invoke(currentComposer, 0) }
    }
}

/** A row of [InfoRows] whose value is plain [text]. */
fun textRow(label: String, text: String): LabeledContent =
    LabeledContent(label, composableLambdaInstance(label.hashCode(), false) @Composable { Text(text, style = TextStyles.bodyStyle) } as ComposableLambdaImpl)
