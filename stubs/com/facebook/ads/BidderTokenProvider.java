// Stand-in for the bidding network's bidder token provider: the token its SDK makes for header
// bidding, derived here from the app's package name; null without a context.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {

    public static String getBidderToken(Context context) {
        if (context == null) {
            return null;
        }
        // A name-based UUID of the package name, unlike the SDK's own bidder token.
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
    }
}
