package oracle.annotation.logging;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a message bundle class for the error message registry: the product number its messages
 * are registered under, the default category of its messages, and the classes or source files
 * that use the bundle (and carry the MessageInfo annotations of its messages).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegistryInfo {
    /**
     * -1 when no product number is given.
     */
    int product() default -1;

    /**
     * Messages whose category is UNASSIGNED take this one.
     */
    Category category() default Category.OTHER;

    /**
     * Empty when no using classes or sources are named.
     */
    String[] invoke() default {};
}
