package oracle.annotation.logging;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The form of MessageInfo that is kept only in the source: the registry tools read it, the
 * compiled class does not carry it.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface MessageInfoCompileTime {
    // The elements and defaults mirror MessageInfo, so the registry tools read both forms alike.
    String id() default "";

    // There is no default, so severity must be given.
    Severity severity();

    Category category() default Category.UNASSIGNED;

    Publish publish() default Publish.UNKNOWN;

    String[] cause() default {};

    String[] action() default {};
}
