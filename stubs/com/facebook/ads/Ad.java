/* Stand-in for Audience Network's Ad: any ad the stand-in network serves. */
package com.facebook.ads;

public interface Ad {
}
