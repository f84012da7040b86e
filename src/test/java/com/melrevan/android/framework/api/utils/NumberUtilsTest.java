/*
 * Tests that NumberUtils.Amount turns fen strings into yuan as BigDecimal, regardless of the
 * default locale, and that NumberUtils.Standard falls back to defaults on bad text.
 */
package com.melrevan.android.framework.api.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** Amounts in fen become yuan as BigDecimal; number text parses with defaults. */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void fenBecomeYuan() {
        // BigDecimal.equals compares scale as well, so these checks pin it down: parse gives 10.5
        // for 1050, while parse0 keeps two places, giving 1.00 for 100.
        assertEquals(new BigDecimal("10.5"), NumberUtils.Amount.parse("1050"));
        assertEquals(new BigDecimal("19.99"), NumberUtils.Amount.parse("1999"));
        assertEquals(new BigDecimal("0.05"), NumberUtils.Amount.parse0("5"));
        assertEquals(new BigDecimal("1.00"), NumberUtils.Amount.parse0("100"));
        assertEquals(BigDecimal.ZERO, NumberUtils.Amount.parse(""));
    }

    @Test
    public void fenBecomeYuanOnAPhoneWithADecimalComma() {
        Locale saved = Locale.getDefault();
        // The German locale uses a decimal comma, so equal results show the parsing does not
        // depend on the default locale. parseHalfUp rounds 1999.5 up to 2000 fen, that is 20.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(new BigDecimal("10.5"), NumberUtils.Amount.parse("1050"));
            assertEquals(new BigDecimal("1.00"), NumberUtils.Amount.parse0("100"));
            assertEquals(new BigDecimal("20"), NumberUtils.Amount.parseHalfUp("1999.5"));
        } finally {
            // Restores the default locale so later tests keep it.
            Locale.setDefault(saved);
        }
    }

    @Test
    public void badNumberTextGivesTheDefault() {
        // "12.5" is not an int, so the default 7 comes back. null gives 0, and 3000000000, above
        // the int range, still parses as a long.
        assertEquals(7, NumberUtils.Standard.parseInt("12.5", 7));
        assertEquals(0, NumberUtils.Standard.parseInt(null));
        assertEquals(-1.0, NumberUtils.Standard.parseDouble("abc", -1.0), 0.0);
        assertEquals(3000000000L, NumberUtils.Standard.parseLong("3000000000"));
    }

    /**
     * Unlike the Standard parsers, Amount.parse throws on text that is not a number.
     */
    @Test(expected = NumberFormatException.class)
    public void nonNumericAmountThrows() {
        NumberUtils.Amount.parse("12a");
    }
}
