/*
 * Packs the arguments of one of four composables into a Compose lambda. The fields are typed
 * Object, and invoke casts them to whatever the kind's target needs. The two typed constructors
 * fix kind 2 (renderPanel) and kind 1 (liveCardList). Kind 0 (headerRow) and any other value
 * (ProductEditor) are reached only through the generic constructor. A wrong field type shows up as
 * a ClassCastException when the lambda runs, not when it is built.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import app.dispute.ui.StoreCardsKt;
import app.dispute.ui2.DisputeUi;
import app.product.form.ProductEditorKt;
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
     * Stores first in items and second in modifier, the reverse of the field order. third goes to
     * content, fourth to flagsA and fifth to flagsB.
     */
    public MultiCaseLambda(Object first, Object second, Object third, int fourth, int fifth, int kind) {
        this.kind = kind;
        this.items = first;
        this.modifier = second;
        this.content = third;
        this.flagsA = fourth;
        this.flagsB = fifth;
    }

    /**
     * items holds the Function3 and content the ComposableLambdaImpl, which case 2 later casts to
     * Function2.
     */
    public MultiCaseLambda(Modifier modifier, Function3 items,
            ComposableLambdaImpl content, int flagsA, int flagsB) {
        this.kind = 2;
        this.modifier = modifier;
        this.items = items;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public MultiCaseLambda(List items, Function1 content,
            Modifier modifier, int flagsA, int flagsB) {
        this.kind = 1;
        this.items = items;
        this.content = content;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Kind 0 needs items to be a String and content a Function2. flagsA becomes the
                // change mask after bit 0 is set, and flagsB passes unchanged.
                ComposeComponents.headerRow((String) items, (Modifier) modifier,
                        (Function2) content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1),
                        this.flagsB);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Kind 1 passes the list first, then the item callback, then the modifier.
                StoreCardsKt.liveCardList((List) items, (Function1) content,
                        (Modifier) modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1),
                        this.flagsB);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // content goes before items here, the opposite of the constructor's parameter
                // order.
                DisputeUi.renderPanel((Modifier) modifier, (Function2) content,
                        (Function3) items, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1),
                        this.flagsB);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch forwards only flagsA; flagsB is not passed on.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Here items must be an NavHostController and modifier a Product: the product editor's
                // page. content is not used.
                ProductEditorKt.ProductEditor((NavHostController) items, (Product) modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
