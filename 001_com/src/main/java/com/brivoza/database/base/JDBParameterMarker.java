package com.brivoza.database.base;

import java.io.Serializable;

/**
 * A placeholder for a selection value that is supplied after the selection is built.
 */
public class JDBParameterMarker implements Serializable
{
   private static final long serialVersionUID = 1L;

   private Object mValue;
   /**
    * A separate flag, not a null test, tells set from unset, so null is a valid value once set.
    */
   private boolean mSet = false;

   public void setValue(Object value)
   {
      mValue = value;
      mSet = true;
   }

   /**
    * Returns the value a marker stands for, or the object itself when it is no marker.
    * @throws JDBException PARAMETERMARKER_NOT_SET if the marker has no value yet
    */
   public static Object toValue(Object object) throws JDBException
   {
      // Any other object, null included, is returned unchanged.
      if (object instanceof JDBParameterMarker)
      {
         JDBParameterMarker marker = (JDBParameterMarker) object;
         if (!marker.mSet)
         {
            throw new JDBException(JDBErrorCode.PARAMETERMARKER_NOT_SET);
         }
         return marker.mValue;
      }
      return object;
   }
}
