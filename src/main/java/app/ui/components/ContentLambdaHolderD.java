package app.ui.components;

public abstract class ContentLambdaHolderD {
    public static final a0.a_2 content;

    static {
        SwitchContentLambda fourth = SwitchContentLambda.fourth;
        // Built once at class load. It always wraps the shared fourth instance with this fixed
        // integer.
        content = new a0.a_2(333976778, fourth, false);
    }
}
