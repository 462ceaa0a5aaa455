/*
 * Singleton factory that builds new D986110B data objects by creating D986110BImpl instances.
 * Callers use getInstance().createDataObject() or the static createD986110B shortcut, which
 * returns the same kind of object typed as D986110B.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D986110BImpl;

import java.io.ObjectStreamException;

public final class D986110BFactory implements DataObjectFactory {
   private static final D986110BFactory INSTANCE = new D986110BFactory();

   private D986110BFactory() {}

   public static D986110BFactory getInstance() {
      return INSTANCE;
   }

   /**
    * Deserialization returns the shared INSTANCE instead of a copy, so only one factory exists.
    */
   private Object readResolve() throws ObjectStreamException {
      return INSTANCE;
   }

   @Override
   public CanonicalDataObject createDataObject() {
      return new D986110BImpl();
   }

   public static D986110B createD986110B() {
      // Each call returns a new object.
      return (D986110B) INSTANCE.createDataObject();
   }
}
