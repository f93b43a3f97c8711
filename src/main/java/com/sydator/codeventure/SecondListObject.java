/*
 * Holds one list entry: a heading, a file link, an availability flag, a type code and an upload
 * time, with a getter for each. The constructor takes them in a different order from the fields:
 * heading, link, flag, type, then time.
 */
package com.sydator.codeventure;

public class SecondListObject {
    String nameHeading;
    int typeHead;
    String fileLink;
    long timeUploaded;
    boolean fileAvail;
    SecondListObject(String heading,String fileLink,boolean fileAvail,int type,long timeUploaded){
        this.nameHeading  = heading;
        this.fileLink = fileLink;
        this.fileAvail = fileAvail;
        this.typeHead = type;
        this.timeUploaded = timeUploaded;
    }

    public String getNameHeading() {
        return nameHeading;
    }

    public String getFileLink() {
        return fileLink;
    }

    public long getTimeUploaded() {
        return timeUploaded;
    }

    public boolean isFileAvail() {
        return fileAvail;
    }

    public int getTypeHead() {
        return typeHead;
    }
}
