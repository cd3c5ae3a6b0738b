/*
 * Supplies cells for a list of FilterItem entries, each showing the item's name and image
 * resource. Cells are recycled through a ThumbnailHolder stored in the view tag. Every call resets
 * the label, the image size and the image, so a reused cell keeps nothing from its earlier
 * position.
 */
package com.galrelia.iphonexs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.holo.R;
import com.galrelia.iphonexs.camera.CameraUtils;
import com.galrelia.iphonexs.utils.FilterItem;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<FilterItem> items;

    public ThumbnailAdapter(final Context context, final ArrayList<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // The item and its id are placeholders, so callers must resolve a click by position
        // against the items list.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ThumbnailHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.color.bright_foreground_inverse_material_dark, parent, false);
            holder = ThumbnailHolder.create((FrameLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThumbnailHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position).getName());

        // Sets the image to 120 by 120 dp, converted to pixels for this context, on every bind so
        // that all cells keep one size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CameraUtils.dpToPx(context, 120.0F), CameraUtils.dpToPx(context, 120.0F));
        holder.image.setLayoutParams(params);
        holder.image.setImageResource(items.get(position).getImageRes());

        return holder.root;
    }
}
