/*
 * One content row: its text or image name, and a type code that picks the row layout.
 */
package com.sydator.codeventure;

public class ItemThirdList {
    String d_data;
    int d_type;
    public ItemThirdList(String data,int type){
        this.d_data = data;
        this.d_type = type;
    }
}
