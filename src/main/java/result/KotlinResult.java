package result;

import kotlin.Result;

/**
 * Java access to kotlin.Result's inline-class helpers: a success is the value itself, a failure
 * is the kotlin.Result.Failure that kotlin.ResultKt.createFailure makes.
 */
public class KotlinResult {

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Result.Failure;
    }

    public static boolean isSuccess_impl(Object value) {
        return !(value instanceof Result.Failure);
    }

    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
