package app.toast;

import java.io.Serializable;

/**
 * The toast a response asks the client to show. Responses carry it under "toast" and hand it on
 * as a whole; it is read and written through Gson.
 */
public class ToastModel implements Serializable {
}
