package com.drarirex.pt.e1.base.metadata.bsfn;

import com.brivoza.base.util.EnumBase;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SourceFileName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * Metadata for one business function: its name, library, module, data structure template,
 * descriptive codes, run location and ordinal.
 */
public interface IBSFN extends IMetaDataObject
{
   public FunctionName getFunctionName();
   public void setFunctionName(FunctionName functionName);

   public SourceFileName getLibraryName();
   public void setLibraryName(SourceFileName libraryName);

   public NID getModuleName();
   public void setModuleName(NID moduleName);

   public NID getDsTemplateName();
   public void setDsTemplateName(NID dsTemplateName);

   public FcnBriefDesc getFcnBriefDesc();
   public void setFcnBriefDesc(FcnBriefDesc fcnBriefDesc);

   public SystemCode getSystemCode();
   public void setSystemCode(SystemCode systemCode);

   public Category getCatObject();
   public void setCatObject(Category catObject);

   public Category getCatEvent();
   public void setCatEvent(Category catEvent);

   public Types getBSFNLocation();
   public void setBSFNLocation(Types bsfnLocation);

   /**
    * The ordinal is held as an UnsignedShort rather than a Java short.
    */
   public UnsignedShort getWOrdinal();
   public void setWOrdinal(UnsignedShort wOrdinal);

 /* **********************************************************************
  * Local context functions.
  **********************************************************************/
   public IBSFNOLInfo getOLInfo(UserLoginInfo userLoginInfo, String specPath);

 /* **********************************************************************
  * Local class definitions.
  **********************************************************************/

  /**
   * The Types class defines an enumeration of all valid values for the
   * BSFN location field.  This field indicates
   * whether the function contains logic that is intended to run on
   * the client, on the server, or on both the client and the server.
   */
   public static final class Types extends EnumBase
   {
      /**
       * Each location is registered with an explicit number, so getEnumFromNum maps 1, 2 and 3 to
       * these constants; renumbering them changes how stored values are read back.
       */
      public static final Types LOCAL_ONLY             = new Types( "Local only"              , (short)0x0001 );
      public static final Types SERVER_AND_LOCAL       = new Types( "Server and Local"        , (short)0x0002 );
      public static final Types SERVER_ONLY            = new Types( "Server only"             , (short)0x0003 );

      private Types( String name, short num )
      {
         super( name, Types.class, num );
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
         // Looks the value up among the Types constants registered under this class; the lookup
         // itself is done by EnumBase.
         return (Types)EnumBase.getEnumFromNum( Types.class, num );
      }
   }

  /**
   * The Category class is a thin wrapper class around a FixedLengthString.
   */
   public static final class Category extends FixedLengthString
   {
      /**
       * A category value is held at a fixed length of 3, and the same Category type serves both
       * getCatObject and getCatEvent.
       */
      public static final int MAX_LENGTH = 3;

      public Category( String category )
      {
         super( MAX_LENGTH, category );
      }
   }

  /**
   * The SystemCode class is a thin wrapper class around a FixedLengthString.
   */
   public static final class SystemCode extends FixedLengthString
   {
      /**
       * A system code is held at a fixed length of 4.
       */
      public static final int MAX_LENGTH = 4;

      public SystemCode( String systemCode )
      {
         super( MAX_LENGTH, systemCode );
      }
   }

  /**
   * The FcnBriefDesc class is a thin wrapper class around a FixedLengthString.
   */
   public static final class FcnBriefDesc extends FixedLengthString
   {
      /**
       * The brief description is held at a fixed length of 80.
       */
      public static final int MAX_LENGTH = 80;

      public FcnBriefDesc( String fcnBriefDesc )
      {
         super( MAX_LENGTH, fcnBriefDesc );
      }
   }
}
