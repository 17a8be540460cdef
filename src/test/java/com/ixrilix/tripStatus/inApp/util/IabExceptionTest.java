/*
 * Checks that an IabException built from a code, message and cause uses the message as its own,
 * passes it to its IabResult, and keeps the same cause object.
 */
package com.ixrilix.tripStatus.inApp.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class IabExceptionTest {

    @Test
    public void carriesItsResultAndTakesItsMessageFromIt() {
        IllegalStateException cause = new IllegalStateException("service gone");
        IabException exception = new IabException(6, "Billing unavailable", cause);
        assertEquals("Billing unavailable", exception.getMessage());
        assertEquals("Billing unavailable", exception.getResult().getMessage());
        assertSame(cause, exception.getCause());
    }
}
