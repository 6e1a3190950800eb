// Stand-in for the ads SDK (not served here): why an ad could not be shown.
package com.google.android.gms.ads;

/**
 * The SDK's AdError exposes getCode, getMessage and getDomain; this one exposes nothing.
 */
public class AdError {
}
