/*
 * Gson reply saying whether an email is already registered, plus the formatted address read from
 * the snake_case key formatted_email.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailRegistrationInfo implements Serializable {
    @SerializedName("registered")
    public boolean mEmailRegistered;
    @SerializedName("formatted_email")
    public String mFormattedEmail;
}
