package oracle.wsm.policy.util;

import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.IPolicyWriter;
import oracle.wsm.policy.parser.PolicyReader;
import oracle.wsm.policy.parser.PolicyWriter;

/**
 * Hands out policy readers and writers. Versions 1 and 2 of the document format are the same
 * format, so every version gets the same reader and writer; each call returns a new instance,
 * since a reader keeps its parse parameters.
 */
public class PolicySerializerDeSerializerFactory {
  /**
   * The version is ignored. Each call builds a new reader, so parse parameters set on one reader
   * never reach another.
   */
  public static IPolicyReader getPolicyReader(int version) {
    return new PolicyReader();
  }

  public static IPolicyWriter getPolicyWriter(int version) {
    return new PolicyWriter();
  }
}
