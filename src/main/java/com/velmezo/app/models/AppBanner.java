/*
 * Plain banner record whose public fields are named like the JSON keys, so it can be filled
 * through the no-arg constructor or built directly. isLive checks its status.
 */
package com.velmezo.app.models;

import java.io.Serializable;

public class AppBanner implements Serializable {
    public int id;
    public String title;
    public String image_url;
    public String click_url;
    public String status;
    public int sort_order;

    public AppBanner() {
    }

    public AppBanner(int id, String title, String image_url, String click_url, String status, int sort_order) {
        this.id = id;
        this.title = title;
        this.image_url = image_url;
        this.click_url = click_url;
        this.status = status;
        this.sort_order = sort_order;
    }

    /**
     * Case-insensitive, so "live" also passes; a null status is not live.
     */
    public boolean isLive() {
        return "LIVE".equalsIgnoreCase(status);
    }
}
