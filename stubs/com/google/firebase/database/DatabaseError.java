package com.google.firebase.database;

/** Stand-in for a Realtime Database error: the database file could not be read or parsed. */
public class DatabaseError {
}
