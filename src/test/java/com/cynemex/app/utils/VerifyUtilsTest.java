package com.cynemex.app.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The register form's password rule beyond what its test reaches: the length bounds and the kinds.
 */
public class VerifyUtilsTest {

    @Test
    public void passwordHasEightToTwentyCharactersOfTwoKinds() {
        assertTrue(VerifyUtils.isPassword("abcd1234"));
        assertTrue(VerifyUtils.isPassword("12345678!@#$%^&*()_+"));
        assertFalse(VerifyUtils.isPassword("abc1234"));
        assertFalse(VerifyUtils.isPassword("abcdefghij1234567890x"));
        assertFalse(VerifyUtils.isPassword("12345678"));
        assertFalse(VerifyUtils.isPassword("!@#$%^&*"));
        assertFalse(VerifyUtils.isPassword(null));
    }
}
