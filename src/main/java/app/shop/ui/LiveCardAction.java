package app.shop.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shop.besarfeh.core.network.model.LiveStatus;
import app.deeplink.DeepLinkParser;
import shop.besarfeh.core.network.model.LiveCard;

/**
 * Runs one of six click behaviours chosen by kind. Kinds 0 to 2 hand the callback the raw card id,
 * and the other kinds hand it a deep link.
 */
public final class LiveCardAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final LiveCard card;

    public LiveCardAction(Function1 callback, LiveCard card, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        LiveCard liveCard = this.card;
        // Every branch reads card.id, so a null card throws before the callback runs.
        switch (this.kind) {
            case 0:
                callback.invoke(liveCard.getId());
                return unit;
            case 1:
                callback.invoke(liveCard.getId());
                return unit;
            case 2:
                callback.invoke(liveCard.getId());
                return unit;
            case 3:
                // Drafts and published lives open different links
                callback.invoke(liveCard.getStatus() == LiveStatus.DRAFT ? DeepLinkParser.draftLink(liveCard.getId()) : DeepLinkParser.liveLink(liveCard.getId()));
                return unit;
            // Kind 4 always opens the live link and any kind above 4 always the draft link,
            // whatever the card's status.
            case 4: {
                List list = DeepLinkParser.routes;
                callback.invoke(DeepLinkParser.liveLink(liveCard.getId()));
                return unit;
            }
            default: {
                List list = DeepLinkParser.routes;
                callback.invoke(DeepLinkParser.draftLink(liveCard.getId()));
                return unit;
            }
        }
    }
}
