package app.dispute;

public abstract class ShipmentContentLambdas {
    /**
     * Wraps index 3, ListItemPreview, and is created once when the class loads.
     */
    public static final a0.a_2 lambda1 = new a0.a_2(1541108575, PreviewContent.ListItemPreview, false);
}
