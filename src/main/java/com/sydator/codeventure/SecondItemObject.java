package com.sydator.codeventure;

/**
 * Plain holder for one lesson: its number, name and the courseParts node it reads.
 */
public class SecondItemObject {
    int lessonId;
    String name;
    String url;
    SecondItemObject(int lessonId,String name,String url){
        this.lessonId = lessonId;
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
