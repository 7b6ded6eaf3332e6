/*
 * Mutable record for one queued load, holding the asset path and the callback to notify.
 */
package com.mivorio.dev98214.app99373;

final class ImageRequest {
    public ImageCallback callback;
    public String url;
    final ImageLoader loader;

    ImageRequest(ImageLoader loader) {
        this.loader = loader;
    }
}
