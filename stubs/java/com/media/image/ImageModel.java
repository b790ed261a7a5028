/*
 * Stand-in for com.media.image.ImageModel of the media picker library: one image of the gallery.
 */
package com.media.image;

import java.io.Serializable;

public class ImageModel implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final ImageModel model = new ImageModel();

        public Builder path(String path) {
            model.path = path;
            return this;
        }

        public ImageModel build() {
            return model;
        }
    }
}
