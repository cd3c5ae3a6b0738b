/*
 * Builds the fixed, ordered list of camera filters. Each FilterItem pairs an R.attr resource id
 * with an effect key and a display label. A fresh list is created on every call, so callers may
 * reorder or modify it without affecting later calls.
 */
package com.galrelia.iphonexs.camera;

import com.holo.R;
import com.galrelia.iphonexs.utils.FilterItem;

import java.util.ArrayList;

public class FilterPresets {

    public static ArrayList<FilterItem> createFilterList() {
        ArrayList<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(R.attr.fontProviderQuery, "mono", "Mono"));
        list.add(new FilterItem(R.attr.fontWeight, "blackboard", "Black board"));
        list.add(new FilterItem(R.attr.gapBetweenBars, "whiteboard", "White board"));
        list.add(new FilterItem(R.attr.goIcon, "negative", "Negative"));
        list.add(new FilterItem(R.attr.fontProviderFetchTimeout, "none", "None"));
        // The display label need not match the effect key: "sepia" is shown as Chrome, "aqua" as
        // Blue and "solarize" as Transfer.
        list.add(new FilterItem(R.attr.hideOnContentScroll, "sepia", "Chrome"));
        list.add(new FilterItem(R.attr.fontStyle, "aqua", "Blue"));
        list.add(new FilterItem(R.attr.homeAsUpIndicator, "solarize", "Transfer"));
        list.add(new FilterItem(R.attr.height, "posterize", "Posterize"));
        return list;
    }
}
