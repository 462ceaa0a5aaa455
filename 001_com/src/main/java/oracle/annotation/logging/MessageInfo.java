package oracle.annotation.logging;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Registers one message of a bundle, on the String constant that holds its key or on the method
 * that logs it. Without id the key is the value of the annotated constant.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface MessageInfo {
    // When id is empty, the key is the value of the annotated String constant.
    String id() default "";

    // There is no default, so every message must give a severity.
    Severity severity();

    // UNASSIGNED means the category of the bundle's RegistryInfo applies.
    Category category() default Category.UNASSIGNED;

    Publish publish() default Publish.UNKNOWN;

    String[] cause() default {};

    String[] action() default {};
}
