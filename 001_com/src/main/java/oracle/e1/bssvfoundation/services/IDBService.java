package oracle.e1.bssvfoundation.services;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.DBServiceException;

/**
 * Insert, update, delete and select on a table or business view for a business service. A null
 * connection means the context's default connection; tableOrBusinessViewType is "TABLE" or
 * "BUSINESS_VIEW".
 */
public interface IDBService {

	/**
	 * maxRows value that fetches every selected row.
	 */
	public static final long DB_FETCH_ALL = -1;

	/**
	 * Only update declares the checked DBServiceException; insert, delete and select declare none.
	 */
	public long insert(IContext context, IConnection connection, String tableOrBusinessView,
			String tableOrBusinessViewType, BSSVDBField[] fields, Object[] values);

	public long update(IContext context, IConnection connection, String tableOrBusinessView,
			String tableOrBusinessViewType, BSSVDBField[] fields, Object[] values,
			BSSVDBWhereClauseBuilder builder) throws DBServiceException;

	public long delete(IContext context, IConnection connection, String tableOrBusinessView,
			String tableOrBusinessViewType, BSSVDBWhereClauseBuilder builder);

	/**
	 * distinctReq asks for distinct rows, and maxRows limits the rows fetched. sorting lists the
	 * sort fields.
	 */
	public BSSVDBResultSet select(IContext context, IConnection connection, String tableOrBusinessView,
			String tableOrBusinessViewType, boolean distinctReq, long maxRows, BSSVDBField[] fields,
			BSSVDBSortField[] sorting, BSSVDBWhereClauseBuilder builder);
}
