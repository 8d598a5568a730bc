package app.shop.ui;

import java.util.ArrayList;
import java.util.List;

public final class DemoItemGenerator {
    public final S.h0_2 items = S.d_2.O(A2.w_2.d, S.T_2.i);
    public long nextId;

    // Adds randomly placed, sized and coloured items, keeping at most 14 in the list.
    public final void addRandomItems(int count) {
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Ids keep rising across calls and are never reused.
            this.nextId++;
            // The offset truncates to the range -27 to 27. The scale falls in 0.8 up to 1.5. The
            // colour index is 0, 1 or 2.
            arrayList.add(new DemoItem(this.nextId, (int) ((Math.random() - 0.5d) * 56.0d), (float) ((Math.random() * 0.7d) + 0.8d), ((l0.t_2) LiveUiKt.colors.get((int) (Math.random() * 3))).a));
        }
        this.items.setValue(A2.n_2.C0(14, A2.n_2.w0((List) this.items.getValue(), arrayList)));
    }
}
