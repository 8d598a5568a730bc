package studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.TitledText
import app.ui.util.formatWithSeparators

/** A stock field named in [lockedFields] is read-only while a sale is active. */
fun isFieldLocked(lockedFields: Set<String>, saleActive: Boolean, field: String): Boolean = saleActive && field in lockedFields

/** The label of a stock field, marked when the field is locked. */
fun lockedLabel(lockedFields: Set<String>, field: String, label: String): String =
    if (field in lockedFields) "$label (\u0642\u0641\u0644)" else label

/** The product's stock in four figures: in total, for sale, reserved and sold. */
@Composable
fun StockSummary(stock: Int, available: Int, reserved: Int, sold: Int) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TitledText("\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0644", formatWithSeparators(stock), Modifier.weight(1f))
        TitledText("\u0642\u0627\u0628\u0644 \u0641\u0631\u0648\u0634", formatWithSeparators(available), Modifier.weight(1f))
        TitledText("\u0631\u0632\u0631\u0648 \u0645\u0648\u0642\u062a", formatWithSeparators(reserved), Modifier.weight(1f))
        TitledText("\u0641\u0631\u0648\u062e\u062a\u0647\u200c\u0634\u062f\u0647", formatWithSeparators(sold), Modifier.weight(1f))
    }
}
