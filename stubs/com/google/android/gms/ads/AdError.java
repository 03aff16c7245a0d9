// Stand-in for Google Mobile Ads' AdError: the type of failures, which never happen here.
package com.google.android.gms.ads;

public class AdError {
}
