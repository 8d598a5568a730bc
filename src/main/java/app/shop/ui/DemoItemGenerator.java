/*
 * Holds demo items in Compose snapshot state and appends random ones, with ids from a counter that
 * addRandomItems increments.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DemoItemGenerator {
    public final MutableState<List<DemoItem>> items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public long nextId;

    // Adds randomly placed, sized and coloured items, keeping at most 14 in the list.
    public final void addRandomItems(int count) {
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            this.nextId++;
            // Offset (r - 0.5) * 56 truncates toward zero to -27..27; scale spans 0.8 to just
            // under 1.5; the colour index is 0, 1 or 2.
            arrayList.add(new DemoItem(this.nextId, (int) ((Math.random() - 0.5d) * 56.0d), (float) ((Math.random() * 0.7d) + 0.8d), ((Long) LiveUiKt.getColors().get((int) (Math.random() * 3))).longValue()));
        }
        // With 12 items and count 5, the joined 17-item list keeps its last 14, dropping the 3
        // oldest.
        this.items.setValue(CollectionsKt.takeLast(CollectionsKt.plus((List) this.items.getValue(), arrayList), 14));
    }
}
