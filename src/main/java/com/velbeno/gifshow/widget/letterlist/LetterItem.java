package com.velbeno.gifshow.widget.letterlist;

/**
 * One entry of a letter-sorted list: its name and code, and the texts a search matches against
 * (the name and the code).
 */
public class LetterItem {
    public final String name;
    public final String code;
    public final String searchKey;
    public final String extraSearchKey;

    public LetterItem(String name, String code) {
        this.name = name;
        this.code = code;
        this.searchKey = name;
        this.extraSearchKey = code;
    }
}
