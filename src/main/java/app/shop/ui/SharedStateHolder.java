/*
 * Holds one app-wide snapshot state that starts as null; ResetStateCoroutine sets it back to null.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class SharedStateHolder {
    public static final MutableState sharedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
