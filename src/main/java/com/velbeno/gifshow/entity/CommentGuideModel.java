package com.velbeno.gifshow.entity;

/**
 * The comment guide shown under a photo.
 */
public class CommentGuideModel {
}
