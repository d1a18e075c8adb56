package me;

/**
 * The page's openSharePanel parameters, handed on whole to the mini-game plugin's share panel.
 */
public class SharePanelParams {
}
