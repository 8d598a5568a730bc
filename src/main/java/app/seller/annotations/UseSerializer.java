/*
 * Runtime-retained annotation that carries one class in with, which defaults to KSerializer.class
 * when none is given.
 */
package app.seller.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer {
    Class with() default KSerializer.class;
}
