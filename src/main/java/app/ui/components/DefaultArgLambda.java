package app.ui.components;

/**
 * Every caseIndex takes the same path, so caseIndex has no effect on behavior.
 */
public final class DefaultArgLambda implements M2.e_2 {
    public final int caseIndex;
    public final M2.e_2 content;

    public DefaultArgLambda(M2.e_2 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object arg;
        S.q_2 composer;
        switch (caseIndex) {
            case 0:
                composer = (S.q_2) composerObj;
                // When the low two bits of changedObj equal 2 and B() returns true, only O() runs
                // and content is not invoked. Otherwise content receives 0 as its second argument.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    arg = 0;
                    content.invoke(composer, arg);
                }
                return z2.z_2.a;
            case 1:
                composer = (S.q_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    arg = 0;
                    content.invoke(composer, arg);
                }
                return z2.z_2.a;
            default:
                composer = (S.q_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    arg = 0;
                    content.invoke(composer, arg);
                }
                return z2.z_2.a;
        }
    }
}
