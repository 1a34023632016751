package com.zennorel.admanager.data;

/**
 * One ad network slot: the network, the kind of ad and the network's key for it.
 */
public class Ad {
    public AdName name;
    public AdType type;
    public String key;

    public Ad(AdName name, AdType type, String key) {
        this.name = name;
        this.type = type;
        this.key = key;
    }
}
