/*
 * Builds composable content holders once at class load, so every user gets the same instance and
 * key instead of a new lambda on each composition. Icon holders draw through IconContentLambda,
 * where the instance name and the drawn icon do not always match. Check the variant before reusing
 * a holder for a particular icon.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Seventeen shared ComposableLambdaImpl holders are built once at class load. Each pairs a fixed integer key
 * with a content lambda from EmptyStateItems or IconContentLambda.
 */
public abstract class ComposeCacheF {
    public static final ComposableLambdaImpl lambdaA;
    public static final ComposableLambdaImpl lambdaB;
    public static final ComposableLambdaImpl lambdaC;
    public static final ComposableLambdaImpl lambdaD;
    public static final ComposableLambdaImpl lambdaE;
    public static final ComposableLambdaImpl lambdaF;
    public static final ComposableLambdaImpl lambdaG;
    public static final ComposableLambdaImpl lambdaH;
    public static final ComposableLambdaImpl lambdaI;
    public static final ComposableLambdaImpl lambdaJ;
    public static final ComposableLambdaImpl lambdaK;
    public static final ComposableLambdaImpl lambdaL;
    public static final ComposableLambdaImpl lambdaM;
    public static final ComposableLambdaImpl lambdaN;
    public static final ComposableLambdaImpl lambdaO;
    public static final ComposableLambdaImpl lambdaP;
    public static final ComposableLambdaImpl lambdaQ;

    static {
        lambdaA = new ComposableLambdaImpl(262423820, false, EmptyStateItems.ProgressBarBox);
        // iconCartContent is variant 5, which draws the filled hexagon at size 18.
        lambdaB = new ComposableLambdaImpl(1359045850, false, IconContentLambda.iconCartContent);
        // iconProfileContent is variant 6 and draws the wallet icon at 18, the same output as
        // lambdaM.
        lambdaC = new ComposableLambdaImpl(949815249, false, IconContentLambda.iconProfileContent);
        lambdaD = new ComposableLambdaImpl(35972684, false, EmptyStateItems.OrdersInfoText);
        lambdaE = new ComposableLambdaImpl(1070417199, false, EmptyStateItems.SuggestionsHeader);
        lambdaF = new ComposableLambdaImpl(-1711590124, false, EmptyStateItems.SecondDivider);
        lambdaG = new ComposableLambdaImpl(939128899, false, EmptyStateItems.SpacerRowAlt);
        // iconMenuContent is variant 7, which falls to the default branch: the filled receipt at
        // size 32, the same output as lambdaK.
        lambdaH = new ComposableLambdaImpl(1443824159, false, IconContentLambda.iconMenuContent);
        lambdaI = new ComposableLambdaImpl(377712203, false, EmptyStateItems.NoTransactionsInfoCard);
        lambdaJ = new ComposableLambdaImpl(1682228862, false, EmptyStateItems.ShortSpacerRow);
        // iconHomeContent is variant 3, which draws the filled receipt at size 32.
        lambdaK = new ComposableLambdaImpl(1314877474, false, IconContentLambda.iconHomeContent);
        lambdaL = new ComposableLambdaImpl(-498294410, false, EmptyStateItems.NoTransactionsNotice);
        // iconWalletContent is variant 4, which draws WalletIcons.walletIcon at size 18.
        lambdaM = new ComposableLambdaImpl(-1495067414, false, IconContentLambda.iconWalletContent);
        lambdaN = new ComposableLambdaImpl(-503179124, false, EmptyStateItems.DividerOnly);
        lambdaO = new ComposableLambdaImpl(646653163, false, EmptyStateItems.RequestsHeader);
        lambdaP = new ComposableLambdaImpl(1234806827, false, EmptyStateItems.LargeSpacerRow);
        lambdaQ = new ComposableLambdaImpl(-945716445, false, EmptyStateItems.NoRequestsNotice);
    }
}
