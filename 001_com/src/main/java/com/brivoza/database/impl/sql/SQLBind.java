package com.brivoza.database.impl.sql;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.database.impl.physical.JDBPreparedStatement;
import com.brivoza.database.impl.physical.PreparedStatementDecorator;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.BLOB;
import oracle.sql.CLOB;

class SQLBind
{

	//Get reference of E1Logger class 
	private static E1Logger sE1Logger =  JdeLog.getE1Logger(SQLBind.class);

	//*******************************************************************************************************************
    //   S T A T I C   V A R I A B L E S
    //*******************************************************************************************************************
	private static final String LOGS_SECTION                      = "JDBj-LOGS";
    private static final String JDBC_INLINE                       = "sqlValInLine";
    private static final String JDBC_DELIMIT                      = "sqlValDeLimiter";
    private static final String JDBC_QUOTECHAR                    = "sqlValQuoteChar";
	
	private static boolean      bIsJdbcSqlValInLineOn              = false;
	private static String       sJdbcSqlValDeLimiter               = null;
	private static String       sJdbcSqlValQuoteChar               = null;
	private static JDBException sJdbException                       = null;
	private static JDBConfig    sConfig                            = JDBConfig.getInstance();
	
	static {
		try{
			bIsJdbcSqlValInLineOn = sConfig.getBooleanConfigValue( LOGS_SECTION , JDBC_INLINE , false );
			sJdbcSqlValDeLimiter  = sConfig.getConfigValue( LOGS_SECTION , JDBC_DELIMIT , null );
			sJdbcSqlValQuoteChar  = sConfig.getConfigValue( LOGS_SECTION , JDBC_QUOTECHAR , "'" );
		}
		catch (JDBException jdbEx){
			sJdbException = jdbEx;
		}
	}

	//*******************************************************************************************************************
    //   C O N S T R U C T O R
    //*******************************************************************************************************************
    private SQLBind()
    {
    }

    //*******************************************************************************************************************
    //   B I N D   M E T H O D S
    //*******************************************************************************************************************

		//*******************************************************************************************************************
	    //   B I N D   M E T H O D S   F O R   S Q L   S T A T E M E N T S   W I T H   E N C L O S E D   P A R A M S
	    //*******************************************************************************************************************
		// array of SQLObject - Big SQL String for enclosed parameters
		static void bindObject( StringBuffer sqlText, List sqlValues, PreparedStatement stmt, boolean useFixedCHAR,
		                        boolean useStringClob, boolean useFormOfUse, DatabaseDataSource dataSource )
	        throws SQLException
	    {
	        // enclosed parameters, loop from the begining to end
	        int              paramNum          = 1;
	        if (sE1Logger.isApp() && !bIsJdbcSqlValInLineOn) {
				sE1Logger.app( 23, sqlText.toString(), null, null, null );
				sE1Logger.app( 23, " SQL statement parameter marker values are : ", null, null, null );
			}

			Object obj=null;
			int    SQLTypeLEN=0;
	        for (Iterator iter = sqlValues.iterator(); iter.hasNext(); paramNum++) {
	            SQLObject sqlObj =  (SQLObject) iter.next();
	            obj              =  sqlObj.getValue();
				if( sE1Logger.isApp() ) {
					if ( bIsJdbcSqlValInLineOn ) {
						// replace the next parameter marker with its value in the logged SQL text
						int parmIndex = sqlText.indexOf( "?" );
						if ( parmIndex != -1 ) {
							String str = sqlObj.toString( sJdbcSqlValQuoteChar );
							sqlText.deleteCharAt( parmIndex );
							sqlText.insert( parmIndex, str );
							if ( sJdbcSqlValDeLimiter != null )
								sqlText.insert( parmIndex + str.length(), sJdbcSqlValDeLimiter );
						}
					}
					else {
						StringBuffer strBufParamValue = new StringBuffer(100);
						strBufParamValue.append(" Param");
						strBufParamValue.append(paramNum);
						strBufParamValue.append(" : ");
						strBufParamValue.append(sqlObj);
						strBufParamValue.append(",");
						sE1Logger.app( 23, strBufParamValue.toString(), null, null, null );
					}
				}
				bindObject( paramNum, obj, sqlObj.getJDBCType(), stmt, useFixedCHAR, useStringClob, useFormOfUse, dataSource );
	        }
			if( sE1Logger.isApp() && bIsJdbcSqlValInLineOn ) {
				sE1Logger.app( 23, sqlText.toString(), null, null, null );
			}
	    }

