package oracle.wsm.policyimport.compatibility;

/** A compatibility result the checker fills in. */
public interface IPolicyCompatibilityResultInternal extends IPolicyCompatibilityResult {
  /** Records an incompatibility. */
  void addIncompatibility(String message);
}
