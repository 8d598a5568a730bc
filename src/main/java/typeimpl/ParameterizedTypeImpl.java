/*
 * A reflective Type for a parameterized type such as Map<K, V> or Outer.Inner<T>. The constructor
 * takes the owner, the raw type and the type arguments, and it checks and canonicalizes all of
 * them. The arguments are kept in a private copy. The getters then return stored values or fresh
 * copies, so callers cannot change the internal state. Equality goes through
 * ResultState.typesEqual, and hashCode and toString combine the same three parts.
 */
package typeimpl;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;
    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        boolean isStatic;
        boolean z = false;
        if (type2 instanceof Class) {
            Class cls = (Class) type2;
            // A raw Class that is static or top-level may have a null owner, but a non-static
            // member class must be given one. So an inner class with a null owner fails
            // checkArgument. The check runs only when the raw type is a Class.
            if (Modifier.isStatic(cls.getModifiers()) || cls.getEnclosingClass() == null) {
                isStatic = true;
            } else {
                isStatic = false;
            }
            if (type != null || isStatic) {
                z = true;
            }
            ResultState.checkArgument(z);
        }
        if (type == null) {
            type = null;
        } else {
            type = ResultState.canonicalize(type);
        }
        this.ownerType = type;
        this.rawType = ResultState.canonicalize(type2);
        // The varargs array is cloned before its entries are replaced in place, so the caller's
        // array is never modified.
        this.typeArguments = (Type[]) typeArr.clone();
        Type[] typeArr2 = this.typeArguments;
        int length = typeArr2.length;
        for (int i = 0; i < length; i++) {
            // Each argument must be non-null and non-primitive. For example, int.class is
            // rejected, but Integer.class is accepted.
            Objects.requireNonNull(typeArr2[i]);
            ResultState.checkNotPrimitive(this.typeArguments[i]);
            typeArr2[i] = ResultState.canonicalize(typeArr2[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && ResultState.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // A copy is returned so callers cannot change the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // The hash is the XOR of the arguments' array hash, the raw type's hash and, when present,
        // the owner's hash. A null owner simply leaves its part out.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        if (type != null) {
            return hashCode ^ type.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        // With no arguments, only the raw type is printed, with no angle brackets.
        if (length == 0) {
            return ResultState.typeToString(type);
        }
        // The capacity of 30 characters per part is only a sizing estimate for the builder.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(ResultState.typeToString(type));
        sb.append("<");
        sb.append(ResultState.typeToString(typeArr[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(ResultState.typeToString(typeArr[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
