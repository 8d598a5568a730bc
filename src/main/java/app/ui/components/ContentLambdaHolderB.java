package app.ui.components;

public abstract class ContentLambdaHolderB {
    public static final a0.a_2 content;

    static {
        SwitchContentLambda second = SwitchContentLambda.second;
        // Built once at class load. It always wraps the shared second instance with this fixed
        // integer.
        content = new a0.a_2(843553567, second, false);
    }
}
