// Stand-in for the Audience Network SDK's MediaView (an ad service, not served here): empty.
package com.facebook.ads;

public class MediaView {
}
