/*
 * Composable block over one Withdrawal, with kind choosing what it renders: 0 the amount and 1 the
 * fee, both as headline-styled price text, and any other value a status badge. Every branch first
 * checks the changed flags and skips the group when the composer allows, then returns Unit.
 */
package app.seller2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.components.ComposeComponents;
import app.ui.components.StatusLabel;
import app.ui.components.EmptyStateLambdas;
import app.ui.components.StatusTone;
import app.ui.components.TextStyles;

import java.util.Map;

import shop.besarfeh.core.network.model.Withdrawal;

import kotlin.Unit;

public final class WithdrawalContent implements Function2 {
    public final int kind;
    public final Withdrawal withdrawal;

    public WithdrawalContent(Withdrawal withdrawal, int kind) {
        this.kind = kind;
        this.withdrawal = withdrawal;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skips when the low two bits of changed equal 2 and the composer is skipping;
                    // changed 2 may skip, changed 1 always renders.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the value and the headline style are chosen here; the remaining
                        // arguments are the same in both price branches.
                        ComposeComponents.priceText(withdrawal.getAmountIrr(), null, false, false, 0L, TextStyles.headlineStyle, composer, 0, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same call as the amount branch, fed the fee instead.
                        ComposeComponents.priceText(withdrawal.getFeeIrr(), null, false, false, 0L, TextStyles.headlineStyle, composer, 0, 30);
                    }
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 and 1 lands here.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Looks the status up in the payoutStatuses map; a status missing from the
                        // map yields null and nothing is drawn, leaving the slot empty instead of
                        // failing.
                        StatusLabel statusLabel = (StatusLabel) ((Map) EmptyStateLambdas.payoutStatuses).get(withdrawal.getStatus());
                        if (statusLabel != null) {
                            StatusTone tone = statusLabel.getTone();
                            // Label text and tone both come from the map entry, so the badge
                            // wording and color follow the status.
                            ComposeComponents.statusBadge(statusLabel.getLabel(), null, tone, null, composer, 0, 10);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
