package app.dispute;

public abstract class WalletContentLambdas {
    public static final a0.a_2 lambda1;
    public static final a0.a_2 lambda2;
    public static final a0.a_2 lambda3;
    public static final a0.a_2 lambda4;

    static {
        // Wraps indexes 4 to 7 in order. Each has its own fixed key and is built once at class
        // init.
        lambda1 = new a0.a_2(109150807, PreviewContent.DetailPreview, false);
        lambda2 = new a0.a_2(-549488457, PreviewContent.BadgePreview, false);
        lambda3 = new a0.a_2(-904358418, PreviewContent.CardPreview, false);
        lambda4 = new a0.a_2(-1743603680, PreviewContent.SheetPreview, false);
    }
}
