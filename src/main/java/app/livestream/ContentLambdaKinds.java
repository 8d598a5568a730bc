package app.livestream;

// Kinds 2 and 3 of ContentLambda (moved out of ContentLambda.java, held out): the restart lambdas
// of AppScreensKt.ActionListItem and app.components.SearchField.Content, which stand nowhere and
// which no screen calls.
final class ContentLambdaKinds {
    ContentLambdaKinds(final String text, final Function1 label, final boolean enabled, final Function1 content, final boolean visible, final e0.o_2 modifier, final int changed) {
        this.kind = 3;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.visible = visible;
        this.modifier = modifier;
        this.changed = changed;
    }

    ContentLambdaKinds(final String s, final String s2, final boolean b, final Function0 actionCallback, final e0.o_2 modifier, final boolean b2, final int n) {
        this.kind = 2;
        this.text = s;
        this.label = s2;
        this.enabled = b;
        this.content = actionCallback;
        this.modifier = modifier;
        this.visible = b2;
        this.changed = n;
    }

    final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 2: {
                final int z2 = d_2.Z(this.changed | 0x1);
                final e0.o_2 modifier = (e0.o_2)this.modifier;
                final boolean visible2 = this.visible;
                AppScreensKt.ActionListItem(this.text, (String)this.label, this.enabled, (Function0)this.content, modifier, visible2, composer, z2);
                return Unit.INSTANCE;
            }
            case 3: {
                final int z3 = d_2.Z(this.changed | 0x1);
                final boolean visible3 = this.visible;
                final e0.o_2 modifier2 = (e0.o_2)this.modifier;
                SearchField.Content(this.text, (Function1)this.label, this.enabled, (Function1)this.content, visible3, modifier2, composer, z3);
                return Unit.INSTANCE;
            }
        }
    }
}
