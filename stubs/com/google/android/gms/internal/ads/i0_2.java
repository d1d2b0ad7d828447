// Stands in for the video player's internal loop: delivers a message to its target.
package com.google.android.gms.internal.ads;

import app.task.PlayerException;

public class i0_2 {
    /** Hands the message to its target and marks it delivered, even when the target fails. */
    public static void I(n0_2 message) throws PlayerException {
        try {
            message.a.handleMessage(message.b, message.c);
        } finally {
            message.d = true;
        }
    }
}
