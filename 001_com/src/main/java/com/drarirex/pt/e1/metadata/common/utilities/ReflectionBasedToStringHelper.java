package com.drarirex.pt.e1.metadata.common.utilities;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class forms a human readable string for the purposes of logging for a
 * given object.  It works by reflecting the an interface from an object and invoking
 * "get" methods to obtain values for attributes.  Methods that contain parameters are
 * skipped.
 *
 */
public class ReflectionBasedToStringHelper
{
  /**
   * This property is set to enable/disable reflection/object formating.  Default: off
   */
  private static final boolean DETAIL_LOGGING = Boolean.getBoolean("com.oracle.jde.e1.metadata.DETAIL_LOGGING");
  
  
  /**
   * Converts an object to a string.  Use only for logging/debug functionality.
   * 
   * What this method does is reads the public methods of an interfaces and calls the get methods.
   * 
   * The first interface of the object whose name ends with the given suffix is used.
   * 
   * @param objInterfaceSuffix suffix of the name of the interface to reflect
   * @param objectToConvert the object to format
   * @return the formatted object
   */
  public static String toString(String objInterfaceSuffix, Object objectToConvert)
  {
    StringWriter objectToFormat = new StringWriter();
    
    // When the system property is not set, only the class name and, for metadata objects, the spec
    // ID are written, so no getter is ever invoked.
    if(DETAIL_LOGGING == false)
    {
      // A null object with detail logging off yields an empty string; with detail logging on, the
      // getClass call below would throw instead.
      if (objectToConvert != null)
      {
        objectToFormat.write("Instance of class : ");
        objectToFormat.write(objectToConvert.getClass().getName());
        
        if(objectToConvert instanceof IMetaDataObject)
        {
          IMetaDataObject mdObj = (IMetaDataObject)objectToConvert;
          
          objectToFormat.write(System.getProperty("line.separator"));
          objectToFormat.write("Metadata Object spec Obj ID : ");
          objectToFormat.write(mdObj.getID());
        }
      }
      return objectToFormat.toString();
    }
    
    
    //Try and figure out the interface to use to get public methods to call with objInterfaceSuffix.
    Class objInterface = null;

    //Get interfaces implemented by our object.  Iterate over them until we find one
    //that matches the suffix objInterfaceSuffix.
    Class[] objIfaceArray = objectToConvert.getClass().getInterfaces();
    List classIfaceList = Arrays.asList(objIfaceArray);
    Iterator iter = classIfaceList.iterator();
    // The loop stops at the first match, so when several interfaces end with the suffix, the one
    // listed first by getInterfaces wins.
    while(iter.hasNext() && (null == objInterface))
    {
      Class curIface = (Class) iter.next();
      
      // The suffix is matched against the fully qualified name, so an empty suffix matches every
      // interface and the first is taken.
      objInterface = (curIface.getName().endsWith(objInterfaceSuffix)) ? curIface : null; 
       
    }//end 'while'
    
    //At this point objInterface is defaulted to null.  If null then the interface name we are looking for didn't exist.
    //We can't call getMethods on a class.  It was null.  Don't fail the whole program.  Let the 
    //program continue but print that we are missing an interface.
    if(null == objInterface)
    {
      // Only directly implemented interfaces are searched, so an interface inherited from a
      // superclass produces this message rather than a dump.
      objectToFormat.write( "Could not relect interface: " + objInterfaceSuffix + " on object: " + objectToConvert.getClass().getName() );
      return objectToFormat.toString();
    }
    
    
    
    String NEW_LINE = System.getProperty("line.separator");
    
    objectToFormat.write( "Reflecting: " + objectToConvert.getClass().getName() + NEW_LINE );
    
    
    //Now iterate over the public methods of the interface and invoke the 
    //get methods.
    
    Method[] iFaceMethods = objInterface.getMethods();
    
    for(int methCounter=0; methCounter < iFaceMethods.length; ++methCounter)
    {
      String methodName = iFaceMethods[methCounter].getName();     //Get method name.
      
      
      //for now we only support method getXXX, isXXX and hasXXX
      if( !( methodName.startsWith("get") ||
             methodName.startsWith("is") ||
             methodName.startsWith("has"))
        )
      {
        continue;
      }
      
      //we are only support 0 parameter methods
      Class[] methParams = iFaceMethods[methCounter].getParameterTypes();
      // Invoking with no arguments would fail for these, so they are reported and skipped rather
      // than called.
      if(0 != methParams.length)
      {
        objectToFormat.write( "Skipping method " + methodName + "because it contains " + methParams.length + "parameters" + NEW_LINE );
        continue;
      }

      
      String returnValue = "";
      
      try
      {
        //Already have method name.  Now get return type and invoke to get value
        //and enter name:value pair.
        
        Class methodReturnType = iFaceMethods[methCounter].getReturnType();
        
        //if return type is null then obviously we can't return a value.
        if(null == methodReturnType)
        {
          continue;
        }
        
        
        //get the value of the method:  invoke it
        Object methodReturnedValue = iFaceMethods[methCounter].invoke(objectToConvert,(Object[])null);
      
        //Method returns an array format it differently.
        if(methodReturnType.isArray())
        {
          // The cast holds only for arrays of objects; a primitive array return causes a
          // ClassCastException, which the Throwable catch below records.
          returnValue = Arrays.asList((Object[])methodReturnedValue).toString();
        }
        else if(methodReturnedValue instanceof java.util.Collection)
        {
          java.util.Collection collResult = (java.util.Collection)methodReturnedValue;
          // Copying into a list fixes the output to the bracketed list form whatever toString the
          // collection itself uses.
          returnValue = Arrays.asList(collResult.toArray()).toString();
          
        }
        else
        {
          // String.valueOf turns a null result into the text "null" instead of throwing.
          returnValue = String.valueOf(methodReturnedValue);
        }
        
        //append the name:value pair to the buffer
        objectToFormat.write( "   " + methodName + ": " + returnValue + NEW_LINE );
        
      }
      catch(IllegalAccessException iae)
      {
        // log the excpetion and continue.  We don't wan't this
        //to crash the running application.
        
        objectToFormat.write( "   " + "IllegalAccessException getting value for method: " + methodName + ". Error : " + iae.getMessage() + NEW_LINE  );
      }
      catch(InvocationTargetException ite)
      {
        // log the excpetion and continue.  We don't wan't this
        //to crash the running application.
        
        Throwable ite2Print = (ite.getTargetException() != null) ? ite.getTargetException() : ite;
        // The wrapped exception from the getter is reported, since the wrapper's own message is
        // usually empty.
        objectToFormat.write( "   " + "InvocationTargetException getting value for method: " + methodName + ". Error : " + ite2Print.getMessage() + NEW_LINE  );
      }
      catch(IllegalArgumentException iae)
      {
        // log the excpetion and continue.  We don't wan't this
        //to crash the running application.
        
        objectToFormat.write( "   " + "IllegalArgumentException getting value for method: " + methodName + ". Error : " + iae.getMessage() + NEW_LINE  );
      }
      catch(ExceptionInInitializerError eiie)
      {
        // log the excpetion and continue.  We don't wan't this
        //to crash the running application.
        
        objectToFormat.write( "ExceptionInInitializerError getting value for method: " + methodName + ". Error : " + eiie.getMessage() + NEW_LINE  );
      }
      //catching Throwable will generate find bugs warning but I must catch the most general case
      catch(Throwable e )
      {
        //catch any unforseen issues.  We don't want system to crash.  Keep going to next attribute.
        objectToFormat.write( "   " + e.getClass().getName() + " getting value for method: " + methodName + ". Error : " + e.getMessage() + NEW_LINE  );
      }
      
    }//end for
    
    
    
    return objectToFormat.toString();
    
  }//end method toString
  
}
