package app.dispute;

/**
 * Immutable pair of a label and its content slot; both fields are final.
 */
public final class LabeledContent {
    public final String label;
    public final a0.a_2 content;

    public LabeledContent(String label, a0.a_2 content) {
        this.label = label;
        this.content = content;
    }
}
