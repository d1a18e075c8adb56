package com.velbeno.gifshow.entity;

import com.velbeno.gifshow.model.QUser;

import java.io.Serializable;

/**
 * A recommended user of a live list page: the user, with the list load sequence id of the page
 * that brought it.
 */
public class User2 extends QUser implements Serializable {
    private static final long serialVersionUID = 1L;

    public transient long mListLoadSequenceID;

    public User2 setListLoadSequenceID(long listLoadSequenceID) {
        this.mListLoadSequenceID = listLoadSequenceID;
        return this;
    }
}
