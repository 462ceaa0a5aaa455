package oracle.dfw.resource;

/**
 * Shared by the diagnostics message bundles of every locale. A message is keyed by its id, such
 * as "DFW-40004"; its cause and action texts by the id followed by "-CAUSE" and "-ACTION".
 */
public interface DiagnosticsMessageKeys
{
}
