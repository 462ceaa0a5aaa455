/*
 * Builds, once, the specs of a fixed list of table classes by calling each class's static getSpecs
 * through reflection and sorting what it returns. Data dictionary specs go into a dictionary keyed
 * by alias. The table spec becomes a table info, plus a composite of that table info and its
 * column items. getSpec and doesSpecExist both go through find, which picks a map by the
 * reference's spec type; getSpec throws where doesSpecExist returns false. The three maps are
 * filled only in the constructor and only read afterwards.
 */
package com.brivoza.database.services.bootstrap;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The specs of the system tables that the database layer reads before any serialized spec is
 * available: the table and data dictionary specs that the table classes of the service objects
 * declare (their static getSpecs method). It gives TABLE, COMPOSITE_TABLE and DICT specs.
 */
public final class JDBBootstrapSpecMap implements SpecMap
{
   /**
    * The trailing dot joins the package to a short name from TABLES, so "F0004" becomes
    * com.brivoza.database.services.serviceobj.F0004.
    */
   private static final String PACKAGE = "com.brivoza.database.services.serviceobj.";

   /** The table classes whose specs are loaded. */
   private static final String[] TABLES = {
      "F0004", "F0005", "F0010", "F0092", "F00926", "F00941", "F95921", "F00165", "F00942", "F00950", "F00950W", "F0111", "F90703", "F90704", "F9200",
      "F9202", "F9203", "F9207", "F9210", "F9500001", "F95311", "F95321", "F9603", "F9651", "F96511", "F9654",
      "F9670", "F9671", "F9672", "F983051", "F98305V", "F9860", "F986101", "F98611", "F9862", "F98220", "F98221",
      "F98222", "F98223", "F98224", "F98230", "F98825", "F98826", "F98881", "F988810", "F989998", "F989999",
      "F00085", "F00085A", "F0093", "F0094", "F00921", "F00922",
   };

   /**
    * Must stay below TABLES: static fields initialize in textual order, and the constructor reads
    * TABLES, which would still be null if INSTANCE came first.
    */
   private static final JDBBootstrapSpecMap INSTANCE = new JDBBootstrapSpecMap();

   /**
    * mTables and mComposites are keyed by the table spec's table name, mDictionary by data
    * dictionary alias.
    */
   private final Map mTables = new HashMap();
   private final Map mComposites = new HashMap();
   private final Map mDictionary = new HashMap();

   private JDBBootstrapSpecMap()
   {
      // Each class is handled on its own; a table name declared by two classes keeps the later
      // class's table and composite.
      for (int t = 0; t < TABLES.length; t++)
      {
         Object[] specs;
         try
         {
            Class table = Class.forName(PACKAGE + TABLES[t]);
            Method getSpecs = table.getMethod("getSpecs", new Class[0]);
            // getSpecs is static, so the receiver is null; a result that is not an Object[] fails
            // the cast and lands in the catch below.
            specs = (Object[]) getSpecs.invoke(null, new Object[0]);
         }
         catch (Exception e)
         {
            // Any failure (class not found, no public no-argument getSpecs, the method throwing, a
            // bad cast) skips this class, which then has no specs here.
            continue;
         }
         catch (LinkageError e)
         {
            // LinkageError is not an Exception, so it needs its own catch; it covers a class that
            // fails to link or whose static initializer throws.
            continue;
         }
         // Holds only this class's own dictionary specs, so the composite items come from the same
         // class even where mDictionary kept another class's entry.
         Map columns = new HashMap();
         JDBTableSpec tableSpec = null;
         for (int i = 0; i < specs.length; i++)
         {
            if (specs[i] instanceof JDBDataDictionarySpec)
            {
               DDInfo info = ((JDBDataDictionarySpec) specs[i]).toDDInfo();
               columns.put(info.getAlias(), info);
               // Later duplicates of an alias are ignored in the shared dictionary but still used
               // in this table's columns.
               if (!mDictionary.containsKey(info.getAlias()))
               {
                  mDictionary.put(info.getAlias(), info);
               }
            }
            else if (specs[i] instanceof JDBTableSpec)
            {
               // If a class returns several table specs, the last one is used.
               tableSpec = (JDBTableSpec) specs[i];
            }
         }
         // A class with dictionary specs but no table spec adds only to the dictionary.
         if (tableSpec != null)
         {
            TableInfo tableInfo = tableSpec.toTableInfo();
            // the items in the order of the table's columns (a table class may list them in another)
            DDInfo[] items = new DDInfo[tableInfo.getColumns().size()];
            for (int i = 0; i < items.length; i++)
            {
               // Each column is looked up as an alias among this class's dictionary specs; a
               // column with no such spec leaves null in its slot.
               items[i] = (DDInfo) columns.get(tableInfo.getColumns().get(i));
            }
            mTables.put(tableSpec.getTableName(), tableInfo);
            mComposites.put(tableSpec.getTableName(), new JDBCompositeTableDDInfo(tableInfo, items));
         }
      }
   }

   public static JDBBootstrapSpecMap getInstance()
   {
      return INSTANCE;
   }

   /**
    * @throws SpecException SPEC_NOT_FOUND_WITH_TYPE for any other spec
    */
   public Object getSpec(SpecReference reference) throws SpecException
   {
      Object spec = find(reference);
      if (spec == null)
      {
         // Reached for an unknown name, or for any type other than TABLE, COMPOSITE_TABLE and
         // DICT.
         throw new SpecException(JDBErrorCode.SPEC_NOT_FOUND_WITH_TYPE, null, reference);
      }
      return spec;
   }

   public boolean doesSpecExist(SpecReference reference)
   {
      return find(reference) != null;
   }

   private Object find(SpecReference reference)
   {
      String name = reference.getName();
      SpecType type = reference.getType();
      // Spec types are compared by reference.
      if (type == SpecType.TABLE)
      {
         return mTables.get(name);
      }
      if (type == SpecType.COMPOSITE_TABLE)
      {
         return mComposites.get(name);
      }
      if (type == SpecType.DICT)
      {
         return mDictionary.get(name);
      }
      return null;
   }

   public String toString()
   {
      // Lists only the table names, not the dictionary aliases.
      return "JDBBootstrapSpecMap" + mTables.keySet();
   }
}
