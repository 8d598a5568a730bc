package app.ui.components;

public final class TitledImage {
    public final String label;
    public final r0.e_2 icon;

    public TitledImage(String label, r0.e_2 icon) {
        this.label = label;
        this.icon = icon;
    }
}
