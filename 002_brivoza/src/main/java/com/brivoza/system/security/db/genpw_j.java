/*
 * Turns the low 32 bits of a serial number into a 20-character password drawn from a 64-entry
 * character table. Four 16-bit pieces of the number are each mixed by repeated shift-and-add steps
 * in short arithmetic, and bit fields of the four results pick table indices. Positions 0 and 19
 * are chosen first, six distinct inner positions are then filled under per-range quotas, and the
 * remaining blanks take indices from twelve further bit fields.
 */
package com.brivoza.system.security.db;

class genpw_j {
  private genpw_j() {
  }

  /**
   * Derives a 20-character password from the given serial number.
   */
  public static String genPw(long sn) {

    char[] permutation = {
        'T', 'I', 'X', 'C', 'Y', 'W', 'Q', 'G', 'J', 'O', 'S', 'D', 'U', 'B', 'N', 'R', 'V', 'P', 'K',
        'L', 'A', 'E', 'Z', 'M', 'F', 'H', 'i', 'r', 'x', 'o', 'h', 'z', 'p', 'd', 'a', 'l', 'f', 'g',
        's', 'j', 't', 'y', 'c', 'u', 'v', 'k', 'q', 'n', 'e', 'w', 'm', 'b', '7', '3', '8', '5', '1',
        '9', '2', '0', '4', '6', '_', '_'
    };

    short[] numbers = {
        2, 3, 5, 7, 11, 13, 17
    };
    char[] generated = new char[20];
    short a = 0, b = 0, r = 0, s = 0;
    int p = 0, q = 0, u = 0, v = 0, w = 0;
    int[] x = new int[6];
    int[] y = new int[2];
    int[] z = new int[2];
    int[] z1 = new int[2];
    int[] r1 = new int[12];

    // Quotas of two per index range: caps for 0-25, numAlph for 26-51, chars for 52-61; last is
    // the index used once all quotas are spent.
    int chars = 2, numAlph = 2, caps = 2, last = 62;
    int mixed_action = 12, uncapsStart = 26, numStart = 52;

    // A space marks a position as not yet filled; the final loop fills exactly these.
    for (p = 0; p < 20; p++) {
      generated[p] = 0x20;
    }

    // Each piece is offset and mixed by five shift-and-add rounds, casting to short after each
    // step so overflow is dropped; later masks read only the low 16 bits, so sign extension does
    // not matter.
    a = (short) (((short) (sn & 0x000000000000FFFFL)) + 29338);
    b = (short) (a + (a << 8));
    a = (short) (b + (b << 5));
    b = (short) (a + (a << 4));
    a = (short) (b + (b << 5));
    b = (short) (a + (a << 7));
    b &= 0x0000ffff;

    // The same mixing is applied to bits 16-31, then bits 8-23, then the low byte added to bits
    // 24-31 moved into the second byte.
    a = (short) (((short) ((sn & 0x00000000FFFF0000L) >> 16)) + 29338);
    r = (short) (a + (a << 8));
    s = (short) (r + (r << 5));
    r = (short) (s + (s << 4));
    s = (short) (r + (r << 5));
    r = (short) (s + (s << 7));
    r &= 0x0000ffff;

    a = (short) (((short) ((sn & 0x0000000000FFFF00L) >> 8)) + 29338);
    s = (short) (a + (a << 8));
    a = (short) (s + (s << 5));
    s = (short) (a + (a << 4));
    a = (short) (s + (s << 5));
    s = (short) (a + (a << 7));
    s &= 0x0000ffff;

    a = (short) (((short) ((sn & 0x00000000000000FFL) + (short) ((sn & 0x00000000FF000000L) >> 16)))
                 + 29338);
    v = (short) (a + (a << 8));
    w = (short) (v + (v << 5));
    v = (short) (w + (w << 4));
    w = (short) (v + (v << 5));
    v = (short) (w + (w << 7));
    v &= 0x0000ffff;
    // Each x value is 2 plus a 4-bit field, so 2..17, always an inner position of the array.
    x[0] = numbers[0] + (b & 0x000F);
    x[1] = numbers[0] + (r & 0x000F);
    x[2] = numbers[0] + ( (b & 0x0000F000) >> 12);
    x[3] = numbers[0] + ( (r & 0x0000F000) >> 12);
    x[4] = numbers[0] + ( (b & 0x000003C0) >> 6);
    x[5] = numbers[0] + ( (r & 0x000003C0) >> 6);

    // 52 plus a 4-bit field is 52..67; subtracting 8 above 61 keeps it in 52..61, e.g. field 12
    // gives 64, then 56.
    z1[0] = numStart + ( (s & 0x000003C0) >> 6);
    if (z1[0] > 61) {
      z1[0] -= 8;
    }

    z1[1] = numStart + ( (v & 0x000003C0) >> 6);
    if (z1[1] > 61) {
      z1[1] -= 8;
    }

    // A 5-bit field is 0..31; 26..31 drop by 16 to 10..15, staying within 0..25.
    y[0] = (s & 0x0000001F);
    if (y[0] > 25) {
      y[0] -= 16;
    }

    y[1] = (v & 0x0000001F);
    if (y[1] > 25) {
      y[1] -= 16;
    }

    // 26 plus a 5-bit field is 26..57; values above 51 drop by 16 to 36..41.
    z[0] = uncapsStart + ( (s & 0x0000F800) >> 11);
    if (z[0] > 51) {
      z[0] -= 16;
    }

    z[1] = uncapsStart + ( (v & 0x0000F800) >> 11);
    if (z[1] > 51) {
      z[1] -= 16;
    }

    // q drops 52..63 to 20..31, so position 0 always comes from 0..51; p drops 62 and 63 to 52 and
    // 53, so position 19 avoids the last two entries.
    q = (b & 0x0000003F);
    if (q > 51) {
      q -= 32;
    }
    p = (r & 0x0000003F);
    if (p > 61) {
      p -= 10;
    }

    // Twelve 6-bit fields, each 0..63, for the leftover positions, so these may draw any entry
    // including 62 and 63.
    r1[0] = (s & 0x0000003F);
    r1[1] = (v & 0x0000003F);
    r1[2] = (b & 0x0000FC00) >> 10;
    r1[3] = (r & 0x0000FC00) >> 10;
    r1[4] = (s & 0x0000FC00) >> 10;
    r1[5] = (v & 0x0000FC00) >> 10;
    r1[6] = (b & 0x00001F80) >> 7;
    r1[7] = (r & 0x00001F80) >> 7;
    r1[8] = (s & 0x000007E0) >> 5;
    r1[9] = (v & 0x000007E0) >> 5;
    r1[10] = (b & 0x000001F8) >> 3;
    r1[11] = (r & 0x000001F8) >> 3;

    // Make the six special positions distinct, wrapping within 2..17.
    u = 1;
    // Each x[u] is checked against all earlier ones; on a match it is bumped, wrapped from 18 back
    // to 2, and rechecked from the start. Six values in sixteen slots always find distinct places.
    while (u < 6) {
      v = 0;
      while (v < u) {
        if (x[u] == x[v]) {
          x[u]++;
          if (x[u] > 17) {
            x[u] = 2;
          }
          v = 0;
        } else {
          v++;
        }
      }
      u++;
    }

    // Choosing the ends first spends one quota unit from the range q or p fell into, so the six
    // inner positions make up the rest.
    generated[0] = permutation[q];
    if (q < uncapsStart) {
      caps--;
    }
    else {
      numAlph--;
    }

    generated[19] = permutation[p];
    if (p < uncapsStart) {
      caps--;
    }
    else if (p < numStart) {
      numAlph--;
    }
    else {
      chars--;
    }

    s = 0;
    // The decremented counter doubles as the index into y, z or z1. Example: if q and p both fall
    // in 0..25, caps is 0, so the six positions take z[1], z[0], z1[1], z1[0], then the last entry
    // twice.
    while (s < 6) {
      if (caps > 0) {
        caps--;
        generated[x[s]] = permutation[y[caps]];
      }
      else if (numAlph > 0) {
        numAlph--;
        generated[x[s]] = permutation[z[numAlph]];
      }
      else if (chars > 0) {
        chars--;
        generated[x[s]] = permutation[z1[chars]];
      }
      else {
        generated[x[s]] = permutation[last];
      }
      s++;
    }

    // Positions 1..18 minus the six taken by x leave exactly twelve blanks, matching the twelve r1
    // values, consumed from r1[11] downward.
    s = 1;
    while (s < 19) {
      if (generated[s] == 0x20) {
        mixed_action--;
        generated[s] = permutation[r1[mixed_action]];
      }
      s++;
    }

    return String.valueOf(generated);
  }

}
