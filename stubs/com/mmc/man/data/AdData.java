// Stand-in for the ManPlus ad SDK (com.mmc.man), an ad network that can't be had here:
// the request settings; the stand-in keeps the slot ids and size.
package com.mmc.man.data;

public class AdData {
    public String id;
    public int publisher, media, section, width, height;

    public void major(String id, String type, int publisher, int media, int section, String storeUrl,
                      String packageName, String appName, int width, int height) {
        this.id = id;
        this.publisher = publisher;
        this.media = media;
        this.section = section;
        this.width = width;
        this.height = height;
    }

    public void setUserAgeLevel(int level) {
    }

    public void isPermission(String location, String phone) {
    }

    public void setPopup(String popup) {
    }

    public void setIsInLayout(String inLayout) {
    }
}
