package com.galrelia.iphonexs.utils;

/**
 * One colour effect of the filter grid: its thumbnail, the camera's effect value and its label.
 */
public class FilterItem {

    /**
     * The fields are final, so an item never changes after construction.
     */
    private final int imageRes;
    private final String effect;
    private final String name;

    public FilterItem(int imageRes, String effect, String name) {
        this.imageRes = imageRes;
        this.effect = effect;
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getEffect() {
        return effect;
    }

    public String getName() {
        return name;
    }
}
