// Stand-in for Google Mobile Ads' LoadAdError: the type of load failures, which never happen here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
