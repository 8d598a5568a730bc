package app.booking;

import app.dispute.ui2.DisputeUi;
import app.ui.components.StyledIconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CircleKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable content lambdas that draw a fixed icon or an empty spacer, chosen by id. The icons'
 * getters are shrunk library members no map names, so each draws the plain placeholder circle.
 * Each skips its work when the composer reports nothing to recompose.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Each constant's id selects a switch case below, so renumbering an id changes what that
     * constant draws.
     */
    public static final ScreenContentLambda ButtonsScreen = new ScreenContentLambda(0);
    public static final ScreenContentLambda HeaderScreen = new ScreenContentLambda(1);
    public static final ScreenContentLambda FooterScreen = new ScreenContentLambda(2);
    public static final ScreenContentLambda ListScreen = new ScreenContentLambda(3);
    public static final ScreenContentLambda EmptyScreen = new ScreenContentLambda(4);

    public final int $id;

    public ScreenContentLambda(int id) {
        this.$id = id;
    }
    public Object invoke(Object composerArg, Object flagsArg) {
        // Ids 0 to 3 pick fixed content. Any other id, not only 4, falls to the default branch.
        // Flags are read as Number here, so any Number type is accepted.
        switch (this.$id) {
            case 0:
            {
                Composer composer = (Composer)composerArg;
                // The draw is skipped only when the low two bits of flags are exactly 2 and
                // composer.getSkipping() returns true; composer.skipToGroupEnd() is called in that case. Flags with 0, 1
                // or 3 in those bits always draw.
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 0f, composer, 48);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 0f, composer, 48);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This is the only case that draws through renderSpacer rather than an icon. It
                // passes zero index and count and a changed mask of 0.
                DisputeUi.renderSpacer(0, 0, composer, 0, 3);
                return Unit.INSTANCE;
            }
            case 3:
            {
                Composer composer = (Composer)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Cases 3 and default differ only in the icon source and share the same modifier
                // and masks.
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 18f, composer, 432);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 18f, composer, 432);
                return Unit.INSTANCE;
            }
        }
    }
}
