package app.shop.ui;

import a0.a_2;

/**
 * Nine a_2 values, all built once in the static block. Each pairs its own integer key with its own
 * SendMessageCoroutine content, and all pass false.
 */
public abstract class ProductFormComposables {
    public static final a_2 categoryField;
    public static final a_2 descriptionField;
    public static final a_2 imageField;
    public static final a_2 nameField;
    public static final a_2 priceField;
    public static final a_2 sellerField;
    public static final a_2 shippingField;
    public static final a_2 stockField;
    public static final a_2 tagsField;

    static {
        nameField = new a_2(-220784778, SendMessageCoroutine.nameFieldContent, false);
        descriptionField = new a_2(-466959955, SendMessageCoroutine.descriptionFieldContent, false);
        priceField = new a_2(539962734, SendMessageCoroutine.priceFieldContent, false);
        stockField = new a_2(1546885423, SendMessageCoroutine.stockFieldContent, false);
        imageField = new a_2(-1741159184, SendMessageCoroutine.imageFieldContent, false);
        categoryField = new a_2(-861186607, SendMessageCoroutine.categoryFieldContent, false);
        tagsField = new a_2(1172416538, SendMessageCoroutine.tagsFieldContent, false);
        shippingField = new a_2(-1712794296, SendMessageCoroutine.shippingFieldContent, false);
        sellerField = new a_2(-734236495, SendMessageCoroutine.sellerFieldContent, false);
    }
}
