/*
 * Intercepts select. When the requested sort contains an index sort anywhere, the whole sort is
 * flattened into column sorts, and each index sort is replaced by the columns and directions of
 * that index, taken from the first table's spec. The flattened sort replaces the one in the
 * parameters before the delegate runs the select. The delegate's rows are then wrapped in a sorted
 * result set over the same columns. Selects without an index sort go to the delegate unchanged.
 */
package com.brivoza.database.impl.sortindex;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBSortIndex;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessDelegate;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.resultset.JDBSortedResultSet;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Sorts the rows of a physical connection that cannot sort by an index of the table (the text
 * search connection): a sort by index becomes a sort by the columns of that index from the table
 * spec, and the rows are sorted by them after they are read.
 */
public class JDBSortIndexAccess extends JDBPhysicalAccessDelegate
{
   private final SpecMap mSpecMap;

   public JDBSortIndexAccess(JDBCondensedAccessHandle handle, JDBPhysicalAccess delegate, SpecMap specMap)
   {
      super(handle, delegate);
      mSpecMap = specMap;
   }

   public JDBResultSet select(JDBSelectParameters parameters) throws JDBException
   {
      JDBSort sort = parameters.getSort();
      // With no sort, or with only column sorts, the parameters are passed on untouched.
      if (sort == null || !containsSortIndex(sort))
      {
         return super.select(parameters);
      }
      JDBDatabaseObject[] objects = parameters.getDatabaseObjects();
      JDBCompositeTableDDInfo[] specs = parameters.getCompositeTableSpecs(mSpecMap);
      List fields = new ArrayList();
      // Index columns are resolved only against the first database object and its spec.
      expand(sort, (JDBTable)objects[0], specs[0].getTableInfo(), fields);
      JDBSortField[] sortFields = (JDBSortField[])fields.toArray(new JDBSortField[fields.size()]);
      // This changes the caller's parameters object, so it carries the flattened sort after the
      // call.
      parameters.setSort(new JDBCompositeSort(sortFields));
      return new JDBSortedResultSet(super.select(parameters), sortFields);
   }

   /**
    * Searches a composite sort depth first, at any depth of nesting.
    */
   private static boolean containsSortIndex(JDBSort sort)
   {
      if (sort instanceof JDBSortIndex)
      {
         return true;
      }
      if (sort instanceof JDBCompositeSort)
      {
         for (Iterator i = ((JDBCompositeSort)sort).sorts(); i.hasNext();)
         {
            if (containsSortIndex((JDBSort)i.next()))
            {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Appends column sorts to fields in the order the sort lists them, so the precedence inside a
    * nested composite sort is kept.
    */
   private static void expand(JDBSort sort, JDBTable table, TableInfo tableInfo, List fields) throws JDBException
   {
      if (sort instanceof JDBSortField)
      {
         fields.add(sort);
      }
      else if (sort instanceof JDBCompositeSort)
      {
         for (Iterator i = ((JDBCompositeSort)sort).sorts(); i.hasNext();)
         {
            expand((JDBSort)i.next(), table, tableInfo, fields);
         }
      }
      else if (sort instanceof JDBSortIndex)
      {
         JDBSortIndex sortIndex = (JDBSortIndex)sort;
         // The index info is a flat list in which each column name is followed by its direction
         // flag, for example [COL1, A, COL2, D].
         Vector index = (Vector)tableInfo.getIndexInfos().get(new Integer(sortIndex.getIndex()));
         // Falls back to the primary key only for index 0, and only when the spec has no entry for
         // that index; every primary key column is then ascending.
         if (index == null && sortIndex.getIndex() == 0 && !tableInfo.getPrimaryKeys().isEmpty())
         {
            // index 0 is the primary key
            index = new Vector();
            for (Iterator i = tableInfo.getPrimaryKeys().iterator(); i.hasNext();)
            {
               index.add(i.next());
               index.add("A");
            }
         }
         if (index == null || index.isEmpty())
         {
            // An unknown index, or one with no columns, fails with the index number and the
            // table's SQL name.
            throw new JDBException(JDBErrorCode.INVALID_INDEX_PASSED, new Integer(sortIndex.getIndex()),
                                   tableInfo.getTableSQLName());
         }
         // A descending index sort flips each column's own direction: a column flagged D then
         // sorts ascending, and a column flagged A sorts descending.
         boolean reverse = sortIndex.getDirection() == JDBSortDirection.DESCENDING;
         for (int i = 0; i < index.size(); i += 2)
         {
            // A final name with no flag after it sorts ascending, and any flag other than D also
            // counts as ascending.
            boolean descending = i + 1 < index.size() && "D".equals(index.get(i + 1));
            if (reverse)
            {
               descending = !descending;
            }
            fields.add(new JDBSortField(new JDBField(table, (String)index.get(i)),
                                        descending ? JDBSortDirection.DESCENDING : JDBSortDirection.ASCENDING));
         }
      }
   }
}
