/* Stand-in for AdMob's AdRequest and its Builder: an empty request. */
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
