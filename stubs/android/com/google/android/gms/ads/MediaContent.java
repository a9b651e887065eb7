// Stand-in for Google Mobile Ads: an ad's media content.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
