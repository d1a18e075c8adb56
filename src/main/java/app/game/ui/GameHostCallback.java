/*
 * Host callbacks: finishing the activity and sending a message to the game.
 */
package app.game.ui;

public interface GameHostCallback {
    void finishActivity();

    void sendMessageToGame(String type, String name, String text, boolean shouldNotify);
}
