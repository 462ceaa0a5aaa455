package com.drarirex.pt.e1.base.metadata.bsvw;

import com.brivoza.base.util.EnumBase;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.BitSet;
import java.util.Collection;

/**
 * Metadata for one business view: its name, style flags, view type, primary table, descriptive
 * fields and the collections of tables, columns, joins and keys.
 */
public interface IBSVW extends IMetaDataObject
{
   public NID getSzView();
   public void setSzView(NID name);

   /**
    * The style is offered both as an int and as a BitSet; both setters write the same style value.
    */
   public int getIdStyle();
   public void setIdStyle(int style);
   public void setIdStyle(BitSet style);
   public BitSet getIdStyleBitSet();

   public Types getNType();
   public void setNType(Types type);

   public NID getSzTable();
   public void setSzTable(NID table);

   public void setSzDescription(String description);
   public String getSzDescription();

   public void setSzSystemCode(String systemCode);
   public String getSzSystemCode();

   public void setSzBusinessViewUse(String businessViewUse);
   public String getSzBusinessViewUse();

   /**
    * The collections are untyped, so their element types are set by the implementation.
    */
   public Collection getTables();

   public Collection getColumns();

   public Collection getJoins();

   public Collection getKeys();

   /**
    * Global table data structures are added and removed by NID but are returned as strings.
    */
   public String[] getGTDataStructures();
   public void addGTDataStructure(NID id);
   public void removeGTDataStructure(NID id);

   public IBSVWOLInfo getOLInfo(UserLoginInfo userLoginInfo, String specPath);

  /**
   * The Types class allows users to define an enumeration for
   * the different type (see ntype field) values that may
   * exist in a BSVW record.
   */
   public static final class Types extends EnumBase
   {
      /**
       * These constants pass no number to EnumBase, so any number getEnumFromNum matches comes
       * from EnumBase and not from this class.
       */
      public static final Types IsJoin              = new Types ("IsJoin");
      public static final Types IsUnion             = new Types ("IsUnion");
      public static final Types IsDistinctJoin      = new Types ("IsDistinctJoin");
      public static final Types IsDistinctUnion     = new Types ("IsDistinctUnion");
      public static final Types IsUnionAll          = new Types ("IsUnionAll");
      public static final Types IsDistinctUnionAll  = new Types ("IsDistinctUnionAll");

      private Types ( String name )
      {
         super(name, Types.class);
      }

     /**
      * Public method that takes a `short` argument and returns
      * the corresponding instance of this enumeration class.
      *
      * @param num `short` identifier to retrieve the matching enumeration from
      *
      */
      public static Types getEnumFromNum( short num )
      {
         return (Types)EnumBase.getEnumFromNum( Types.class, num );
      }
   }
}
