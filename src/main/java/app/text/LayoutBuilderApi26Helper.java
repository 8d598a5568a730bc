package app.text;

import app.layout.LayoutBuilderApi26;

import android.text.StaticLayout;

public abstract class LayoutBuilderApi26Helper {

    /**
     * Passes the value as the builder's break strategy; the factory calls this only on API 26 and
     * above.
     */
    public static final void applyOption(StaticLayout.Builder builder, int strategy) {
        LayoutBuilderApi26.setBreakStrategy(builder, strategy);
    }
}
