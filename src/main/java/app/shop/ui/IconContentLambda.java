/*
 * Provides icon content for composables from one class. Each shared static instance carries a
 * variant number, and invoke switches on it to draw one icon through SizedIcons.SizedIcon.
 * Variants 0 to 2 and 4 to 6 draw at size 18, while variant 3 and every other value draw at 32.
 * The instances keep no state besides variant, and the ComposeCache holders wrap them.
 */
package app.shop.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CircleKt;
import androidx.compose.material.icons.filled.HexagonKt;
import androidx.compose.material.icons.filled.ReceiptKt;
import androidx.compose.material.icons.filled.SquareKt;
import androidx.compose.material.icons.filled.StorefrontKt;
import androidx.compose.runtime.Composer;
import app.ui.components.SizedIcons;
import graphics.WalletIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    /**
     * Instance names do not always describe the drawn icon, because the switch decides. For
     * example, iconCartContent (5) draws a hexagon and iconProfileContent (6) draws the wallet
     * icon.
     */
    public static final IconContentLambda iconTextContent = new IconContentLambda(0);
    public static final IconContentLambda iconTicketContent = new IconContentLambda(1);
    public static final IconContentLambda iconStoreContent = new IconContentLambda(2);
    /**
     * Variant 3 and the default branch reached by variant 7 both draw the receipt at size 32.
     */
    public static final IconContentLambda iconHomeContent = new IconContentLambda(3);
    /**
     * Variants 4 and 6 both draw WalletIcons.walletIcon at size 18, so their instances render
     * identically.
     */
    public static final IconContentLambda iconWalletContent = new IconContentLambda(4);
    public static final IconContentLambda iconCartContent = new IconContentLambda(5);
    public static final IconContentLambda iconProfileContent = new IconContentLambda(6);
    public static final IconContentLambda iconMenuContent = new IconContentLambda(7);
    /**
     * Values outside 0 to 6 fall to the default branch. A new variant without its own case would
     * draw the 32-size receipt.
     */
    public final int variant;

    public IconContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // Every branch uses the same skip rule. If the low flag bits equal 2 and
                // composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The size 18 is repeated by the other 18-size branches, so they must be changed
                    // together.
                    SizedIcons.SizedIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), 18, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Like every branch, this one passes a literal 0 as SizedIcon's last argument
                    // instead of anything derived from flagsValue.
                    SizedIcons.SizedIcon(SquareKt.getSquare(Icons.Filled.INSTANCE), 18, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SizedIcons.SizedIcon(StorefrontKt.getStorefront(Icons.Filled.INSTANCE), 18, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Size 32 appears only here and in the default branch, so changing the receipt
                    // size means editing both.
                    SizedIcons.SizedIcon(ReceiptKt.getReceipt(Icons.Filled.INSTANCE), 32, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same icon and size as variant 6.
                    SizedIcons.SizedIcon(WalletIcons.INSTANCE.walletIcon(), 18, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This hexagon branch is the one behind iconCartContent.
                    SizedIcons.SizedIcon(HexagonKt.getHexagon(Icons.Filled.INSTANCE), 18, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SizedIcons.SizedIcon(WalletIcons.INSTANCE.walletIcon(), 18, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reached by variant 7 and by any unlisted value.
                    SizedIcons.SizedIcon(ReceiptKt.getReceipt(Icons.Filled.INSTANCE), 32, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
