/*
 * Defines three composable slots, each drawing one filled Material icon for a product row's
 * buttons, with a null content description, so accessibility services skip the icon.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icons of the product row's buttons. */
val EditIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
/**
 * Each slot is a lambda value, made once and shared by every caller.
 */
val CopyIcon: @Composable () -> Unit = { Icon(Icons.Filled.ContentCopy, contentDescription = null) }
val ArchiveIcon: @Composable () -> Unit = { Icon(Icons.Filled.Archive, contentDescription = null) }
