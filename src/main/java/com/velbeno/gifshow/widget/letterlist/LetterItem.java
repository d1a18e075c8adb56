package com.velbeno.gifshow.widget.letterlist;

/**
 * One entry of a letter-sorted list, read from a text "name|code|extra": the name shown, its code
 * (a country's dialling code "+86"), and the keys a search matches (the name, and the code with
 * the extra key, e.g. the country's ISO code).
 */
public final class LetterItem {
    public final String name;
    public final String code;
    public final String extra;
    public final String searchKey;
    public final String extraSearchKey;

    public LetterItem(String name, String code, String extra) {
        this.name = name;
        this.code = code;
        this.extra = extra;
        this.searchKey = name;
        this.extraSearchKey = code + " " + extra;
    }

    /** The item of an entry "name|code|extra"; null when the entry has no name or no code. */
    public static LetterItem parse(String entry) {
        String[] parts = entry == null ? new String[0] : entry.split("\\|", -1);
        if (parts.length < 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return null;
        }
        return new LetterItem(parts[0], parts[1], parts.length > 2 ? parts[2] : "");
    }

    /** The first letter the item is sorted and grouped under. */
    public String getLetter() {
        return name.substring(0, 1).toUpperCase();
    }
}
