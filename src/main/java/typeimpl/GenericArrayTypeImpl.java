/*
 * A reflective Type for an array of a generic component, such as List<String>[]. The component is
 * canonicalized once in the constructor, and equals, hashCode and toString all derive from it.
 */
package typeimpl;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;
    public GenericArrayTypeImpl(Type type) {
        this.componentType = ResultState.canonicalize(type);
    }

    @Override public final boolean equals(Object obj) {
        // Equality goes through ResultState.typesEqual, so any GenericArrayType with an equal
        // component matches, not just this class.
        return obj instanceof GenericArrayType && ResultState.typesEqual(this, (GenericArrayType) obj);
    }

    @Override public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override public final String toString() {
        // For a component of String.class, the result is the typeToString of String followed by
        // "[]".
        return ResultState.typeToString(this.componentType) + "[]";
    }
}
