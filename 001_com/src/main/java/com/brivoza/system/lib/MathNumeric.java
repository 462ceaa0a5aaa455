package com.brivoza.system.lib;

import java.math.BigDecimal;

/**
 * A MATH_NUMERIC value as the kernel exchanges it: a decimal value with its currency code and
 * currency decimals.
 */
public interface MathNumeric {
    BigDecimal asBigDecimal();

    /**
     * In MathNumericImpl, null when the wire field is blank.
     */
    String getCurrencyCode();

    int getCurrencyDecimals();
}
