package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import java.util.Collection;

/**
 * The header of a data selection (criteria): the view it selects from, its description, its nodes and when and by whom it was last changed.
 */
public interface ICriteriaHeader
{
   public NID getView();
   public void setView(NID theView);
   public CRE_Description getDescription();
   public void setDescription(CRE_Description theDescription);
   /**
    * The collection is untyped, so callers cast its elements.
    */
   public Collection getNodes();
   public JDEDate getLastChangeDate();
   public void setLastChangeDate(JDEDate lastJDEDate);
   public LastChangeTime getLastChangeTime();
   public void setLastChangeTime(LastChangeTime theLastChangeTime);
   public LastChangeUser getLastChangeUser();
   public void setLastChangeUser(LastChangeUser theLastChangeUser);

   /**
    * The description of a criteria, up to 40 characters.
    */
   public static final class CRE_Description extends FixedLengthString
   {
      /**
       * Keep this value; changing it stops descriptions serialized earlier from being read back.
       */
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 40;

      public CRE_Description(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * The time of the last change as hhmmss.
    */
   public static final class LastChangeTime extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * Six characters hold hhmmss exactly, e.g. 14:05:09 is stored as "140509".
       */
      public static final int MAX_LENGTH = 6;

      public LastChangeTime(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * The user who last changed the criteria.
    */
   public static final class LastChangeUser extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 10;

      public LastChangeUser(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
