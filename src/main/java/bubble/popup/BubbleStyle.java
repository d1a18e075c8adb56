/*
 * Three style choices for a bubble, default, white and black, without data.
 */
package bubble.popup;

public enum BubbleStyle {


    DEFAULT,
    WHITE,
    BLACK,

}
