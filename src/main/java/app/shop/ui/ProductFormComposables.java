/*
 * Class initialization builds every constant in the static block, so the first read of any field
 * creates all nine at once, and the same instances are returned on every later read.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Nine ComposableLambdaImpl values, all built once in the static block. Each pairs its own integer key with its own
 * SendMessageCoroutine content, and all pass false.
 */
public abstract class ProductFormComposables {
    /**
     * Fields are listed alphabetically but assigned in a different order in the static block; no
     * field depends on another, so the order does not matter.
     */
    public static final ComposableLambdaImpl categoryField;
    public static final ComposableLambdaImpl descriptionField;
    public static final ComposableLambdaImpl imageField;
    public static final ComposableLambdaImpl nameField;
    public static final ComposableLambdaImpl priceField;
    public static final ComposableLambdaImpl sellerField;
    public static final ComposableLambdaImpl shippingField;
    public static final ComposableLambdaImpl stockField;
    public static final ComposableLambdaImpl tagsField;

    static {
        // Initializing this class first reads SendMessageCoroutine's static content fields, which
        // triggers that class's own initialization if it has not yet run.
        nameField = new ComposableLambdaImpl(-220784778, false, SendMessageCoroutine.nameFieldContent);
        descriptionField = new ComposableLambdaImpl(-466959955, false, SendMessageCoroutine.descriptionFieldContent);
        priceField = new ComposableLambdaImpl(539962734, false, SendMessageCoroutine.priceFieldContent);
        stockField = new ComposableLambdaImpl(1546885423, false, SendMessageCoroutine.stockFieldContent);
        imageField = new ComposableLambdaImpl(-1741159184, false, SendMessageCoroutine.imageFieldContent);
        categoryField = new ComposableLambdaImpl(-861186607, false, SendMessageCoroutine.categoryFieldContent);
        tagsField = new ComposableLambdaImpl(1172416538, false, SendMessageCoroutine.tagsFieldContent);
        shippingField = new ComposableLambdaImpl(-1712794296, false, SendMessageCoroutine.shippingFieldContent);
        sellerField = new ComposableLambdaImpl(-734236495, false, SendMessageCoroutine.sellerFieldContent);
    }
}
