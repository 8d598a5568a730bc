package app.net;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Immutable pairing of a configuration value and a response; neither field is reassigned after
 * construction.
 */
public final class ConnectionPair
{
    public final Request config;
    public final Response request;
    
    public ConnectionPair(final Request config, final Response request) {
        this.config = config;
        this.request = request;
    }
}
