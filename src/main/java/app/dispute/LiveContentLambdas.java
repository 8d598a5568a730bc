package app.dispute;

public abstract class LiveContentLambdas {
    public static final a0.a_2 lambda1;
    public static final a0.a_2 lambda2;

    static {
        // Indexes 8 and 9 draw the same shimmer list, even though their keys differ.
        lambda1 = new a0.a_2(1496347665, PreviewContent.RefundPreview, false);
        lambda2 = new a0.a_2(2091092927, PreviewContent.ReasonPreview, false);
    }
}
