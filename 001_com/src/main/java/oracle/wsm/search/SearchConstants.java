package oracle.wsm.search;

/** Criteria with a fixed meaning. */
public class SearchConstants {
  /** Names the repository information (the last_update document): "/repository/info". */
  public static final SearchCriterion REPOSITORY_INFO_CRITERION = new SearchCriterion("repository", "info");
}
