package app.shop.ui;

/**
 * A single shared c0.t_2 instance, created once at class load.
 */
public abstract class AnimationDefaults {
    public static final c0.t_2 defaultSpec = new c0.t_2();
}
