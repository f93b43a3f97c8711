package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database: the database is the JSON file named by the system
 * property codeventure.database (default stubs/database.json), read anew on every read.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("codeventure.database", "stubs/database.json"), path);
    }
}
