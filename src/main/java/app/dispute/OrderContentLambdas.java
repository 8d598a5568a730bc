package app.dispute;

public abstract class OrderContentLambdas {
    /**
     * Wraps index 2, ErrorStatePreview, and is created once when the class loads.
     */
    public static final a0.a_2 lambda2 = new a0.a_2(-1168861820, PreviewContent.ErrorStatePreview, false);
}
