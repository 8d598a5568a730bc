package app.net;

import o3.y_2;

/**
 * Immutable pairing of a configuration value and a response; neither field is reassigned after
 * construction.
 */
public final class ConnectionPair
{
    public final y_2 config;
    public final HttpResponse request;
    
    public ConnectionPair(final y_2 config, final HttpResponse request) {
        this.config = config;
        this.request = request;
    }
}
