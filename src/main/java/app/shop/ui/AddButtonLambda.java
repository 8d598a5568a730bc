/*
 * Supplies the content of two add buttons as a composable Function2, and variant picks which one.
 * Variant 0 emits a small padded button with the first label and the shared
 * AddButtonContent.addSlot content. Any other value emits a button with the second label and
 * leaves the rest to AppButton. Both branches create one AddClickAction on the first composition
 * and reuse it afterwards. Each AddClickAction receives the same two MutableState objects plus the
 * branch's own variant number.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeComponents;
import app.ui.components.ButtonSize;
import app.ui.components.Paddings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddButtonLambda implements Function2 {
    /**
     * Only 0 is tested, so any other value, for example 5, behaves like 1.
     */
    public final int variant;
    public final MutableState onAddClick;
    public final MutableState onAddAddressClick;

    public AddButtonLambda(MutableState onAddClick, MutableState onAddAddressClick, int variant) {
        this.variant = variant;
        this.onAddClick = onAddClick;
        this.onAddAddressClick = onAddAddressClick;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // When the low two flag bits equal 2 and composer.getSkipping() is true, only skipToGroupEnd()
                // runs and no button is emitted.
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonSize size = ButtonSize.Sm;
                    // The modifier starts from Modifier.Companion, so no incoming modifier is
                    // chained. Only the third padding value, 8, is nonzero.
                    Modifier modifier = Paddings.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
                    // Each branch has its own fixed group key, so the two remembered click actions
                    // sit in separate slots. The keys must stay stable between compositions.
                    composer.startReplaceGroup(-1546225910);
                    Object remembered = composer.rememberedValue();
                    // The click action is built only when nothing is remembered yet and is then
                    // remembered. It keeps the MutableState references, so later
                    // changes must go through their values.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new AddClickAction(this.onAddClick, this.onAddAddressClick, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // AppButton receives the label, the remembered click action, the padded
                    // modifier, the Sm size and the shared addSlot content. The three false
                    // arguments and the trailing integers are fixed for this call site.
                    ComposeComponents.AppButton("افزودن", onClick, modifier, null, size, false, false, false, AddButtonContent.addSlot, composer, 100688310, 232);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(34465736);
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Variant 1 is passed here, so this click action differs from the first
                        // branch's even though both capture the same two states.
                        remembered = new AddClickAction(this.onAddClick, this.onAddAddressClick, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Modifier, style, size and slot are passed as null, and the trailing integers
                    // differ from the first branch's.
                    ComposeComponents.AppButton("افزودن آدرس", onClick, null, null, null, false, false, false, null, composer, 54, 508);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
