/*
 * Replaces each "*n__" marker with the platform line separator and keeps the text and its line
 * count, so "a*n__b" gives 2.
 */
package com.sydator.codeventure;

public class ToolsDisplay
{

    public String str;
    public int len;

    public ToolsDisplay formatCode(String mainStr)
    {

        mainStr = mainStr.replaceAll("\\*n__", System.getProperty("line.separator"));
        len = mainStr.split(System.getProperty("line.separator")).length;
        str = mainStr;

        return this;
    }

}
