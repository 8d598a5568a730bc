package app.ui.components;

public abstract class ContentLambdaHolderC {
    public static final a0.a_2 content;

    static {
        SwitchContentLambda third = SwitchContentLambda.third;
        // Built once at class load. It always wraps the shared third instance with this fixed
        // integer.
        content = new a0.a_2(-1453910190, third, false);
    }
}
