// Stands in for the ads SDK's recorded image message: its bytes (z), and the two markers y and A
// set, that it is lossless and complete.
package com.google.android.gms.internal.ads;

public class dq implements dp.Message {
    public qo image = qo.b;
    public boolean lossless;
    public boolean complete;

    public static dp w() {
        return new dp(new dq());
    }

    public static void z(dq message, qo image) {
        message.image = image;
    }

    public static void y(dq message) {
        message.lossless = true;
    }

    public static void A(dq message) {
        message.complete = true;
    }

    @Override
    public dq copy() {
        dq copy = new dq();
        copy.image = this.image;
        copy.lossless = this.lossless;
        copy.complete = this.complete;
        return copy;
    }
}
