package com.sydator.codeventure;

/**
 * Plain holder for one example app row: title, category and the courseParts node it reads.
 */
public class ItemDataForRecView {
    String title;
    String category;
    String urlName;
    ItemDataForRecView(String title,String category,String urlName){
        this.title = title;
        this.category = category;
        this.urlName = urlName;
    }

    public String getTitle() {
        return title;
    }
}
