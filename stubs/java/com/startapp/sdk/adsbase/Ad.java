/* Stand-in for the StartApp SDK's Ad: the ad a listener is told about. */
package com.startapp.sdk.adsbase;

public class Ad {
}
