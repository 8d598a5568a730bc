package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.actions.ClickActionLambda;
import app.ui.components.ComposeComponents;
import app.ui.components.ButtonSize;
import app.ui.components.ButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows the read-all button only when count is positive. A count of zero or below emits nothing
 * beyond the skip check.
 */
public final class ConditionalSectionLambda implements Function2 {
    public final int count;
    public final c3.c_2 scope;
    public final ListViewModel viewModel;
    public final MutableState loading;

    public ConditionalSectionLambda(int count, c3.c_2 scope, ListViewModel viewModel, MutableState loading) {
        this.count = count;
        this.scope = scope;
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        S.q_2 composer = (S.q_2) composerValue;
        if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else if (this.count > 0) {
            // Read during composition, so the button gets the current loading value on each pass.
            boolean isLoading = (Boolean) this.loading.getValue();
            composer.U(-229556704);
            boolean changed = composer.h(this.scope) | composer.h(this.viewModel);
            Object remembered = composer.K();
            // Unlike the fixed actions elsewhere, this click lambda is rebuilt when composer.h
            // reports scope or viewModel, or when nothing was stored yet. The loading state is not
            // compared.
            if (changed || remembered == S.l_2.a) {
                remembered = new ClickActionLambda(this.scope, this.loading, this.viewModel, 10);
                composer.e0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            ComposeComponents.AppButton("خواندن همه", onClick, null, ButtonStyle.Ghost, ButtonSize.Sm, false, isLoading, false, ButtonColors.readAllSlot, composer, 100690950, 164);
        }
        return Unit.INSTANCE;
    }
}
