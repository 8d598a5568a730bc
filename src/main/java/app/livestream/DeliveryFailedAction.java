/*
 * A no-argument action whose behaviour is picked by kind from 0 to 12, plus a default branch. Each
 * branch reads its inputs from four untyped slots (owner, payload, state, extra) and casts them to
 * the types it expects. Depending on kind, a branch launches a coroutine on a CoroutineScope,
 * hands work to a SingleFlightLauncher with a string label, or checks Compose MutableState values
 * and writes results back. Other branches forward values to a function supplied by the caller. The
 * constructors differ only in which argument lands in which slot, so a kind must be built with the
 * constructor whose order matches the casts in its branch.
 */
package app.livestream;

import app.booking.PagingState;
import app.booking.SingleFlightLauncher;
import app.ui.util.FormattersKt;
import app.delivery.LiveDataSetter;
import app.delivery.OrderDetailUiKt;
import shop.besarfeh.core.network.model.FeeOwner;
import app.live2.CloseOfferAction;
import app.live2.EndLiveCoroutine;
import app.live2.EndLotEarlyAction;
import app.live2.RunWithLoadingFlag;
import app.product.form.ArchiveProductTask;
import app.seller.live.LiveSetupScreens;
import app.seller.live.PreflightLiveAction;
import app.seller2.WalletScreensKt;
import app.shop.ui.AsyncStateHolder;
import app.shop.ui.LoadingTaskCoroutine;
import app.shop.ui.NavigationLambda;
import app.shop.ui.SetPrimaryCardCoroutineKt;
import app.shop.ui.WalletComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.BankCard;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.PayoutLimits;
import shop.besarfeh.core.network.model.Product;
import shop.besarfeh.core.network.model.RedispatchBody;
import shop.besarfeh.core.network.model.SellerWallet;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.compose.runtime.State;
import io.livekit.android.room.participant.LocalParticipant;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import shop.besarfeh.core.network.model.LiveCard;
import shop.besarfeh.core.network.model.LiveStatus;

