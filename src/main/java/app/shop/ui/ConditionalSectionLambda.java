/*
 * Draws a small ghost-style read-all button only when count is positive. With a count of zero or
 * less nothing is emitted. The button's loading indicator follows the loading MutableState, which
 * is read on every composition. Its click runs a ClickActionLambda built from scope, loading,
 * viewModel and variant 10, and kept for as long as scope and viewModel are the same instances.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.actions.ClickActionLambda;
import app.ui.components.ComposeComponents;
import app.ui.components.ButtonSize;
import app.ui.components.ButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalSectionLambda implements Function2 {
    public final int count;
    public final CoroutineScope scope;
    public final ListViewModel viewModel;
    public final MutableState loading;

    public ConditionalSectionLambda(int count, CoroutineScope scope, ListViewModel viewModel, MutableState loading) {
        this.count = count;
        this.scope = scope;
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        // When the low two flag bits equal 2 and the composer is skipping, the earlier output is
        // kept and count is not checked again.
        if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.count > 0) {
            // Reading the state here makes this content recompose when loading changes, so the
            // button's loading flag stays current.
            boolean isLoading = (Boolean) this.loading.getValue();
            composer.startReplaceGroup(-229556704);
            // The bitwise | makes both changedInstance calls run every time, so both values are
            // compared and recorded rather than stopping at the first change.
            boolean changed = composer.changedInstance(this.scope) | composer.changedInstance(this.viewModel);
            Object remembered = composer.rememberedValue();
            // Unlike the fixed actions elsewhere, this click lambda is rebuilt when changedInstance
            // reports scope or viewModel, or when nothing was stored yet. The loading state is not
            // compared.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickActionLambda(this.scope, this.loading, this.viewModel, 10);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            ComposeComponents.AppButton("خواندن همه", onClick, null, ButtonStyle.Ghost, ButtonSize.Sm, false, isLoading, false, ButtonColors.readAllSlot, composer, 100690950, 164);
        }
        return Unit.INSTANCE;
    }
}
