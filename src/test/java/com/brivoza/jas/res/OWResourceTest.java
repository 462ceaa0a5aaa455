/*
 * Loads the OWResource bundle for English and checks two of its texts, that its key count equals
 * the length of Part2_OWResource.getList(), and that a key none of its files holds throws
 * MissingResourceException.
 */
package com.brivoza.jas.res;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class OWResourceTest {
    @Test
    void servesThePairsOfPart2AndFailsOnKeysNoFileHolds() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.brivoza.jas.res.OWResource", Locale.ENGLISH);
        assertEquals("Border Image", bundle.getString("BORDER_IMAGE"));
        assertEquals("The system will reset in {0} minutes.  Close all open applications before continuing your work.",
                bundle.getString("KERNEL_RECYLING_MSG2"));
        // The counts match only when the bundle, parents included, has no keys beyond that list
        // and the list repeats no key.
        assertEquals(Part2_OWResource.getList().length, bundle.keySet().size());
        assertThrows(MissingResourceException.class, () -> bundle.getString("SVPX01"));
    }
}
