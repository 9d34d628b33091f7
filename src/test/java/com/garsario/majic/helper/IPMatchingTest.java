/*
 * Checks IPMatching.IsInRange at the edges of its ranges: both ends of a low range pass and the
 * next address fails, and the same cut holds above 128.0.0.0.
 */
package com.garsario.majic.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IPMatchingTest {
    @Test
    public void rangesIncludeTheirEndsOnBothHalvesOfTheAddressSpace() {
        IPMatching matching = new IPMatching();
        assertTrue(matching.IsInRange("2.144.0.0"));
        assertTrue(matching.IsInRange("2.147.255.255"));
        assertFalse(matching.IsInRange("2.148.0.0"));
        // Above 128.0.0.0 the signed numbers are negative; the order must still hold.
        assertTrue(matching.IsInRange("217.219.255.255"));
        assertFalse(matching.IsInRange("217.220.0.0"));
        assertFalse(matching.IsInRange("8.8.8.8"));
    }
}
