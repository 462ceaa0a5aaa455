package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.brivoza.base.util.Platforms;

import java.nio.ByteBuffer;

/**
 * Aligns the buffer for, and skips past, a native pointer sized member in a union or structure.
 */
public class JdeNativeAlignmentMember {
  /**
   * Size and byte alignment of a native pointer on the current platform.
   */
  public static int SIZE_BYTES = 0;
  /**
   * Pointer size and alignment: 16 on AS400, 8 on other 64-bit platforms and 4 on other 32-bit
   * ones. A 32-bit PC client takes no bytes and needs no alignment.
   */
  public static int BYTE_ALIGNMENT_SIZE = 0;

  static {
    if( Platforms.is64BitPlatform() ) {
      if( Platforms.AS400 == Platforms.getCurrentPlatform() ) {
        SIZE_BYTES = 16;
        BYTE_ALIGNMENT_SIZE = SIZE_BYTES;
      } else {
        SIZE_BYTES = 8;
        BYTE_ALIGNMENT_SIZE = SIZE_BYTES;
      }
    } else {
      if( Platforms.PC_CLIENT == Platforms.getCurrentPlatform() ) {
        SIZE_BYTES = 0;
        BYTE_ALIGNMENT_SIZE = 1;
      } else if( Platforms.AS400 == Platforms.getCurrentPlatform() ) {
        SIZE_BYTES = 16;
        BYTE_ALIGNMENT_SIZE = SIZE_BYTES;
      } else {
        SIZE_BYTES = 4;
        BYTE_ALIGNMENT_SIZE = SIZE_BYTES;
      }
    }
  }

  public JdeNativeAlignmentMember(final ByteBuffer data) {
    // With the 32-bit ESU the member is not there at all, so nothing is aligned or consumed.
    if( !Platforms.isUsing32BitESU() ) {
      TypeUtilities.adjustForByteAlignment(data,
                                           BYTE_ALIGNMENT_SIZE
      );
      data.position(data.position() + SIZE_BYTES);
    }
  }
}
