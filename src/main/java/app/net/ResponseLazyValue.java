package app.net;

import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

/**
 * Lazy value over one response. Kind 0 derives its result from all headers; any other kind derives
 * it from the Content-Type header.
 */
public final class ResponseLazyValue implements Function0 {
    public final int kind;
    public final HttpResponse source;

    public ResponseLazyValue(final HttpResponse source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        final HttpResponse source = this.source;
        switch (this.kind) {
            default: {
                final String header = source.headers.a("Content-Type");
                o3.s_2 invoke;
                // A missing Content-Type header yields null instead of a parsed value.
                if (header != null) {
                    final Pattern media_TYPE_PATTERN = o3.s_2.d;
                    invoke = b1.e_2.D(header);
                } else {
                    invoke = null;
                }
                return invoke;
            }
            case 0: {
                final o3.c_2 companion = o3.c_2.n;
                return android.gov.nist.core.e_2.C(source.headers);
            }
        }
    }
}
