package com.valrolor.socket;

/**
 * A message of the older emit scheme: an id with a position.
 */
public class Message {

    private String id;
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
