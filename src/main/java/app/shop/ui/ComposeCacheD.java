package app.shop.ui;

/**
 * Holds the shared wrappers for icon variants 0 and 1, built once at class load.
 */
public abstract class ComposeCacheD {
    public static final a0.a_2 lambdaA;
    public static final a0.a_2 lambdaB;

    static {
        lambdaA = new a0.a_2(101084256, IconContentLambda.iconTextContent, false);
        lambdaB = new a0.a_2(859729394, IconContentLambda.iconTicketContent, false);
    }
}
