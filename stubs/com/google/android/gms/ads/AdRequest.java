// Stand-in for the ads SDK, which no registry here serves: it shows no ads and calls no server.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
