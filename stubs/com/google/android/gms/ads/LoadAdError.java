// Stand-in for the ads SDK (not served here): why an ad could not be loaded.
package com.google.android.gms.ads;

/**
 * The SDK's version adds getResponseInfo; this one adds nothing.
 */
public class LoadAdError extends AdError {
}
