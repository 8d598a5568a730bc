package app.product.form

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The product form's button parts. */
object ProductFormDefaults {
    /** The icon of the "add product" button. */
    @JvmField
    val content: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null) }
}
