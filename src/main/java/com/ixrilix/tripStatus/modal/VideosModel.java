/*
 * Holds a video's image URL, link URL and type as strings, each null until its setter runs.
 */
package com.ixrilix.tripStatus.modal;

public class VideosModel {
    String videoImageUrl;

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public String getVideoLinkUrl() {
        return videoLinkUrl;
    }

    public void setVideoLinkUrl(String videoLinkUrl) {
        this.videoLinkUrl = videoLinkUrl;
    }
    /**
     * Declared after the accessors; Java allows fields anywhere in a class body, with the same
     * meaning.
     */
    String videoLinkUrl;
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
