package com.galvonia.imgsearch.api;

/**
 * A search: the key searched for and the position of the first result wanted.
 */
public class Query {

    private final String key;
    private final int position;

    public Query(String key, int position) {
        this.key = key;
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }
}
