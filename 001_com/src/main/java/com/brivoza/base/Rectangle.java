package com.brivoza.base;

/**
 * A rectangle (x, y, width, height) of a form or control; the JDK's rectangle under the product's
 * name.
 */
public class Rectangle extends java.awt.Rectangle {
    private static final long serialVersionUID = 1L;

    /**
     * At 0,0 with zero width and height.
     */
    public Rectangle() {
        super();
    }

    public Rectangle(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
