package app.booking;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

/**
 * Entry with a name, an optional description and optional content. Mask flag 2 drops the
 * description and mask flag 4 drops the content.
 */
public final class MenuItem {
    public final String name;
    public final String description;
    public final Function2 content;

    public MenuItem(String name, String description, ComposableLambda content, int mask) {
        // The parameters are overwritten before assignment, so a set mask bit wins over any passed
        // value. Name is kept whatever the mask.
        description = (mask & 2) != 0 ? null : description;
        content = (mask & 4) != 0 ? null : content;
        this.name = name;
        this.description = description;
        this.content = content;
    }
}
