/*
 * A reflective WildcardType that holds exactly one upper bound and at most one lower bound. The
 * constructor enforces the shape of the wildcard, and the getters rebuild the bound arrays on each
 * call from the two stored fields.
 */
package typeimpl;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;
    /**
     * The first array holds the upper bounds and the second the lower bounds.
     */
    public WildcardTypeImpl(Type[] typeArr, Type[] typeArr2) {
        boolean z;
        boolean z2;
        // At most one lower bound is allowed, and exactly one upper bound is required.
        if (typeArr2.length <= 1) {
            z = true;
        } else {
            z = false;
        }
        ResultState.checkArgument(z);
        if (typeArr.length == 1) {
            z2 = true;
        } else {
            z2 = false;
        }
        ResultState.checkArgument(z2);
        if (typeArr2.length == 1) {
            Objects.requireNonNull(typeArr2[0]);
            ResultState.checkNotPrimitive(typeArr2[0]);
            // When a lower bound is given, the upper bound must be Object, as in "? super T". For
            // example, a lower bound of String with an upper bound of CharSequence fails here.
            if (typeArr[0] == Object.class) {
                z = true;
            } else {
                z = false;
            }
            ResultState.checkArgument(z);
            this.lowerBound = ResultState.canonicalize(typeArr2[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(typeArr[0]);
        ResultState.checkNotPrimitive(typeArr[0]);
        // With no lower bound, the field stays null, and getLowerBounds then returns the shared
        // empty array.
        this.lowerBound = null;
        this.upperBound = ResultState.canonicalize(typeArr[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && ResultState.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        return ResultState.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        int i;
        // For "? extends Number", the hash is (Number's hash + 31) XOR 1. A lower bound replaces
        // the 1 with (lower bound's hash + 31).
        int hashCode = this.upperBound.hashCode() + 31;
        Type type = this.lowerBound;
        if (type != null) {
            i = type.hashCode() + 31;
        } else {
            i = 1;
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + ResultState.typeToString(type);
        }
        Type type2 = this.upperBound;
        // An upper bound of Object with no lower bound prints as a bare "?".
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + ResultState.typeToString(type2);
    }
}
