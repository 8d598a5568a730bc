package app.shop.ui;

import a0.a_2;

public abstract class FilterComposables {
    public static final a_2 filterBody;
    public static final a_2 filterHeader;

    static {
        filterHeader = new a_2(1726622153, SendMessageCoroutine.filterHeaderContent, false);
        filterBody = new a_2(1880622006, SendMessageCoroutine.filterBodyContent, false);
    }
}
