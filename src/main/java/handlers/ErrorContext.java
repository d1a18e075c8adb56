package handlers;

import retrofit2.Call;

/**
 * The call an error handler handles errors of.
 */
public class ErrorContext {

    public final Call<Object> call;

    public ErrorContext(Call<Object> call) {
        this.call = call;
    }
}
