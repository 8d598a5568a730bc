/*
 * Value object pairing an int with a failure flag; equality, hashing and text form are all based
 * on both fields.
 */
package app.ui.components;

public final class TrackerPosition {
    public final int active;
    public final boolean failed;

    public TrackerPosition(int active, boolean failed) {
        this.active = active;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackerPosition)) {
            return false;
        }
        TrackerPosition other = (TrackerPosition) o;
        int active = other.active;
        if (this.active != active) {
            return false;
        }
        return failed == other.failed;
    }

    @Override
    public final int hashCode() {
        // true adds 1231 and false adds 1237, so active 2 with failed true hashes to 2*31+1231 =
        // 1293. Equal objects always hash alike.
        return active * 31 + (failed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The printed name is TrackerPos, not the class name.
        return "TrackerPos(active=" + active + ", failed=" + failed + ")";
    }
}
