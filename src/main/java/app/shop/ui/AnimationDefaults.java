package app.shop.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * A single shared SnapshotStateList instance, created once at class load.
 */
public abstract class AnimationDefaults {
    public static final SnapshotStateList defaultSpec = new SnapshotStateList();
}
