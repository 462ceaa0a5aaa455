package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;

import java.nio.ByteBuffer;

/**
 * Masking conversions between Java's signed types and unsigned C values, plus helpers for buffer
 * alignment.
 */
public class TypeUtilities {
  private static final E1Logger sE1Logger = JdeLog.getE1Logger( TypeUtilities.class.getName() );

  public static long unsignedIntToLong( final int signed ) {
    // For example, -1 becomes 4294967295.
    return signed & 0xFFFFFFFFL;
  }

  public static int longToUnsignedInt( final long unsigned ) {
    // The upper 32 bits are dropped, so 4294967296 becomes 0.
    return (int)( unsigned & 0xFFFFFFFFL );
  }

  public static int unsignedShortToInt( final short signed ) {
    return signed & 0xFFFF;
  }

  public static short intToUnsignedShort( final int unsigned ) {
    return (short)( unsigned & 0xFFFF );
  }

  public static short unsignedByteToShort( final byte signed ) {
    return (short)( signed & 0xFF );
  }

  public static byte shortToUnsignedByte( final short unsigned ) {
    return (byte)( unsigned & 0xFF );
  }

  public static short unsignedIntToShort( final int unsigned ) {
    return (short)( unsigned & 0xFFFF );
  }

  /**
   * @param alignmentSize Size to align the bytes to. 4 is a typical value.
   * @return The alignment size for the current platform.  On a PC client build,
   *         it is 1.
   */
  public static int getByteAlignmentSize( int alignmentSize ) {
    // A PC client uses packed layout whatever size is requested.
    if( Platforms.PC_CLIENT == Platforms.getCurrentPlatform() ) {
      return 1;
    }
    return alignmentSize;
  }

  public static void adjustForByteAlignment( final ByteBuffer buffer, final int alignmentSize ) {
    // The 32-bit ESU layout is packed, so the position is never moved.
    if( Platforms.isUsing32BitESU() ) {
      return;
    } else if( alignmentSize > 1 ) {
      int alignedPosition = alignAddress( buffer.position(), alignmentSize );
      // If the aligned position is past the limit, the position is left unchanged and this is
      // reported only at debug level.
      if( alignedPosition <= buffer.limit() ) {
        buffer.position( alignedPosition );
      } else if( sE1Logger.isDebug() ) {
        final String LS = System.getProperty( "line.separator" );
        StringBuffer sb = new StringBuffer( 286 );
        sb.append( "ByteBuffer could not be aligned because aligned position" );
        sb.append( " is past the limit. data limit = " );
        sb.append( buffer.limit() );
        sb.append( " new aligned position = " );
        sb.append( alignedPosition );
        sb.append( ".  " );
        sb.append( LS );
        sb.append( "ByteBuffer probably at end and alignment not needed" );
        sb.append( " so it will not be set.  Will continue processing." );
        sE1Logger.debug( 25, sb.toString(), null, null, null );
      }
    }
  }

  /**
   * Aligns the address specified by <code>address</code> to a byte alignment of <code>alignmentSize</code>
   *
   * @param address       The address to align. Cannot be negative.
   * @param alignmentSize The alignment size to the pointer. Cannot be negative.
   * @return The modified address in <code>address</code> that is aligned to the byte size specified by
   *         <code>alignmentSize</code>.
   * @throws IllegalArgumentException If address is negative or alignment size is negative
   */
  public static int alignAddress( final int address, final int alignmentSize ) {
    if( address < 0 || alignmentSize < 0 ) {
      throw new IllegalArgumentException( "address and alignmentSize must be greater than zero." +
                                          "  Passed-in: address = " + address + " alignmentSize = " + alignmentSize );
    }

    int cachedAddress = address;
    // For example, address 13 with alignment 8 leaves a remainder of 5 and gives 16, while 16
    // stays 16.
    int remainder = address % alignmentSize;
    if( remainder > 0 ) {
      cachedAddress = address + alignmentSize - remainder;
    }
    return cachedAddress;
  }
}
