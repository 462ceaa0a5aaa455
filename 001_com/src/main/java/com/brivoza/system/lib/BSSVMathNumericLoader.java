package com.brivoza.system.lib;

import java.math.BigDecimal;

/**
 * Builds the business services' MathNumeric (oracle.e1.bssvfoundation.util.MathNumeric), which
 * is loaded by name because the kernel classes do not depend on the business services.
 */
public class BSSVMathNumericLoader {
    private static final String BSSV_MATH_NUMERIC = "oracle.e1.bssvfoundation.util.MathNumeric";

    private BSSVMathNumericLoader() {
    }

    /**
     * Throws ClassNotFoundException when the business services are not on the class path, and
     * reflection exceptions when the constructor is missing or throws.
     */
    public static Object createBSSVMathNumeric(BigDecimal value, String currencyCode, int currencyDecimals)
            throws Exception {
        Class c = Class.forName(BSSV_MATH_NUMERIC);
        // int.class matches the constructor's primitive int; newInstance unboxes the Integer
        // argument.
        return c.getConstructor(BigDecimal.class, String.class, int.class)
                .newInstance(value, currencyCode, Integer.valueOf(currencyDecimals));
    }
}
