/*
 * An immutable pair of an OkHttp Request and a Coil CacheResponse, with no behaviour of its own.
 */
package app.net;

import coil.network.CacheResponse;
import okhttp3.Request;

public final class ConnectionPair
{
    public final Request config;
    public final CacheResponse request;
    
    public ConnectionPair(final Request config, final CacheResponse request) {
        this.config = config;
        this.request = request;
    }
}
