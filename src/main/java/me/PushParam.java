package me;

/**
 * What a push or landing link handed the game entrance for one game: the push's server key and the
 * page to return to (null or 0: none).
 */
public class PushParam {
    public String pushServerKey;
    public Integer pushCode;

    public PushParam(String pushServerKey, Integer pushCode) {
        this.pushServerKey = pushServerKey;
        this.pushCode = pushCode;
    }
}
