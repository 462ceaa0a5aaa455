package com.brivoza.base;

/**
 * An RGB colour; the JDK's colour under the product's name.
 */
public class Color extends java.awt.Color {
    private static final long serialVersionUID = 1L;

    /**
     * Each part is 0-255; java.awt.Color throws IllegalArgumentException otherwise.
     */
    public Color(int red, int green, int blue) {
        super(red, green, blue);
    }
}
