/*
 * Holds an immutable set of four-sided insets in left, top, right, bottom order and converts to
 * and from android.graphics.Insets. The of factory returns the shared ZERO instance whenever every
 * side is zero, so all-zero results from of, fromInsets and union are the same object. equals
 * still compares all four fields, so callers need not rely on identity.
 */
package app.graphics.util;

import android.graphics.Insets;

public final class InsetsValue {
    public static final InsetsValue ZERO = new InsetsValue(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments come in left, top, right, bottom order, the same order Insets.of takes.
     */
    public InsetsValue(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    public static InsetsValue of(int i, int i2, int i3, int i4) {
        if (i == 0 && i2 == 0 && i3 == 0 && i4 == 0) {
            return ZERO;
        }
        return new InsetsValue(i, i2, i3, i4);
    }

    public static InsetsValue fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InsetsValue insetsValue = (InsetsValue) obj;
        // Two values are equal exactly when all four sides match; identity is not required.
        return this.bottom == insetsValue.bottom && this.left == insetsValue.left && this.right == insetsValue.right && this.top == insetsValue.top;
    }

    @Override
    public final int hashCode() {
        // Sides are combined in left, top, right, bottom order with multiplier 31. For (1,2,3,4):
        // 1*31+2 = 33, 33*31+3 = 1026, 1026*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return sb.append(this.bottom).append('}').toString();
    }

    /**
     * Takes the larger value on each side, so the union of (1,5,0,2) and (3,0,0,2) is (3,5,0,2);
     * two zero inputs give ZERO.
     */
    public static InsetsValue union(InsetsValue insetsValue, InsetsValue insetsValue2) {
        return of(Math.max(insetsValue.left, insetsValue2.left), Math.max(insetsValue.top, insetsValue2.top), Math.max(insetsValue.right, insetsValue2.right), Math.max(insetsValue.bottom, insetsValue2.bottom));
    }
}
