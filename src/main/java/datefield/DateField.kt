package datefield

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components.AppTextField
import app.ui.util.toEnglishDigits
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * A day typed as YYYY-MM-DD, handed on as the epoch millis of its start (UTC), or null while the
 * text is no day; a [clearable] field has a button that empties it.
 */
@Composable
fun DateField(label: String, value: Long?, onValueChange: (Long?) -> Unit, clearable: Boolean = false) {
    val text = remember { mutableStateOf(value?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString() } ?: "") }
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppTextField(
            text.value,
            {
                text.value = it
                onValueChange(runCatching { LocalDate.parse(it.toEnglishDigits()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull())
            },
            Modifier.weight(1f),
            label = "$label (YYYY-MM-DD)",
            keyboardType = KeyboardType.Number,
            ltr = true,
        )
        if (clearable && text.value.isNotEmpty()) {
            TextButton({ text.value = ""; onValueChange(null) }) { Text("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646") }
        }
    }
}
