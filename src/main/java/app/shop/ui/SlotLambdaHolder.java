package app.shop.ui;

/**
 * Built once when the class loads and shared by all callers.
 */
public abstract class SlotLambdaHolder {
    public static final a0.a_2 slot = new a0.a_2(-278761145, SlotLambdas.slotContent, false);
}
