package app.shop.ui;

/**
 * Built once when the class loads, so every caller shares the same instances.
 */
public abstract class LambdaConstants {
    public static final a0.a_2 primaryAction = new a0.a_2(-1363449547, ColorToken.primaryActionContent, false);
    public static final a0.a_2 secondaryAction = new a0.a_2(-1534126557, ColorToken.secondaryActionContent, false);
    public static final a0.a_2 tertiaryAction = new a0.a_2(-1157419515, ColorToken.tertiaryActionContent, false);
    public static final a0.a_2 quaternaryAction = new a0.a_2(-901849070, ColorToken.quaternaryActionContent, false);
}
