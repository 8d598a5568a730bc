/*
 * Forwards an integer break strategy to StaticLayout.Builder.setBreakStrategy without checking its
 * value.
 */
package app.text;

import android.text.StaticLayout;

public abstract class LayoutBuilderApi26Helper {

    public static final void applyOption(StaticLayout.Builder builder, int strategy) {
        builder.setBreakStrategy(strategy);
    }
}
