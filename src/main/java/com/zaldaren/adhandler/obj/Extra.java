package com.zaldaren.adhandler.obj;

/**
 * The config's general settings; refreshRate is in seconds.
 */
public class Extra {
    public boolean fullscreenAd;
    /**
     * In seconds; 0 until the config sets it.
     */
    public int refreshRate;
    public boolean testMode;
    public boolean rotation;
}
