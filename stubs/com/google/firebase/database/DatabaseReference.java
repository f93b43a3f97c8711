package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Realtime Database reference: walks its slash-separated path through the JSON file
 * and answers on the main thread, later, as the real one does.
 */
public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try (Reader reader = new FileReader(file)) {
                // Objects become Maps, arrays Lists, whole numbers Longs and the rest Doubles.
                node = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                        .create().fromJson(reader, Object.class);
            } catch (IOException | JsonParseException e) {
                listener.onCancelled(new DatabaseError());
                return;
            }
            for (String key : path.split("/")) {
                if (node instanceof Map) {
                    node = ((Map<?, ?>) node).get(key);
                } else if (node instanceof List && key.matches("\\d{1,9}")
                        && Integer.parseInt(key) < ((List<?>) node).size()) {
                    node = ((List<?>) node).get(Integer.parseInt(key));
                } else {
                    node = null;
                }
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }
}
