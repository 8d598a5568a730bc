package app.shop.ui;

/**
 * Seventeen shared a0.a_2 holders are built once at class load. Each pairs a fixed integer key
 * with a content lambda from EmptyStateItems or IconContentLambda.
 */
public abstract class ComposeCacheF {
    public static final a0.a_2 lambdaA;
    public static final a0.a_2 lambdaB;
    public static final a0.a_2 lambdaC;
    public static final a0.a_2 lambdaD;
    public static final a0.a_2 lambdaE;
    public static final a0.a_2 lambdaF;
    public static final a0.a_2 lambdaG;
    public static final a0.a_2 lambdaH;
    public static final a0.a_2 lambdaI;
    public static final a0.a_2 lambdaJ;
    public static final a0.a_2 lambdaK;
    public static final a0.a_2 lambdaL;
    public static final a0.a_2 lambdaM;
    public static final a0.a_2 lambdaN;
    public static final a0.a_2 lambdaO;
    public static final a0.a_2 lambdaP;
    public static final a0.a_2 lambdaQ;

    static {
        lambdaA = new a0.a_2(262423820, EmptyStateItems.ProgressBarBox, false);
        // Icon variants 5, 6, 7, 3 and 4 are wrapped in lambdaB, C, H, K and M. Of these, 6 and 4
        // draw the same wallet icon.
        lambdaB = new a0.a_2(1359045850, IconContentLambda.iconCartContent, false);
        lambdaC = new a0.a_2(949815249, IconContentLambda.iconProfileContent, false);
        lambdaD = new a0.a_2(35972684, EmptyStateItems.OrdersInfoText, false);
        lambdaE = new a0.a_2(1070417199, EmptyStateItems.SuggestionsHeader, false);
        lambdaF = new a0.a_2(-1711590124, EmptyStateItems.SecondDivider, false);
        lambdaG = new a0.a_2(939128899, EmptyStateItems.SpacerRowAlt, false);
        lambdaH = new a0.a_2(1443824159, IconContentLambda.iconMenuContent, false);
        lambdaI = new a0.a_2(377712203, EmptyStateItems.NoTransactionsInfoCard, false);
        lambdaJ = new a0.a_2(1682228862, EmptyStateItems.ShortSpacerRow, false);
        lambdaK = new a0.a_2(1314877474, IconContentLambda.iconHomeContent, false);
        lambdaL = new a0.a_2(-498294410, EmptyStateItems.NoTransactionsNotice, false);
        lambdaM = new a0.a_2(-1495067414, IconContentLambda.iconWalletContent, false);
        lambdaN = new a0.a_2(-503179124, EmptyStateItems.DividerOnly, false);
        lambdaO = new a0.a_2(646653163, EmptyStateItems.RequestsHeader, false);
        lambdaP = new a0.a_2(1234806827, EmptyStateItems.LargeSpacerRow, false);
        lambdaQ = new a0.a_2(-945716445, EmptyStateItems.NoRequestsNotice, false);
    }
}
