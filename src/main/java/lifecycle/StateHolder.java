package lifecycle;

/**
 * Exposes the current state through getState.
 */
public interface StateHolder extends androidx.lifecycle.w_2 {
    ProductLambda getState();
}
