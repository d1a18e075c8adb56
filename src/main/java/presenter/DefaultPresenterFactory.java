package presenter;

/**
 * The factory the MVP start-up hands the app (`com.airbnb.lottie.d.u0`) for making presenters; no
 * file asks it for one yet.
 */
public class DefaultPresenterFactory {
}
