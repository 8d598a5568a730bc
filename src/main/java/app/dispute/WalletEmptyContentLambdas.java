package app.dispute;

public abstract class WalletEmptyContentLambdas {
    public static final a0.a_2 lambda1 = new a0.a_2(1768688881, PreviewContent.StatusPreview, false);
}
