/*
 * Plain holder for one gallery image's url, image name, album name and int favorite flag, set only
 * through the constructor and without Gson annotations.
 */
package com.prisazo.samruthsarovar.model;

public class GalleryFavorite {
    private String url;
    private String imagename;
    private String albumname;
    /**
     * Kept as int rather than boolean; the class stores whatever value the caller passes.
     */
    private int isFavorite;

    public GalleryFavorite(String url, String imagename, String albumname, int isFavorite) {
        this.url = url;
        this.imagename = imagename;
        this.albumname = albumname;
        this.isFavorite = isFavorite;
    }

    public String getUrl() {
        return url;
    }

    public String getImagename() {
        return imagename;
    }

    public String getAlbumname() {
        return albumname;
    }

    public int getIsFavorite() {
        return isFavorite;
    }
}
