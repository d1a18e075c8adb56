package me;

/**
 * The page's openSharePanel parameters, handed on whole to the mini-game plugin's share panel.
 * They travel to the transit page as JSON under "key_share_params" and are read back there, so
 * the game whose share panel opens is known by its id; a game's own share fills the card too.
 */
public class SharePanelParams extends GameParams {
}
