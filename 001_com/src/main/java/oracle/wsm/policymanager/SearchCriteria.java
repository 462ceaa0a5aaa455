package oracle.wsm.policymanager;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A policy search: attribute values that all must match (and), values of which one must match
 * (or), and how the two groups and the results are combined.
 */
public class SearchCriteria implements Serializable {
  /**
   * Linked maps keep the order in which attributes were put; one value per attribute, so putting
   * an attribute again replaces its value.
   */
  private final Map<IQueryService.Attributes, String> andMap = new LinkedHashMap<IQueryService.Attributes, String>();
  private final Map<IQueryService.Attributes, String> orMap = new LinkedHashMap<IQueryService.Attributes, String>();
  private String path;
  private String id;
  private boolean expandAttachTo;
  private boolean fetchSubjectCount;
  /**
   * All flags default to false: the two groups are joined with AND, full policies are returned and
   * subject counts are not fetched.
   */
  private boolean orFinalResult;
  private boolean fetchSlimPolicies;

  /**
   * Returns the live map: callers fill the criteria through it.
   */
  public Map<IQueryService.Attributes, String> getAndMap() {
    return andMap;
  }

  public Map<IQueryService.Attributes, String> getOrMap() {
    return orMap;
  }

  /** The folder below /policies to search, null for all. */
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  /** The policy name (pattern) to search, null for any. */
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /** Whether an attachTo value also matches the policies whose attachTo fits it. */
  public boolean isExpandAttachTo() {
    return expandAttachTo;
  }

  public void setExpandAttachTo(boolean expandAttachTo) {
    this.expandAttachTo = expandAttachTo;
  }

  /** Whether each policy found gets the number of subjects it is attached to. */
  public boolean isFetchSubjectCount() {
    return fetchSubjectCount;
  }

  public void setFetchSubjectCount(boolean fetchSubjectCount) {
    this.fetchSubjectCount = fetchSubjectCount;
  }

  /** True: and-group OR or-group; false: and-group AND or-group. */
  public boolean isOrFinalResult() {
    return orFinalResult;
  }

  public void setOrFinalResult(boolean orFinalResult) {
    this.orFinalResult = orFinalResult;
  }

  /** Whether the policies are returned without their assertions. */
  public boolean isfetchSlimPolicies() {
    return fetchSlimPolicies;
  }

  public void setFetchSlimPolicies(boolean fetchSlimPolicies) {
    this.fetchSlimPolicies = fetchSlimPolicies;
  }
}
