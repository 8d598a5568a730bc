package app.shop.ui;

/**
 * Holds the form's state holders. Text fields start as "", optional values start as null and the
 * two flags start as false. All of them share S.T_2.i.
 */
public final class FormState {
    public final S.h0_2 name;
    public final S.h0_2 position;
    public final S.h0_2 selected;
    public final S.h0_2 rejectReason;
    public final S.h0_2 qualityGrade;
    public final S.h0_2 count;
    public final S.h0_2 expanded;
    public final S.h0_2 dialogVisible;

    public FormState() {
        S.T_2 emptyMarker = S.T_2.i;
        this.name = S.d_2.O("", emptyMarker);
        this.position = S.d_2.O(null, emptyMarker);
        this.selected = S.d_2.O(null, emptyMarker);
        this.rejectReason = S.d_2.O("", emptyMarker);
        this.qualityGrade = S.d_2.O(null, emptyMarker);
        this.count = S.d_2.O(null, emptyMarker);
        Boolean bl = Boolean.FALSE;
        this.expanded = S.d_2.O(bl, emptyMarker);
        this.dialogVisible = S.d_2.O(bl, emptyMarker);
    }
}
