/*
 * Holds the image and label views of one inflated cell so that ThumbnailAdapter can find them once
 * and reuse them on recycling. create does both lookups, and the private constructor only stores
 * the results.
 */
package com.galrelia.iphonexs.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.holo.R;

class ThumbnailHolder {

  public final FrameLayout root;
  public final ImageView image;
  public final TextView label;

  private ThumbnailHolder(FrameLayout root, ImageView image, TextView label) {
    this.root = root;
    this.image = image;
    this.label = label;
  }

  public static ThumbnailHolder create(FrameLayout root) {
    ImageView image = (ImageView) root.findViewById(R.style.Platform_ThemeOverlay_AppCompat);
    TextView label = (TextView) root.findViewById(R.style.Platform_ThemeOverlay_AppCompat_Dark);
    return new ThumbnailHolder(root, image, label);
  }
}
