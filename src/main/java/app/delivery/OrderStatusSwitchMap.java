/*
 * Builds an int array indexed by OrderStatus ordinal, once, at class initialization. It gives OPEN
 * 1, CLOSED 2, AWAITING_ADDRESS 3 and HAND_OFF 4, and leaves every other status at 0.
 */
package app.delivery;

import shop.besarfeh.core.network.model.OrderStatus;

public abstract class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$app$delivery$OrderStatus;

    // maps status ordinals to switch case numbers
    static {
        int[] is = new int[OrderStatus.values().length];
        // Each lookup has its own catch, so a constant absent at run time leaves only its own slot
        // at 0 instead of failing initialization.
        try {
            OrderStatus status = OrderStatus.OPEN;
            is[status.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            OrderStatus status = OrderStatus.CLOSED;
            is[status.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            OrderStatus status = OrderStatus.AWAITING_ADDRESS;
            is[status.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            OrderStatus status = OrderStatus.HAND_OFF;
            is[status.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$delivery$OrderStatus = is;
    }
}
