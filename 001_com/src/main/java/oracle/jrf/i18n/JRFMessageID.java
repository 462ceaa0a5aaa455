package oracle.jrf.i18n;

/**
 * Implemented by the JRF message bundles of every locale. Messages are keyed by their message id,
 * "JRF-" followed by five digits.
 */
public interface JRFMessageID
{
}