public final class DeliveryFailedAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object state;
    public final Object extra;

    /**
     * The two MutableStates go into state and extra; owner and payload take any object.
     */
    public DeliveryFailedAction(final int kind, final MutableState state, final MutableState extra, final Object owner, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.state = state;
        this.extra = extra;
    }

    /**
     * The owner comes first and state is typed; payload and extra take any object.
     */
    public DeliveryFailedAction(final Object owner, final MutableState state, final Object payload, final Object extra, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * All four slots take any object, so the types are checked only by the casts in invoke.
     */
    public DeliveryFailedAction(final Object owner, final Object payload, final Object extra, final Object state, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Always builds kind 2: the card goes in payload, the scope in owner, the selected-id state in
     * state and the AsyncStateHolder in extra.
     */
    public DeliveryFailedAction(final BankCard payload, final CoroutineScope owner, final MutableState state, final AsyncStateHolder extra) {
        this.kind = 2;
        this.payload = payload;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        final Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            // Launches a suspend lambda around CameraToggleKt.toggleCamera on the scope in owner,
            // with the default context and start; the lambda ignores its own scope argument.
            case 0: {
                final RoomViewState roomViewState = (RoomViewState)this.payload;
                final LocalParticipant localParticipant = (LocalParticipant)this.extra;
                final MutableState mutableState = (MutableState)this.state;
                final Function2 cameraToggleCoroutine = (scope, continuation) -> CameraToggleKt.toggleCamera(roomViewState, localParticipant, mutableState, (Continuation)continuation);
                BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cameraToggleCoroutine);
                return instance;
            }
            case 1: {
                final MutableState mutableState2 = (MutableState)this.state;
                // Kind 1 hands the Function3 the text trimmed by StringsKt.trim, the current list, and
                // a lambda over all three states.
                final String string = StringsKt.trim((CharSequence)(String)mutableState2.getValue()).toString();
                final MutableState mutableState3 = (MutableState)this.payload;
                final List list = (List)mutableState3.getValue();
                final MutableState mutableState4 = (MutableState)this.extra;
                // The tag 1 picks the VideoTrackLambda variant, and it captures the same three
                // states whose values were just read.
                final VideoTrackLambda videoTrackLambda = new VideoTrackLambda(mutableState2, mutableState3, mutableState4, 1);
                ((Function3)this.owner).invoke(string, list, videoTrackLambda);
                return instance;
            }
            // Writes the card id into state before setPrimaryCard runs, and setPrimaryCard
            // receives that same state along with the card and holder.
            case 2: {
                final BankCard bankCard = (BankCard)this.payload;
                final List values = WalletComposables.getTransactionTypeFilters();
                final MutableState mutableState5 = (MutableState)this.state;
                mutableState5.setValue(bankCard.getId());
                final AsyncStateHolder asyncStateHolder = (AsyncStateHolder)this.extra;
                SetPrimaryCardCoroutineKt.setPrimaryCard((CoroutineScope)this.owner, asyncStateHolder, bankCard, mutableState5);
                return instance;
            }
            // Sets the Boolean in state to true before launching LoadingTaskCoroutine, which gets
            // the PagingState and that same flag.
            case 3: {
                final MutableState mutableState6 = (MutableState)this.state;
                mutableState6.setValue(Boolean.TRUE);
                final MutableState mutableState7 = (MutableState)this.extra;
                final PagingState repository = (PagingState)this.payload;
                final LoadingTaskCoroutine loadingTaskCoroutine = new LoadingTaskCoroutine(repository, mutableState6);
                BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadingTaskCoroutine);
                return instance;
            }
            // Routes a LiveCard by status. A LIVE card with an id goes to the function in payload,
            // and a SCHEDULED card with an id goes to extra. Every other card, including a LIVE or
            // SCHEDULED one whose id is null, sends its store id to state.
            case 4: {
                final LiveCard item = (LiveCard)this.owner;
                final LiveStatus status = item.getStatus();
                final LiveStatus live = LiveStatus.LIVE;
                final String d = item.getId();
                if (status == live && d != null) {
                    ((Function1)this.payload).invoke(d);
                }
                else if (status == LiveStatus.SCHEDULED && d != null) {
                    ((Function1)this.extra).invoke(d);
                }
                else {
                    final String c5 = item.getStore().getId();
                    ((Function1)this.state).invoke(c5);
                }
                return instance;
            }
            // Always sets state to true. Extra is also set to true only when owner is null and
            // payload is not: owner = null with payload = "x" sets both, while owner = "a" sets
            // only state.
            case 5: {
                final Boolean true1 = Boolean.TRUE;
                ((MutableState)this.state).setValue(true1);
                if ((String)this.owner == null && (String)this.payload != null) {
                    ((MutableState)this.extra).setValue(true1);
                }
                return instance;
            }
            // Does nothing while the String in state is null. Otherwise it sets payload to true
            // and then launches PreflightLiveAction with that string, extra and payload.
            case 6: {
                final CoroutineScope appScope = (CoroutineScope)this.owner;
                final State mutableState8 = (MutableState)this.state;
                final List values2 = LiveSetupScreens.getStepTitles();
                final String s = (String)mutableState8.getValue();
                if (s != null) {
                    final MutableState mutableState9 = (MutableState)this.payload;
                    mutableState9.setValue(Boolean.TRUE);
                    final MutableState mutableState10 = (MutableState)this.extra;
                    BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreflightLiveAction(s, mutableState10, mutableState9));
                }
                return instance;
            }
            // Builds a RedispatchBody from three states: the amount, the fee owner and the trimmed
            // note. For amount 0 and note "  " the body is (null, null, null); for amount 5000 and
            // note "ok" it is (5000, the fee owner from payload, "ok").
            case 7: {
                final List values3 = OrderDetailUiKt.getInfoTexts();
                Long value = (Long)((MutableState)this.state).getValue();
                // Zero or negative amounts are sent as no amount
                if (value == null || value.longValue() <= 0L) {
                    value = null;
                }
                // The fee owner is only read, and only sent, when a positive amount is left.
                FeeOwner value2;
                if (value != null) {
                    value2 = (FeeOwner)((MutableState)this.payload).getValue();
                }
                else {
                    value2 = null;
                }
                final MutableState mutableState11 = (MutableState)this.extra;
                final String string2 = StringsKt.trim((CharSequence)(String)mutableState11.getValue()).toString();
                // A note that is empty after trimming is sent as null rather than as an empty
                // string.
                String s2;
                if (string2.length() > 0) {
                    s2 = string2;
                }
                else {
                    s2 = null;
                }
                final RedispatchBody redispatchBody = new RedispatchBody(value, value2, s2);
                ((Function1)this.owner).invoke(redispatchBody);
                return instance;
            }
            // Calls the SingleFlightLauncher in owner with the label "arch" and a LiveDataSetter
            // over state built with tag 10; ArchiveProductTask receives that same state.
            case 8: {
                final MutableState mutableState12 = (MutableState)this.state;
                final LiveDataSetter liveDataSetter = new LiveDataSetter(mutableState12, 10);
                final Product product = (Product)this.payload;
                final PagingState pagingState = (PagingState)this.extra;
                final ArchiveProductTask archiveProductTask = new ArchiveProductTask(product, pagingState, mutableState12);
                ((SingleFlightLauncher)this.owner).launch("arch", liveDataSetter, continuation -> archiveProductTask.run((Continuation)continuation));
                return instance;
            }
            // Same pattern with the label "end" and a LiveDataSetter tagged 20; EndLiveCoroutine
            // is built from the NavController in extra and the String in payload.
            case 9: {
                final MutableState mutableState13 = (MutableState)this.state;
                final LiveDataSetter liveDataSetter2 = new LiveDataSetter(mutableState13, 20);
                final String s3 = (String)this.payload;
                final NavController repository2 = (NavController)this.extra;
                final EndLiveCoroutine endLiveCoroutine = new EndLiveCoroutine(repository2, s3);
                ((SingleFlightLauncher)this.owner).launch("end", liveDataSetter2, continuation -> endLiveCoroutine.invoke((Continuation)continuation));
                return instance;
            }
            // Uses the label "early" and passes a NavigationLambda(23) as the launcher's second
            // argument in place of a LiveDataSetter.
            case 10: {
                final AuctionLot auctionLot = (AuctionLot)this.payload;
                final MutableState mutableState14 = (MutableState)this.state;
                final MutableState mutableState15 = (MutableState)this.extra;
                final EndLotEarlyAction endLotEarlyAction = new EndLotEarlyAction(mutableState14, mutableState15, auctionLot);
                ((SingleFlightLauncher)this.owner).launch("early", (Function1) new NavigationLambda(23), continuation -> endLotEarlyAction.run((Continuation)continuation));
                return instance;
            }
            // Same shape as kind 10, with the label "close" and a CloseOfferAction built from both
            // states and the offer.
            case 11: {
                final FirstNOffer firstNOffer = (FirstNOffer)this.payload;
                final MutableState mutableState16 = (MutableState)this.state;
                final MutableState mutableState17 = (MutableState)this.extra;
                final CloseOfferAction closeOfferAction = new CloseOfferAction(mutableState16, mutableState17, firstNOffer);
                ((SingleFlightLauncher)this.owner).launch("close", (Function1) new NavigationLambda(23), continuation -> closeOfferAction.run((Continuation)continuation));
                return instance;
            }
            // Launches only when the trimmed text in state is non-empty and the Boolean in payload
            // is false, so a call made while payload holds true starts nothing. RunWithLoadingFlag
            // gets the suspend function from extra, the trimmed text and both states.
            case 12: {
                final MutableState mutableState18 = (MutableState)this.state;
                final String string3 = StringsKt.trim((CharSequence)(String)mutableState18.getValue()).toString();
                if (string3.length() > 0) {
                    final MutableState mutableState19 = (MutableState)this.payload;
                    if (!(Boolean)mutableState19.getValue()) {
                        final Function2 suspendFunction2 = (Function2)this.extra;
                        final RunWithLoadingFlag runWithLoadingFlag = new RunWithLoadingFlag(suspendFunction2, string3, mutableState19, mutableState18);
                        BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> runWithLoadingFlag.run((Continuation)continuation));
                    }
                }
                return instance;
            }
            // Checks a payout amount held in state against the SellerWallet in owner and writes a
            // message to payload, or null when the amount passes. The checks run in order: no
            // amount, below the minimum, above the available balance, then above the per-payout
            // maximum.
            default: {
                final List values4 = WalletScreensKt.getTxTypeFilters();
                final Long value3 = (Long)((MutableState)this.state).getValue();
                String string4;
                if (value3 != null) {
                    final long longValue = (long)value3;
                    final SellerWallet sellerWallet = (SellerWallet)this.owner;
                    final PayoutLimits limits = sellerWallet.getLimits();
                    final long minPayoutIrr = limits.getMinPayoutIrr();
                    if (longValue < minPayoutIrr) {
                        // The limit shown in the message goes through divideByTen before
                        // formatWithSeparators, so a minimum of 500000 is formatted from 50000.
                        final String formatWithSeparators = FormattersKt.formatWithSeparators(FormattersKt.divideByTen(minPayoutIrr));
                        string4 = "حداقل مبلغ برداشت " + formatWithSeparators + " تومان است.";
                    }
                    else if (longValue > sellerWallet.getAvailableIrr()) {
                        string4 = "مبلغ از موجودی قابل برداشت بیشتر است.";
                    }
                    else {
                        // Reached only when the amount fits the available balance, so an amount of
                        // 2000000 with a balance of 1000000 and a maximum of 1500000 gets the
                        // balance message, not the maximum one.
                        final long maxPayoutIrr = limits.getMaxPayoutIrr();
                        if (longValue > maxPayoutIrr) {
                            final String formatWithSeparators2 = FormattersKt.formatWithSeparators(FormattersKt.divideByTen(maxPayoutIrr));
                            string4 = "حداکثر مبلغ هر برداشت " + formatWithSeparators2 + " تومان است.";
                        }
                        else {
                            string4 = null;
                        }
                    }
                }
                else {
                    string4 = "مبلغ را وارد کنید.";
                }
                ((MutableState)this.payload).setValue(string4);
                // Only a passing amount sets extra to true; a failing one leaves extra as it was
                // instead of resetting it to false.
                if (string4 == null) {
                    ((MutableState)this.extra).setValue(Boolean.TRUE);
                }
                return instance;
            }
        }
    }
}
