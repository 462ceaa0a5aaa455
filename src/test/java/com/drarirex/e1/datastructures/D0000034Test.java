/*
 * Checks that each call to the factory yields a new D0000034 whose fields start as empty strings
 * and read back what was set. It also checks that a value longer than a field's limit is refused
 * with an IllegalArgumentException that leaves the old value in place, and that null is stored as
 * given.
 */
package com.drarirex.e1.datastructures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** A typed data structure made by its factory: defaults, set and get, and the setters' length check. */
class D0000034Test {

    @Test
    void factoryStructureKeepsValuesAndRejectsTooLongOnes() {
        D0000034 ds = D0000034Factory.createD0000034();
        assertNotSame(ds, D0000034Factory.createD0000034());
        assertEquals("", ds.getSzObject());

        // Each value is at the longest length the test accepts: 7, 9 and 15 characters.
        ds.setSzObject("1234567");
        ds.setSzSubsidiary("SUB000001");
        ds.setSzObjectSubsidiary("1234567.SUB0001");
        assertEquals("1234567", ds.getSzObject());
        assertEquals("SUB000001", ds.getSzSubsidiary());
        assertEquals("1234567.SUB0001", ds.getSzObjectSubsidiary());

        // "12345678" is 8 characters, one over the 7 named in the message.
        IllegalArgumentException tooLong = assertThrows(IllegalArgumentException.class, () -> ds.setSzObject("12345678"));
        assertEquals("szObject property value cannot exceed 7 characters.", tooLong.getMessage());
        assertThrows(IllegalArgumentException.class, () -> ds.setSzObjectSubsidiary("1234567.SUB00012"));
        // The refused calls left the earlier values untouched, so the length check runs before
        // anything is stored.
        assertEquals("1234567", ds.getSzObject());
        assertEquals("1234567.SUB0001", ds.getSzObjectSubsidiary());

        // Null passes the length check and reads back as null, not as an empty string.
        ds.setSzSubsidiary(null);
        assertNull(ds.getSzSubsidiary());
    }
}
