package app.ui.components;

public abstract class ContentLambdaHolderA {
    public static final a0.a_2 content;

    static {
        SwitchContentLambda first = SwitchContentLambda.first;
        // Built once at class load. It always wraps the shared first instance with this fixed
        // integer.
        content = new a0.a_2(-1938191275, first, false);
    }
}
