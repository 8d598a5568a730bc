/*
 * Composable content for a shipping quote. The full section lays out three caption rows and an
 * info text, and two of those rows are filled by new instances of this same class built on the
 * same quote. invoke reads the Composer and the changed int, and every branch returns Unit whether
 * it draws or skips.
 */
package app.shop.ui;

import app.dispute.ui.FormRowsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.components.StyledTextKt;
import app.ui.components.ComposeComponents;
import app.ui.components.TextStyles;
import shop.besarfeh.core.network.model.ShippingQuote;

// Variant 0: fee amount, 1: shipping method, other: the whole quote section.
public final class ShippingQuoteContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ShippingQuote quote;

    public ShippingQuoteContent(ShippingQuote shippingQuote, int i) {
        this.variant = i;
        this.quote = shippingQuote;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // This is the Compose skip check: when the low two bits of the changed int equal 2
                // and getSkipping() is true, the group is skipped and nothing is drawn. For
                // example, 6 & 3 = 2 can skip, while 7 & 3 = 3 always draws. The other branches
                // repeat it.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The fee is given to priceText from getFeeIrr() with bodyStyle; the fee is
                    // not formatted in this class.
                    ComposeComponents.priceText(this.quote.getFeeIrr(), null, false, false, 0L, TextStyles.bodyStyle, composer, 0, 30);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The method string is shown with bodyStyle as returned by getMethod(), with
                    // no change made here.
                    StyledTextKt.StyledText(this.quote.getMethod(),
                            TextStyles.bodyStyle, composer, 0);
                }
                return unit;
            }
            // Any variant other than 0 and 1, for example 2 or -1, draws the full section. This is
            // the only branch that creates further instances of this class.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ShippingQuote shippingQuote = this.quote;
                    // The fee and method rows reuse this class with variants 0 and 1 on the same
                    // quote. Each row is wrapped by composableLambda with its own fixed key. The payer row
                    // uses the shared payerContent (ShippingFeeLambda.kt).
                    FormRowsKt.captionWithAction("\u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644",
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, -519117270, true, new ShippingQuoteContent(shippingQuote, 0)), composer, 54, 0);
                    // The rows are emitted in a fixed order: fee, then method, then payer, then
                    // the info text below them.
                    FormRowsKt.captionWithAction("\u0631\u0648\u0634",
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 1969744225, true, new ShippingQuoteContent(shippingQuote, 1)), composer, 54, 0);
                    FormRowsKt.captionWithAction("\u067e\u0631\u062f\u0627\u062e\u062a\u200c\u06a9\u0646\u0646\u062f\u0647",
                            ShippingFeeLambdaKt.getPayerContent(), composer, 54, 0);
                    // The info text closes the section with a fixed message, after the three
                    // caption rows, and its 6 and 2 arguments are passed as given.
                    WalletComposables.InfoText(
                            "\u0627\u06cc\u0646 \u0647\u0632\u06cc\u0646\u0647 \u062c\u062f\u0627 \u0627\u0632 \u0642\u06cc\u0645\u062a \u06a9\u0627\u0644\u0627 \u0648 \u0641\u0642\u0637 \u0628\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0634\u0645\u0627 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0633\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f.", null, composer, 6, 2);
                }
                return unit;
            }
        }
    }
}
