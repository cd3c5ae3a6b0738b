/*
 * Supplies list rows for an array of labels and highlights the row whose position equals the
 * photo-size index stored in CameraPrefs. Each row is reused through a SelectableHolder kept in
 * the view's tag, so each call changes only the colors and the text.
 */
package com.galrelia.iphonexs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.holo.R;
import com.galrelia.iphonexs.camera.CameraPrefs;

public class SelectableListAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private Context context;
  private String[] items;

  public SelectableListAdapter(final Context context, final String[] items) {
    this.context = context;
    this.items = items;
  }

  @Override public int getCount() {
    return items.length;
  }

  /**
   * getItem returns null and getItemId returns 0, so callers must read the label from the items
   * array by position.
   */
  @Override public Object getItem(int arg0) {
    return null;
  }

  @Override public long getItemId(int arg0) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    SelectableHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.color.bright_foreground_inverse_material_light, parent, false);
      holder = SelectableHolder.create((LinearLayout) convertView);
      convertView.setTag(holder);
    } else {
      holder = (SelectableHolder) convertView.getTag();
    }

    // The stored index is compared directly with the row position, so the items array must follow
    // the same order as the stored size indices. If no position matches, every row is drawn in
    // gray.
    if (CameraPrefs.getPhotoSize(context) == position) {
      holder.indicator.setBackgroundColor(Color.parseColor("#fda61c"));
      holder.label.setTextColor(Color.parseColor("#fda61c"));
    } else {
      holder.indicator.setBackgroundColor(Color.parseColor("#447e7e7e"));
      holder.label.setTextColor(Color.parseColor("#303030"));
    }

    holder.label.setText(items[position]);

    return holder.root;
  }
}
