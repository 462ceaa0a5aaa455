package com.brivoza.jas.res;

import java.util.ListResourceBundle;

/**
 * The web client's display strings (the default locale), served from Part2_OWResource's pairs.
 */
public class OWResource extends ListResourceBundle {
    protected Object[][] getContents() {
        // Each pair is a key and its display string, as ListResourceBundle expects.
        return Part2_OWResource.getList();
    }
}