	    // JDBFieldMap - Big SQL String for enclosed parameters
	    static void bindObject( StringBuffer      sqlText, JDBFieldMap fldMap   , int              noOfFields,
	                            PreparedStatement stmt   , boolean     useFixedCHAR, boolean useStringClob, 
	                            boolean useFormOfUse     , DatabaseDataSource dataSource )
	        throws JDBException, SQLException
	    {
			if( sE1Logger.isApp() && !bIsJdbcSqlValInLineOn ) {
				sE1Logger.app( 23, sqlText.toString(), null, null, null );
				sE1Logger.app( 23, " SQL statement parameter marker values are : ", null, null, null );
			}

			Object obj   =null;
			int    SQLTypeLEN=0;
	        // enclosed parameters, loop from the begining to end
	        for (int i = 1; i <= noOfFields; i++) {
	            SQLObject sqlObj = (SQLObject) fldMap.getValue(i - 1);
	            obj               = sqlObj.getValue();
	            if( sE1Logger.isApp() ) {
	            	if ( bIsJdbcSqlValInLineOn ) {
						// replace the next parameter marker with its value in the logged SQL text
						int parmIndex = sqlText.indexOf( "?" );
						if ( parmIndex != -1 ) {
							String str = sqlObj.toString( sJdbcSqlValQuoteChar );
							sqlText.deleteCharAt( parmIndex );
							sqlText.insert( parmIndex, str );
							if ( sJdbcSqlValDeLimiter != null )
								sqlText.insert( parmIndex + str.length(), sJdbcSqlValDeLimiter );
						}
	            	}
					else {
						StringBuffer strBufParamValue = new StringBuffer(100);
						strBufParamValue.append(" Param");
						strBufParamValue.append(i);
						strBufParamValue.append(" : ");
						strBufParamValue.append(sqlObj);
						strBufParamValue.append(",");
						sE1Logger.app( 23, strBufParamValue.toString(), null, null, null );
					}
				}
	            
                bindObject( i, obj, sqlObj.getJDBCType(), stmt, useFixedCHAR, useStringClob, useFormOfUse, dataSource );           
	        }

            if( sE1Logger.isApp() && bIsJdbcSqlValInLineOn ) {
            	sE1Logger.app( 23, sqlText.toString(), null, null, null );
            }
	    }


		/**
		 * Binds the specified object to the given specified prepared statement
		 * parameter marker.
		 *
		 * @param idx
		 * Indicates the parameter marker index to be bound, starting from 1.
		 *
		 * @param obj
		 * The value (of the object) to bind
		 *
		 * @param sqlType
		 * Indicates the generic SQL type the given object refers to.
		 *
		 * @param stmt
		 * The prepared statement containing details of the SQL command
		 *
		 * @param useFixedCHAR
		 * Indicates that obj(value) to bind should be in a fixed string format
		 *
		 * @exception SQLException
		 * Thrown as a result of a JDBC/ODBC failure
		 */
		private static void bindObject(int idx,Object obj,int sqlType,PreparedStatement stmt,boolean useFixedCHAR,
		                       boolean useStringClob,boolean useFormOfUse,DatabaseDataSource dataSource )
	        throws SQLException
		{
			// Bind the data to the parameter in terms of the JDBC type
			bindObject(idx,obj,sqlType,stmt,false,useFixedCHAR,useStringClob,useFormOfUse,dataSource);
		}

