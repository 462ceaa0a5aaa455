package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * This class encapsulates a LPVOID in the spec.
 * <p/>
 * The value is returned as a long; internally it is held in an int buffer
 * (32 bit platforms) or a long buffer (AS400 and 64 bit platforms).
 * <p/>
 */
public class SpecFieldLPVOID {

   private static final E1Logger sE1Logger =
         JdeLog.getE1Logger(SpecFieldLPVOID.class.getName());

   /**
    * The size of a pointer on the current platform.
    */
   public static int SIZE_BYTES = 0;

   public static int BYTE_ALIGNMENT_SIZE = 0;

   static {
      // The checks run in this order, so a PC client is 4 bytes and unaligned even on 64 bit, and
      // AS400 is 16 bytes either way.
      if (Platforms.PC_CLIENT == Platforms.getCurrentPlatform()) {
         SIZE_BYTES = 4;
         BYTE_ALIGNMENT_SIZE = 1;
      } else if (Platforms.AS400 == Platforms.getCurrentPlatform()) {
         SIZE_BYTES = 16;
         BYTE_ALIGNMENT_SIZE = SIZE_BYTES;
      } else if (Platforms.is64BitPlatform()) {
         SIZE_BYTES = 8;
         BYTE_ALIGNMENT_SIZE = SIZE_BYTES;
      } else {
         SIZE_BYTES = 4;
         BYTE_ALIGNMENT_SIZE = SIZE_BYTES;
      }
   }

   private Buffer valueBuff = null;

   public SpecFieldLPVOID(final ByteBuffer data) {
      int alignSize = 0;
      int lpvoidSize = 0;
      // The 32-bit ESU overrides the platform values: 4 bytes, no alignment.
      if( Platforms.isUsing32BitESU() ) {
         //32 bit esu uses unaligned 4 byte pointers
         alignSize = 1;
         lpvoidSize = 4;
      } else {
         alignSize = BYTE_ALIGNMENT_SIZE;
         lpvoidSize = SIZE_BYTES;
      }

      TypeUtilities.adjustForByteAlignment(data, alignSize);

      // The view is taken before the position advances, so its index 0 is the pointer's first
      // byte. It uses the byte buffer's order.
      if (Platforms.AS400 == Platforms.getCurrentPlatform() ||
          Platforms.is64BitPlatform()) {
         //long is a representation of a ILE 64 bit pointer or a C client long
         valueBuff = data.asLongBuffer();
         valueBuff.limit(Platforms.AS400 == Platforms.getCurrentPlatform() ? 2 : 1);
      } else {
         valueBuff = data.asIntBuffer();
         valueBuff.limit(1);
      }

      // The position advances by the pointer size, not by the size of the view.
      data.position(data.position() + lpvoidSize);
   }

   /**
    * The value of the LPVOID.
    *
    * @return The value. It is held in a long so that 64 bit pointer values can be represented.
    */
   public long getValue() {
      final long retVal;
      if (Platforms.AS400 == Platforms.getCurrentPlatform() ||
          Platforms.is64BitPlatform()) {
         retVal = ((LongBuffer)valueBuff).get(0);
      } else {
         // The 32-bit value is read as unsigned, so 0xFFFFFFFF gives 4294967295 rather than -1.
         retVal = TypeUtilities.unsignedIntToLong(((IntBuffer)valueBuff).get(0));
      }
      return retVal;
   }

   /**
    * Sets the value of the LPVOID
    *
    * @param value On 32 bit platforms it must fit an unsigned 32 bit integer, otherwise an exception is thrown.
    */
   public void setValue(final long value) {
      if (Platforms.AS400 == Platforms.getCurrentPlatform() ||
          Platforms.is64BitPlatform()) {
         ((LongBuffer)valueBuff).put(0, value);
      } else {
         // The range check applies only to the int view. On long-view platforms any long is stored
         // as is.
         if (value > 4294967295L || value < 0) {
            final IllegalArgumentException iae = new IllegalArgumentException("value out of range of an unsigned 32 bit integer");
            sE1Logger.severe(25, iae.getMessage(), null, null, iae);
            throw iae;
         }
         ((IntBuffer)valueBuff).put(0, TypeUtilities.longToUnsignedInt(value));
      }
      // The message is built only when debug logging is enabled.
      if( sE1Logger.isDebug() ) {
         final String LS = System.getProperty( "line.separator" );
         final StringBuffer sb = new StringBuffer(286);
         sb.append(LS);
         sb.append("set Value = ");
         sb.append(value);
         sb.append(LS);
         sb.append("buffer value = ");
         sb.append(this);
         sE1Logger.debug(25, sb.toString(), null, null, null);
      }
   }
}
