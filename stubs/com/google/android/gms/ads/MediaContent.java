// Stand-in for Google Mobile Ads' MediaContent: a native ad's media, which is empty here.
package com.google.android.gms.ads;

public interface MediaContent {
}
