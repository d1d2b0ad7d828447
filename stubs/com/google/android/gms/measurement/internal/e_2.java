// Stands in for the measured app's identity: its app id (l()), its GMP app id (m()) and AdMob app
// id (l), read from the app's manifest settings when it is initialized by the runtime's start,
// and the time the runtime was created. h only registers it.
package com.google.android.gms.measurement.internal;

public class e_2 extends o_2 {
    public final long creationTime;
    public String l;
    private String appId;
    private String gmpAppId;

    public e_2(l_2 a_6, long creationTime) {
        super(a_6);
        this.creationTime = creationTime;
    }

    @Override
    public void h() {
        this.a_6.F++;
    }

    @Override
    public void j() {
        this.appId = this.a_6.a.getPackageName();
        this.gmpAppId = this.a_6.g.getStringSetting("google_app_id");
        this.l = this.a_6.g.getStringSetting("com.google.android.gms.ads.APPLICATION_ID");
    }

    /** The app id, null before initialization. */
    public String l() {
        return this.appId;
    }

    public String m() {
        return this.gmpAppId;
    }
}
