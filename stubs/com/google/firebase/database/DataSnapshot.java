package com.google.firebase.database;

/** Stand-in for a Realtime Database snapshot: the node's value, null when the node is missing. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