	    /**
	    * Binds the specified object to the given specified prepared statement
	    * parameter marker.
	    *
	    * @param idx
	    * Indicates the parameter marker index to be bound, starting from 1.
	    *
	    * @param obj
	    * The value (of the object) to bind
	    *
	    * @param sqlType
	    * Indicates the generic SQL type the given object refers to.
	    *
	    * @param stmt
	    * The prepared statement containing details of the SQL command
	    *
	    * @param useOracleLOB
	    * Flag that indicates to use Oracle LOB specific methods (only used by Oracle BLOB/CLOB elements)
	    *
	    * @param useFixedCHAR
	    * Flag that indicates that obj(value) to bind should be in fixed string format using the
	    * setFixedCHAR extension
	    *
	    * @param useStringClob
	    * Flag that indicates that obj(value) to bind should be in string format
	    *
	    * @param useFormOfUse
	    * Flag that indicates that obj(value) to bind should use the national character set form
	    * via the setFormOfUse extension
	    *
	    * @exception SQLException
	    * Thrown as a result of a JDBC/ODBC failure
	    */
	    static void bindObject(int idx,Object obj,int sqlType,PreparedStatement stmt,boolean useOracleLOB,
	                           boolean useFixedCHAR,boolean useStringClob,boolean useFormOfUse,
	                           DatabaseDataSource dataSource )
	        throws SQLException
	    {
	        int                  len    = 0;
	        ByteArrayInputStream bin    = null;
	        StringReader         tin    = null;

	        // Bind the data to the parameter in terms of the JDBC type
	        switch (sqlType) 
	        {
	                case Types.BIT:
	                    stmt.setBoolean(idx,((Boolean)obj).booleanValue());
	                    break;

	                case Types.TINYINT:
	                    stmt.setByte(idx,((Byte)obj).byteValue());
	                    break;

	                case Types.SMALLINT:
	                    stmt.setShort(idx,((Short)obj).shortValue());
	                    break;

	                case Types.INTEGER:
	                    if (obj != null)
	                    {
	                        stmt.setInt(idx,((Integer)obj).intValue());
	                    }
	                    else
	                    {
	                        stmt.setNull(idx,Types.INTEGER);
	                    }
	                    break;

	                case Types.REAL:
	                    stmt.setFloat(idx,((Float)obj).floatValue());
	                    break;

	                case Types.NUMERIC:
	                    stmt.setBigDecimal(idx,(BigDecimal)obj);
	                    break;

	                case Types.BIGINT:
	                    stmt.setLong(idx,((Long)obj).longValue());
	                    break;

	                case Types.DOUBLE:
	                    stmt.setDouble(idx,((Double)obj).doubleValue());
	                    break;

	                case Types.LONGVARCHAR:
	                    if (!useFormOfUse && dataSource.getDatabaseType().isSQLServer())
	                    {
	                        stmt.setString(idx,(String)obj);
	                        break;
	                    }

	                    if (dataSource.getDatabaseType().isE1Oracle())
	                    {
	                        stmt.setObject(idx,obj,Types.NVARCHAR);
	                        break;
	                    }

	                    len = 0;
	                    tin = null;

	                    if (obj != null)
	                    {
	                        len = ((String)obj).length();
	                        tin = new StringReader((String)obj);
	                    }

	                    stmt.setCharacterStream(idx,tin,len);
	                    break;

	                case Types.CHAR:
	                case Types.VARCHAR:
	                    //For JDE non-partial A/N, binary 0 is used to 
	                    //represent blank s=' '
	                    if (obj != null && ((String)obj).length()==1 && 
	                        ((String)obj).charAt(0)=='\u0000')
	                    {
	                        obj = " ";
	                    }

	                    if (!useFixedCHAR)
	                    {
	                        stmt.setString(idx,(String)obj);
	                    }
	                    else
	                    {
	                        if (obj != null && ((String)obj).length()==0)
	                        {
	                            obj = " ";
	                        }
	                        if (useFormOfUse)
	                        {                            
	                            ((JDBPreparedStatement)stmt).setFormOfUse(idx);
	                            stmt.setString(idx,(String)obj);                         
	                        }
	                        else
	                        {
	                            ((JDBPreparedStatement)stmt).setFixedCHAR(idx,(String)obj);
	                        }
	                    }
	                    break;

	                case Types.DATE:
	                    stmt.setDate(idx,(java.sql.Date)obj);
	                    break;

	                case Types.TIME:
	                    stmt.setTime(idx,(java.sql.Time)obj);
	                    break;

	                case Types.TIMESTAMP:
	                    if(obj!=null)
	                    {
	                    	stmt.setTimestamp(idx,(java.sql.Timestamp)obj,SQLPhysicalConnection.UTC_CALENDAR);            			
	                    }
	                    else
	                    {
	                    	stmt.setNull(idx,Types.TIMESTAMP);
	                    }
	                    break;

	                case Types.LONGVARBINARY:
	                {
	                    len = 0;
	                    bin = null;

	                    if (obj != null)
	                    {
	                        len = ((byte[])obj).length;
	                        bin = new ByteArrayInputStream((byte[])obj);
	                    }
	                    stmt.setBinaryStream(idx,bin,len);
	                    break;
	                }

	                case Types.BINARY:
	                case Types.VARBINARY:
	                    stmt.setBytes(idx,(byte[])obj);
	                    break;
	                
	                case Types.BLOB:
	                {
	                    if (useOracleLOB)
	                    {
	                        //Oracle specific LOB binding on the underlying driver statement
	                        ((OraclePreparedStatement)PreparedStatementDecorator.unwindDelegates(stmt)).setBLOB(idx,(BLOB)obj);
	                    }
	                    else
	                    {
	                        len = 0;
	                        bin = null;

	                        if (obj != null)
	                        {
	                            len = ((byte[])obj).length;
	                            bin = new ByteArrayInputStream((byte[])obj);
	                        }

	                        stmt.setBinaryStream(idx,bin,len);
	                    }
	                    break;
	                }
	                                                                                                                                                                                                                        
	                case Types.CLOB:
	                {
	                    if (useOracleLOB)
	                    {
	                        //bind using the national character set form
	                        if (useFormOfUse)
	                        {
	                            ((OraclePreparedStatement)PreparedStatementDecorator.unwindDelegates(stmt)).setFormOfUse(idx,(short)2);
	                        }

	                        //Oracle specific LOB binding on the underlying driver statement
	                        ((OraclePreparedStatement)PreparedStatementDecorator.unwindDelegates(stmt)).setCLOB(idx,(CLOB)obj);
	                    }
	                    else
	                    {
	                        if (useStringClob)
	                        {
	                            stmt.setString(idx,(String)obj);
	                            break;
	                        }

	                        len = 0;
	                        tin = null;

	                        if (obj != null)
	                        {
	                            len = ((String)obj).length();
	                            tin = new StringReader((String)obj);
	                        }

	                        stmt.setCharacterStream(idx,tin,len);
	                    }
	                    break;
	                }

	                case Types.REF:
	                    stmt.setRef(idx,(Ref)obj);
	                    break;

	                case Types.ARRAY:
	                    stmt.setArray(idx,(Array)obj);
	                    break;

	                case Types.OTHER:
	                case Types.STRUCT:
	                case Types.JAVA_OBJECT:
	                case Types.NULL:
	                default:
	                    if (obj != null)
	                        stmt.setObject(idx,obj,sqlType);
	                    else
	                        stmt.setString(idx,null);
	            }
	    }

}
