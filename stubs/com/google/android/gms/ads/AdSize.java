// Stand-in for the ads SDK, which no registry here serves: it shows no ads and calls no server.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
