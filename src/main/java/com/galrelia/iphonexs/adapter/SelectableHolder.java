/*
 * Caches the indicator view and label found inside one inflated list row. An adapter looks them up
 * once per row with create, which runs both findViewById calls, and reuses them when the row is
 * recycled.
 */
package com.galrelia.iphonexs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.holo.R;

class SelectableHolder {

  public final LinearLayout root;
  public final View indicator;
  public final TextView label;

  private SelectableHolder(LinearLayout root, View indicator, TextView label) {
    this.root = root;
    this.indicator = indicator;
    this.label = label;
  }

  public static SelectableHolder create(LinearLayout root) {
    View indicator = root.findViewById(R.style.Platform_ThemeOverlay_AppCompat_Light);
    TextView label = (TextView) root.findViewById(R.style.Platform_V11_AppCompat);
    return new SelectableHolder(root, indicator, label);
  }
}
