/*
 * Click action that opens an attachment's url through a Compose UriHandler. Each index branch runs
 * the same steps: it reads the handler and attachment captured at construction, calls openUri with
 * the attachment url, catches any Throwable and returns Unit. A failure is wrapped with kotlin
 * ResultKt.createFailure and not rethrown, so an exception from openUri does not escape this
 * action.
 */
package app.dispute;

import androidx.compose.ui.platform.UriHandler;
import app.dispute.ui2.AppUtilities;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shop.besarfeh.core.network.model.Attachment;

/**
 * As a Function0 it takes no input, and everything it needs comes from the three fields.
 */
public final class AttachmentAction implements Function0 {
    public final UriHandler handler;
    public final Attachment attachment;
    /**
     * This value only selects a switch branch, and every branch in invoke behaves the same, so it
     * does not change the outcome.
     */
    public final int index;
    public AttachmentAction(UriHandler handler, Attachment attachment, int index) {
        this.index = index;
        this.handler = handler;
        this.attachment = attachment;
    }
    @Override
    public Object invoke() {
        int rep;
        Attachment item;
        UriHandler opener;
        rep = this.index;
        // Opens the attachment's url, recording any failure instead of throwing
        switch(rep) {
            case 0: {
                opener = this.handler;
                item = this.attachment;
                try {
                    // getUrl is read when invoke runs rather than at construction, so the url
                    // comes from the held attachment object at click time.
                    opener.openUri(item.getUrl());
                }
                catch (Throwable error) {
                    // Catching Throwable covers any exception openUri throws. The Result built
                    // here is not kept, so the only effect is that the exception stops at this
                    // point.
                    ResultKt.createFailure(error);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                opener = this.handler;
                item = this.attachment;
                try {
                    opener.openUri(item.getUrl());
                }
                catch (Throwable error) {
                    ResultKt.createFailure(error);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                opener = this.handler;
                item = this.attachment;
                try {
                    opener.openUri(item.getUrl());
                }
                catch (Throwable error) {
                    ResultKt.createFailure(error);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                opener = this.handler;
                item = this.attachment;
                try {
                    opener.openUri(item.getUrl());
                }
                catch (Throwable error) {
                    ResultKt.createFailure(error);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                opener = this.handler;
                item = this.attachment;
                try {
                    opener.openUri(item.getUrl());
                }
                catch (Throwable error) {
                    ResultKt.createFailure(error);
                }

                return Unit.INSTANCE;
            }
            // Any index other than 0 to 4, negative values included, lands here and behaves the
            // same way.
            default: {
                opener = this.handler;
                item = this.attachment;
                try {
                    opener.openUri(item.getUrl());
                }
                catch (Throwable error) {
                    ResultKt.createFailure(error);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
