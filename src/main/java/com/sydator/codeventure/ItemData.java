/*
 * Holds one course card's data, set once by the constructor and read through getters; view is the
 * only field with a setter, so getView returns null until setView has been called.
 */
package com.sydator.codeventure;

import android.view.View;

/**
 * Plain holder for one course card; view is the card's live page, null when none.
 */
public class ItemData {
    int id;
    String title;
    String category;
    String details;
    boolean darkMode;
    int drawableId;
    View view;
    ItemData(int id,String title,String category,String details,boolean darkMode,int drawableId){
        this.id = id;
        this.title = title;
        this.category = category;
        this.details = details;
        this.darkMode = darkMode;
        this.drawableId = drawableId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
