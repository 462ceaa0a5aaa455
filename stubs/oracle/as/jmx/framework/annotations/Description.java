// Stand-in for oracle.as.jmx.framework.annotations.Description (Oracle JMX framework, not served
// by any registry): names the resource bundle entry that describes an MBean or its operation.
package oracle.as.jmx.framework.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Description {
  String resourceBundleBaseName();

  String resourceKey();
}
