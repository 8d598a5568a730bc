/*
 * Computes one header-derived value from a Coil CacheResponse on demand. Kind 0 parses the
 * response headers into an OkHttp CacheControl. Any other kind parses the Content-Type header into
 * a MediaType, giving null when that header is absent.
 */
package app.net;

import coil.network.CacheResponse;
import kotlin.jvm.functions.Function0;
import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class ResponseLazyValue implements Function0 {
    public final int kind;
    public final CacheResponse source;

    public ResponseLazyValue(final CacheResponse source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        final CacheResponse source = this.source;
        switch (this.kind) {
            default: {
                final String header = source.getResponseHeaders().get("Content-Type");
                MediaType invoke;
                if (header != null) {
                    final MediaType.Companion media_TYPE_PATTERN = MediaType.Companion;
                    // MediaType.parse returns null for a malformed value instead of throwing, so
                    // the result can be null even when the header exists.
                    invoke = MediaType.parse(header);
                } else {
                    invoke = null;
                }
                return invoke;
            }
            case 0: {
                final CacheControl.Companion companion = CacheControl.Companion;
                return CacheControl.parse(source.getResponseHeaders());
            }
        }
    }
}
