package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad request, built by {@link Builder}.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
