package com.brivoza.database.impl.logical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessBase;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessFactory;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.config.JDBPropertyChangeEvent;
import com.brivoza.database.impl.config.JDBPropertyChangeListener;
import com.brivoza.database.impl.resultset.JDBTimedResultSet;
import com.brivoza.database.impl.transaction.JDBLogicalTransaction;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.SecurityToken;

/**
 * A logical connection.
 */
public class JDBLogicalConnection extends JDBCondensedAccessBase implements JDBCondensedAccess
{
	/** The logger. */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBLogicalConnection.class);

	/** The object lookup service. */
	private ObjectLookupService mObjectLookupService;

	/** The force single data source property. */
	private JDBConnectionProperty mForceSingleDataSource;

	/** The logical transaction. */
	private JDBLogicalTransaction mLogicalTransaction;

	/** Set of open result sets for this logical connection. */
	private JDBOpenResultSets mOpenResultSets = new JDBOpenResultSets();

	/** The physical connection factory. */
	private JDBPhysicalAccessFactory mPhysicalConnectionFactory;

	/** The result set timeout property. */
	private JDBConnectionProperty mResultSetTimeout;

	/** The updatable result set timeout property. */
	private JDBConnectionProperty mUpdatableResultSetTimeout;

	/** The user. */
	private String mUser;

	/** The auto commit flag. */
	private JDBConnectionProperty mAutoCommit;

	/** Listener for auto commit property changes. */
	private JDBPropertyChangeListener mAutoCommitListener;

	/**
	 * Constructs a logical connection.
	 * 
	 * @param handle A condensed access handle.
	 * @param user The user name.
	 * @param objectLookupService The object lookup service.
	 * @param physicalConnectionFactory The physical connection factory.
	 */
	public JDBLogicalConnection(JDBCondensedAccessHandle handle, String user, ObjectLookupService objectLookupService, JDBPhysicalAccessFactory physicalConnectionFactory) throws JDBException
	{
		super(handle);
		mUser = user;
		mObjectLookupService = objectLookupService;
		mPhysicalConnectionFactory = physicalConnectionFactory;
		mForceSingleDataSource = handle.getConnectionProperty(JDBPropertyName.FORCE_SINGLE_DATA_SOURCE);
		mResultSetTimeout = handle.getConnectionProperty(JDBPropertyName.RESULT_SET_TIMEOUT);
		mUpdatableResultSetTimeout = handle.getConnectionProperty(JDBPropertyName.UPDATABLE_RESULT_SET_TIMEOUT);
		mLogicalTransaction = new JDBLogicalTransaction(handle.getConnectionProperty(JDBPropertyName.TRANSACTION_TIMEOUT));
		mAutoCommitListener = new JDBPropertyChangeListener()
		{
			/**
			 * {@inheritDoc}
			 */
			public void propertyChanged(JDBPropertyChangeEvent event) throws JDBException
			{
				// Keeps the transaction's auto-commit in step with the connection property for as
				// long as this connection is open.
				mLogicalTransaction.setAutoCommit(event.getBoolean());
			}
		};

		mAutoCommit = handle.getConnectionProperty(JDBPropertyName.AUTO_COMMIT);
		// The listener is registered only after the transaction exists, since it dereferences
		// mLogicalTransaction.
		mAutoCommit.addPropertyChangeListener(mAutoCommitListener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void close() throws JDBException
	{
		// Open result sets are closed first, while the listener and transaction are still in
		// place, since each one was built with the logical transaction.
		mOpenResultSets.closeAll();

		// The listener is removed so a later auto-commit change on the shared property no longer
		// reaches this closed connection's transaction.
		mAutoCommit.removePropertyChangeListener(mAutoCommitListener);
		mLogicalTransaction.markClosed();
	}

	/**
	 * {@inheritDoc}
	 */
	public long count(JDBSelectParameters parameters) throws JDBException
	{
		long rowCount = 0;
		// Marked before resolving, so the transaction's active state is settled before
		// resolvePhysicalConnection decides whether to reuse or register a participant.
		mLogicalTransaction.markBeforeOperation();
		JDBPhysicalAccess physicalAccess = resolvePhysicalConnection(resolveDataSource(parameters.getDatabaseObjects()), parameters.getPrimaryDatabaseObject());
		try
		{
			rowCount = physicalAccess.count(parameters);
		}
		catch (JDBException exception)
		{
			// Recorded before rethrowing so the transaction knows an operation in it failed; the
			// finally block still runs afterwards.
			mLogicalTransaction.markFailedOperation();
			throw exception;
		}
		finally
		{
			// If transaction is not active close the physical access
			if (!mLogicalTransaction.transactionIsActive())
			{
				physicalAccess.close();
			}
		}
		return rowCount;
	}

	/**
	 * {@inheritDoc}
	 */
	public long delete(JDBDeleteParameters parameters) throws JDBException
	{
		long rowCount = 0;
		mLogicalTransaction.markBeforeOperation();
		JDBPhysicalAccess physicalAccess = resolvePhysicalConnection(resolveDataSource(parameters.getDatabaseObject()), parameters.getDatabaseObject());
		try
		{
			rowCount = physicalAccess.delete(parameters);
		}
		catch (JDBException exception)
		{
			mLogicalTransaction.markFailedOperation();
			throw exception;
		}
		finally
		{
			// If transaction is not active close the physical access
			if (!mLogicalTransaction.transactionIsActive())
			{
				physicalAccess.close();
			}
		}
		return rowCount;
	}

	/**
	 * {@inheritDoc}
	 */
	public JDBTransaction getTransaction()
	{
		return mLogicalTransaction;
	}

	/**
	 * {@inheritDoc}
	 */
	public long insert(JDBInsertParameters parameters) throws JDBException
	{
		long rowCount = 0;
		mLogicalTransaction.markBeforeOperation();
		JDBPhysicalAccess physicalAccess = resolvePhysicalConnection(resolveDataSource(parameters.getDatabaseObject()), parameters.getDatabaseObject());
		try
		{
			rowCount = physicalAccess.insert(parameters);
		}
		catch (JDBException exception)
		{
			mLogicalTransaction.markFailedOperation();
			throw exception;
		}
		finally
		{
			// If transaction is not active close the physical access
			if (!mLogicalTransaction.transactionIsActive())
			{
				physicalAccess.close();
			}
		}

		return rowCount;
	}

	/**
	 * Resolves a physical connection given a data source and a database object.
	 * 
	 * @param dataSource The data source describing the physical database.
	 * @param databaseObject The database object representing the building blocks used to resolve
	 *            the physical connection.
	 * @return The physical connection.
	 * @throws JDBException If a physical connection cannot be resolved.
	 */
	private JDBPhysicalAccess resolvePhysicalConnection(DatabaseDataSource dataSource, JDBDatabaseObject databaseObject) throws JDBException
	{
		JDBPhysicalAccess physicalAccess = null;

		// if a transaction has been started, try to find an existing physical access for the data
		// source
		boolean transactionIsActive = mLogicalTransaction.transactionIsActive();
		if (transactionIsActive)
		{
			// Inside a transaction each data source keeps one physical access, so all operations
			// on it share one connection and commit or roll back together.
			physicalAccess = mLogicalTransaction.getParticipant(dataSource);
			if (physicalAccess != null)
			{
				return physicalAccess;
			}
		}

		// construct a new physical access and add it to the transaction
		physicalAccess = mPhysicalConnectionFactory.newPhysicalAccess(getHandle(), dataSource, databaseObject, mUser);
		// A new access inside a transaction writes to the shared transaction log. Outside one the
		// log is cleared, so nothing is recorded for an operation that commits on its own.
		if (transactionIsActive)
		{
			physicalAccess.setOperationLog(mLogicalTransaction.getTransactionLog());
		}
		else
		{
			physicalAccess.setOperationLog(null);
		}
		if (transactionIsActive)
		{
			// Registering the access hands its lifetime to the transaction; the operation methods
			// then skip closing it while the transaction is active.
			mLogicalTransaction.addParticipant(dataSource, physicalAccess);
		}
		return physicalAccess;
	}

	/**
	 * Resolves a physical connection given an array of data source and a database object.
	 * 
	 * @param dataSources The array of data sources describing the physical databases.
	 * @param databaseObject The database object representing the building blocks used to resolve
	 *            the physical connection.
	 * @return The physical connection.
	 * @throws JDBException If a physical connection cannot be resolved.
	 */
	private JDBPhysicalAccess resolvePhysicalConnection(DatabaseDataSource[] dataSources, JDBDatabaseObject databaseObject) throws JDBException
	{
		JDBPhysicalAccess physicalAccess = null;

		// if a transaction has been started, try to find an existing physical access for the data
		// source
		boolean transactionIsActive = mLogicalTransaction.transactionIsActive();
		if (transactionIsActive)
		{
			// Participants are keyed by the first data source only, so a join reuses whatever
			// physical access was registered for that source, even one built earlier for a single
			// table.
			physicalAccess = mLogicalTransaction.getParticipant(dataSources[0]);
			if (physicalAccess != null)
			{
				return physicalAccess;
			}
		}

		// construct a new physical access and add it to the transaction
		physicalAccess = mPhysicalConnectionFactory.newPhysicalAccess(getHandle(), dataSources, databaseObject, mUser);
		if (transactionIsActive)
		{
			physicalAccess.setOperationLog(mLogicalTransaction.getTransactionLog());
		}
		else
		{
			physicalAccess.setOperationLog(null);
		}
		if (transactionIsActive)
		{
			mLogicalTransaction.addParticipant(dataSources[0], physicalAccess);
		}
		return physicalAccess;
	}

	/**
	 * Resolves the data source for a database object.
	 * 
	 * @param databaseObject The database object to resolve for the default data source for the
	 *            current user.
	 * @return The resolved data source.
	 * @throws JDBException If no data source can be found.
	 */
	private DatabaseDataSource resolveDataSource(JDBDatabaseObject databaseObject) throws JDBException
	{
		String tableName = databaseObject.getName();
		DatabaseDataSource dataSource;
		try
		{
			dataSource = mObjectLookupService.getDatabaseDataSource(tableName, ObjectType.TABLE);
			if (sE1Logger.isDebug())
			{
				StringBuffer message = new StringBuffer(100);
				message.append("Resolved database object ").append(tableName);
				message.append(" to data source ").append(dataSource).append(".");
				sE1Logger.debug(23, message.toString(), null, null, null);
			}
		}
		catch (DataSourceNotFoundException exception)
		{
			// The lookup failure is wrapped so callers see only JDBException, with the original
			// kept as the cause.
			throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, exception, exception.getMessage());
		}

		return dataSource;
	}

	/**
	 * Resolves the data source for an array of database objects.
	 * 
	 * @param databaseObjects The remote database objects to resolve data sources for. The current
	 *            user's default data source will be used for each.
	 * @return The resolved array of data sources.
	 * @throws JDBException If no data source could be found, or return data sources cannot execute
	 *             the operation on both.
	 */
	private DatabaseDataSource[] resolveDataSource(JDBDatabaseObject[] databaseObjects) throws JDBException
	{
		DatabaseDataSource[] dataSources = null;
		// With an empty array dataSources stays null, and the compare loop below then dereferences
		// it, so callers must pass at least one database object.
		if (databaseObjects.length > 0)
		{
			dataSources = new DatabaseDataSource[databaseObjects.length];
			dataSources[0] = resolveDataSource(databaseObjects[0]);
		}
		for (int i = 1; i < databaseObjects.length; i++)
		{
			// When forcing a single data source, every further object reuses the first object's
			// data source without a lookup, so the same-database check below passes trivially for
			// them.
			if (mForceSingleDataSource.getBoolean())
			{
				dataSources[i] = dataSources[0];

				if (sE1Logger.isDebug())
				{
					StringBuffer message = new StringBuffer(100);
					message.append("Forcing database object ").append(databaseObjects[i]);
					message.append(" to single data source ").append(dataSources[0]).append(".");
					sE1Logger.debug(23, message.toString(), null, null, null);
				}
			}
			else
			{
				dataSources[i] = resolveDataSource(databaseObjects[i]);
			}
		}

		// Verify that all of the tables are on the same physical database. For the AS/400 we must
		// compare servers as well.
		boolean compareSucceeded = true;
		// Data sources with different names still count as one database when they share a type
		// and, per type, the same server (AS/400), physical database or database name. Same-name
		// pairs skip all checks, including the Unicode one. A type outside the listed branches
		// keeps compareSucceeded true unless the Unicode flags differ.
		for (int i = 1; compareSucceeded && i < dataSources.length; i++)
		{
			if (!dataSources[0].getName().equalsIgnoreCase(dataSources[i].getName()))
			{

				if (dataSources[0].getDatabaseType() == dataSources[i].getDatabaseType())
				{
					if (dataSources[0].getDatabaseType().isAS400())
					{
						compareSucceeded = dataSources[0].getServer().equalsIgnoreCase(dataSources[i].getServer());
					}
					else if (dataSources[0].getDatabaseType().isSQLServer())
					{
						// First compare the physical database.
						if ((dataSources[0].getPhysicalDatabase().trim().length() > 0) && (dataSources[i].getPhysicalDatabase().trim().length() > 0))
						{
							compareSucceeded = dataSources[0].getPhysicalDatabase().equalsIgnoreCase(dataSources[i].getPhysicalDatabase());
						}
						else
						{
							compareSucceeded = dataSources[0].getDatabase().equalsIgnoreCase(dataSources[i].getDatabase());
						}
					}
					else if (dataSources[0].getDatabaseType().isUDB())
					{
						compareSucceeded = dataSources[0].getDatabase().equalsIgnoreCase(dataSources[i].getDatabase());
					}
					else if (dataSources[0].getDatabaseType().isOracle() || dataSources[0].getDatabaseType().isE1Oracle())
					{
						compareSucceeded = dataSources[0].getDatabase().equalsIgnoreCase(dataSources[i].getDatabase());
					}
					else if (dataSources[0].getDatabaseType().isMSDE() || dataSources[0].getDatabaseType().isSSE())
					{
						if ((dataSources[0].getPhysicalDatabase().trim().length() > 0) && (dataSources[i].getPhysicalDatabase().trim().length() > 0))
						{
							compareSucceeded = dataSources[0].getPhysicalDatabase().equalsIgnoreCase(dataSources[i].getPhysicalDatabase());
						}
						else
						{
							compareSucceeded = dataSources[0].getDatabase().equalsIgnoreCase(dataSources[i].getDatabase());
						}
					}

					// now check to see if one is Unicode and the other is not
					if (dataSources[0].isUnicode() != dataSources[i].isUnicode())
					{
						compareSucceeded = false;
					}
				}
				else
				{
					compareSucceeded = false;
				}

			}
		}

		// A comparison failed -- the data sources cannot be used together.
		if (!compareSucceeded)
		{
			// Raised only after the whole array is checked; the loop stops at the first failing
			// pair.
			throw new JDBException(JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED);
		}

		return dataSources;
	}

	/**
	 * {@inheritDoc}
	 */
	public JDBResultSet select(JDBSelectParameters parameters) throws JDBException
	{
		mLogicalTransaction.markBeforeOperation();
		DatabaseDataSource[] dataSources = resolveDataSource(parameters.getDatabaseObjects());

		JDBPhysicalAccess physicalAccess = null;
		JDBResultSet resultSet = null;
		try
		{
			// Resolve the physical connection and try to create the result set. If the creation
			// fails, close the physical connection unless an active transaction holds it.
			physicalAccess = resolvePhysicalConnection(dataSources, parameters.getPrimaryDatabaseObject());
			// On success the physical access is not closed here; the logical result set holds it
			// and stays registered in mOpenResultSets until it is closed.
			resultSet = physicalAccess.select(parameters);

			// No timeout is applied to a local data source
			if (!dataSources[0].isLocal())
			{
				int timeout;

				// Apply updatable timeout if result set is opened as updatable and if this timeout
				// is defined; otherwise use non-updatable
				if (resultSet.isUpdatable() == true)
				{
					timeout = mUpdatableResultSetTimeout.getInt();
					// A negative updatable timeout means "not defined" and falls back to the
					// general result set timeout. Example: updatable -1 with general 30 gives 30.
					if (timeout < 0)
					{
						timeout = mResultSetTimeout.getInt();
					}
				}
				else
				{
					timeout = mResultSetTimeout.getInt();
				}

				// A negative final timeout leaves the result set unwrapped, with no timeout; zero
				// still wraps it.
				if (timeout >= 0)
				{
					resultSet = new JDBTimedResultSet(resultSet, timeout);
				}
			}

			// Now construct a logical result set.
			return new JDBLogicalResultSet(resultSet, physicalAccess, mOpenResultSets, mLogicalTransaction);
		}
		catch (JDBException exception)
		{
			// Only a failure after resolution is marked and closes the access; as in the other
			// operations, it is left open while the transaction is active.
			if (physicalAccess != null)
			{
				mLogicalTransaction.markFailedOperation();
				if (!mLogicalTransaction.transactionIsActive())
				{
					physicalAccess.close();
				}
			}
			throw exception;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void trace(Chain chain)
	{
		chain.add(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public long update(JDBUpdateParameters parameters) throws JDBException
	{
		long rowCount = 0;
		mLogicalTransaction.markBeforeOperation();
		JDBPhysicalAccess physicalAccess = resolvePhysicalConnection(resolveDataSource(parameters.getDatabaseObject()), parameters.getDatabaseObject());
		try
		{
			rowCount = physicalAccess.update(parameters);
		}
		catch (JDBException exception)
		{
			mLogicalTransaction.markFailedOperation();
			throw exception;
		}
		finally
		{
			// If transaction is not active close the physical access
			if (!mLogicalTransaction.transactionIsActive())
			{
				physicalAccess.close();
			}
		}

		return rowCount;
	}

	/**
	 * {@inheritDoc}
	 */
	public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject) throws JDBException
	{
		return getIndexInfo(databaseObject, false);
	}

	/**
	 * {@inheritDoc}
	 */
	public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject, boolean throwNotFound) throws JDBException
	{
		mLogicalTransaction.markBeforeOperation();
		JDBPhysicalAccess physicalAccess = resolvePhysicalConnection(resolveDataSource(databaseObject), databaseObject);
		// Index lookup and table-existence checks do not mark failed operations; they only release
		// the access when no transaction is active.
		try
		{
			return physicalAccess.getIndexInfo(databaseObject, throwNotFound);
		}
		finally
		{
			// If transaction is not active close the physical access
			if (!mLogicalTransaction.transactionIsActive())
			{
				physicalAccess.close();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public SecurityToken getToken() throws JDBException
	{
		// A logical connection never supplies a security token; callers always get this error.
		throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean doesTableExist(JDBDatabaseObject databaseObject) throws JDBException
	{
		mLogicalTransaction.markBeforeOperation();
		JDBPhysicalAccess physicalAccess = resolvePhysicalConnection(resolveDataSource(databaseObject), databaseObject);
		try
		{
			return physicalAccess.doesTableExist(databaseObject);
		}
		finally
		{
			// If transaction is not active close the physical access
			if (!mLogicalTransaction.transactionIsActive())
			{
				physicalAccess.close();
			}
		}
	}

}
