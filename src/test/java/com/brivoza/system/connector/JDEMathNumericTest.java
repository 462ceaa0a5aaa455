/*
 * Checks JDEMathNumeric from three sides: its value, currency and text form when used as a kernel
 * MathNumeric; parsing of tagMathNumeric text under format flags; and writing two values to a
 * JdeNetOutputStream and reading them back in the same order.
 */
package com.brivoza.system.connector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The connector's math numeric through the kernel's MathNumeric: its value, arithmetic on it, its
 * text form and its 49 byte MATH_NUMERIC layout on a JdeNet stream.
 */
class JDEMathNumericTest {
    @Test
    void holdsValueAndCurrencyAndFormatsPlainly() {
        JDEMathNumeric quantity = new JDEMathNumeric();
        quantity.setValue("100.50");
        quantity.setCurrencyCode("USD");
        quantity.setCurrencyDecimals(2);

        // The same object is used through the MathNumeric interface, so the kernel view shows the
        // value and currency set above.
        MathNumeric kernelView = quantity;
        // 100.50 + 0.25 gives 100.75 with scale 2, which BigDecimal.equals requires.
        assertEquals(new BigDecimal("100.75"), kernelView.asBigDecimal().add(new BigDecimal("0.25")));
        assertEquals("USD", kernelView.getCurrencyCode());
        assertEquals(2, kernelView.getCurrencyDecimals());
        assertEquals("100.50", quantity.getValue());
        // "100.50" has two digits after the point, so the decimal position is 2.
        assertEquals(2, quantity.getDecimalPosition());
        assertFalse(quantity.isNegative());

        quantity.setValue("-12.5");
        assertTrue(quantity.isNegative());
        // 2.5E-3 prints as 0.0025 and 1E+3 as 1000: plain digits, never exponent notation.
        assertEquals("0.0025", new JDEMathNumeric(new BigDecimal("2.5E-3")).toString());
        assertEquals("1000", tagMathNumeric.bigDecimalToString(new BigDecimal("1E+3")));

        // Resetting sets the value back to "0" and drops the currency code.
        quantity.reset();
        assertEquals("0", quantity.getValue());
        assertEquals(null, quantity.getCurrencyCode());
    }

    @Test
    void readsTextWithTheUsersDecimalComma() {
        // Under flags 1 | 8 the text uses a period for grouping and a comma for decimals, so
        // "1.234,50" reads as 1234.5; compareTo is used because the scale may differ.
        tagMathNumeric typed = new tagMathNumeric("1.234,50", 1 | 8);
        assertEquals(0, typed.asBigDecimal().compareTo(new BigDecimal("1234.5")));
        assertEquals(0, typed.compareTo(new tagMathNumeric(new BigDecimal("1234.50"), 1)));
        assertTrue(new tagMathNumeric("9.99", 1 | 4).compareTo(typed) < 0);
    }

    @Test
    void travelsAsMathNumericOnAJdeNetStream() throws Exception {
        JDEMathNumeric amount = new JDEMathNumeric(new BigDecimal("-98765.4321"));
        amount.setCurrencyCode("EUR");
        amount.setCurrencyDecimals(2);

        JdeNetOutputStream out = new JdeNetOutputStream();
        out.writeMathNumeric(amount);
        out.writeMathNumeric(new BigDecimal("7"));
        byte[] wire = out.getBytes();
        // Each MATH_NUMERIC takes 49 bytes, and a plain BigDecimal is written in the same layout,
        // so two values give 98 bytes.
        assertEquals(2 * 49, wire.length);

        JdeNetInputStream in = new JdeNetInputStream(wire);
        MathNumeric back = in.readMathNumeric();
        assertEquals(new BigDecimal("-98765.4321"), back.asBigDecimal());
        assertEquals("EUR", back.getCurrencyCode());
        assertEquals(2, back.getCurrencyDecimals());
        MathNumeric seven = in.readMathNumeric();
        assertEquals(new BigDecimal("7"), seven.asBigDecimal());
        // The BigDecimal written had no currency, so none comes back.
        assertEquals(null, seven.getCurrencyCode());
    }
}
