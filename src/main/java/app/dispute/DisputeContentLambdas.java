package app.dispute;

public abstract class DisputeContentLambdas {
    public static final a0.a_2 lambda1;
    public static final a0.a_2 lambda2;

    static {
        // Built once at class init. ScreenLoadingPreview is index 0 and EmptyStatePreview is index
        // 1.
        lambda1 = new a0.a_2(-1529626393, PreviewContent.ScreenLoadingPreview, false);
        lambda2 = new a0.a_2(-137084252, PreviewContent.EmptyStatePreview, false);
    }
}
