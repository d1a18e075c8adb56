package com.kwai.network.core;

/**
 * One entry of an ItemHolder's list; nothing reads its content.
 */
public class ListItem {
}
