/*
 * Turns a HealthCheck into JMX CompositeData through HealthCheckInfo and reads it back with from.
 * Name and description must survive, the mandatory argument must become a map of name, type and
 * description, and absent optional arguments must stay null. A CompositeType of another shape
 * passed to toCompositeData is refused with IllegalArgumentException.
 */
package oracle.dfw.jmx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;

import org.junit.jupiter.api.Test;

import oracle.dfw.common.ArgumentDescriptor;
import oracle.dfw.common.ArgumentDescriptorMap;
import oracle.dfw.health.HealthCheck;

class HealthCheckInfoTest {

  @Test
  void healthCheckTravelsAsCompositeData() throws Exception {
    ArgumentDescriptorMap mandatory = new ArgumentDescriptorMap();
    // One mandatory argument; its type travels as the name "INTEGER", as the map compared below
    // shows.
    mandatory.put("timeout", new ArgumentDescriptor(ArgumentDescriptor.Type.INTEGER, "seconds to wait"));
    HealthCheck check = new HealthCheck("jdbc.connectivity", "Checks the data sources", mandatory, null);

    CompositeData data = new HealthCheckInfo(check).toCompositeData(null);
    HealthCheckInfo back = HealthCheckInfo.from(data);

    assertEquals("jdbc.connectivity", back.getName());
    assertEquals("Checks the data sources", back.getDescription());
    assertEquals(Map.of(HealthCheckInfo.ARG_NAME, "timeout", HealthCheckInfo.ARG_TYPE, "INTEGER",
                        HealthCheckInfo.ARG_DESCRIPTION, "seconds to wait"),
                 back.getMandatoryArguments().get(0));
    // The check was built with null optional arguments, and they come back as null, not as an
    // empty list.
    assertNull(back.getOptionalArguments());
    CompositeType other = new CompositeType("other", "other", new String[] { "a" }, new String[] { "a" },
                                            new OpenType<?>[] { SimpleType.STRING });
    assertThrows(IllegalArgumentException.class, () -> new HealthCheckInfo(check).toCompositeData(other));
  }
}
