package com.zaldaren.adhandler.obj;

/**
 * One ad network of the config: its id, its priority (lowest first) and its settings.
 */
public class Adnetwork implements Comparable<Adnetwork> {
    public int id;
    public int priority;
    // The config gives no keywords for interstitial networks: none, not null, which AdMob's
    // interstitial would throw on.
    public String keywords = "";
    public boolean location;
    public String param1;
    public String param2;

    @Override
    public int compareTo(Adnetwork another) {
        // Compares instead of subtracting, so extreme priorities cannot overflow; for example, 2
        // against 5 gives -1.
        return priority < another.priority ? -1 : (priority == another.priority ? 0 : 1);
    }
}
