// Stand-in for the media engine's internal thread: delivers a player message to its target.
package com.google.android.gms.internal.ads;

import adscore.MessageDeliveryException;

public class fy {
    /** Hands the message's payload to its target; a failing target becomes a delivery failure. */
    public static void H(iy message) throws MessageDeliveryException {
        try {
            message.target.handleMessage(message.payload);
        } catch (Exception e) {
            throw new MessageDeliveryException(e);
        }
    }
}
