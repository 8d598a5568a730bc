/*
 * Base type whose subclasses each supply a label string through getLabel.
 */
package app.state2;

public abstract class Labeled {
    public abstract String getLabel();
}
