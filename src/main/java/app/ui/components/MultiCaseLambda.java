package app.ui.components;

import java.util.List;

import app.dispute.ui.ChatComposablesKt;
import app.dispute.ui2.DisputeUi;
import app.dispute.ui2.UiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.Product;

// kind selects which composable is called with the captured arguments.
public final class MultiCaseLambda implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object items;
    public final Object content;
    public final int flagsA;
    public final int flagsB;

    /**
     * Generic form: first becomes items, second modifier, third content. kind must match the types
     * its case casts to.
     */
    public MultiCaseLambda(Object first, Object second, Object third, int fourth, int fifth, int kind) {
        this.kind = kind;
        this.items = first;
        this.modifier = second;
        this.content = third;
        this.flagsA = fourth;
        this.flagsB = fifth;
    }

    public MultiCaseLambda(e0.o_2 modifier, M2.f_2 items,
            a0.a_2 content, int flagsA, int flagsB) {
        this.kind = 2;
        this.modifier = modifier;
        this.items = items;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public MultiCaseLambda(List items, M2.c_2 content,
            e0.o_2 modifier, int flagsA, int flagsB) {
        this.kind = 1;
        this.items = items;
        this.content = content;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Casts happen only here, so a wrong type for the kind throws ClassCastException at
        // invoke, not at construction. Kinds other than 0 to 2 go to default.
        switch (kind) {
            case 0: {
                S.q_2 composer = (S.q_2) p0;
                ((Integer) p1).getClass();
                // In every case p1 must be a non-null Integer. flagsA has its low bit forced on
                // and flagsB is passed unchanged.
                ComposeComponents.headerRow((String) items, (e0.o_2) modifier,
                        (Function2) content, composer,
                        S.d_2.Z(this.flagsA | 1),
                        this.flagsB);
                return Unit.INSTANCE;
            }
            case 1: {
                S.q_2 composer = (S.q_2) p0;
                ((Integer) p1).getClass();
                ChatComposablesKt.liveCardList((List) items, (M2.c_2) content,
                        (e0.o_2) modifier, composer,
                        S.d_2.Z(this.flagsA | 1),
                        this.flagsB);
                return Unit.INSTANCE;
            }
            case 2: {
                S.q_2 composer = (S.q_2) p0;
                ((Integer) p1).getClass();
                DisputeUi.renderPanel((e0.o_2) modifier, (M2.f_2) items,
                        (a0.a_2) content, composer,
                        S.d_2.Z(this.flagsA | 1),
                        this.flagsB);
                return Unit.INSTANCE;
            }
            default: {
                S.q_2 composer = (S.q_2) p0;
                ((Integer) p1).getClass();
                // Here items must be an E1.J_2 and modifier a Product. content is passed without a
                // cast.
                UiUtils.productForm((E1.J_2) items, (Product) modifier, content, composer,
                        S.d_2.Z(this.flagsA | 1),
                        this.flagsB);
                return Unit.INSTANCE;
            }
        }
    }
}
