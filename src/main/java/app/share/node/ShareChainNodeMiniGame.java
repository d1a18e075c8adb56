package app.share.node;

import share.ShareExecutor;

/**
 * The mini game chain's last step: the share goes to the platform as a web page's share does, and
 * the platform's outcome moves the chain on.
 */
public class ShareChainNodeMiniGame extends ShareExecutor {
}
