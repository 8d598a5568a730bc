package app.shop.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds the form's state holders. Text fields start as "", optional values start as null and the
 * two flags start as false. All of them use the structural equality policy.
 */
public final class FormState {
    public final MutableState name;
    public final MutableState position;
    public final MutableState selected;
    public final MutableState rejectReason;
    public final MutableState qualityGrade;
    public final MutableState count;
    public final MutableState expanded;
    public final MutableState dialogVisible;

    public FormState() {
        SnapshotMutationPolicy emptyMarker = SnapshotStateKt.structuralEqualityPolicy();
        this.name = SnapshotStateKt.mutableStateOf("", emptyMarker);
        this.position = SnapshotStateKt.mutableStateOf(null, emptyMarker);
        this.selected = SnapshotStateKt.mutableStateOf(null, emptyMarker);
        this.rejectReason = SnapshotStateKt.mutableStateOf("", emptyMarker);
        this.qualityGrade = SnapshotStateKt.mutableStateOf(null, emptyMarker);
        this.count = SnapshotStateKt.mutableStateOf(null, emptyMarker);
        Boolean bl = Boolean.FALSE;
        this.expanded = SnapshotStateKt.mutableStateOf(bl, emptyMarker);
        this.dialogVisible = SnapshotStateKt.mutableStateOf(bl, emptyMarker);
    }
}
