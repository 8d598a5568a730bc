/*
 * Advances a six-step seller live setup, choosing its branch from the step held in stepMachine.
 * Each call first sets loadingState to true and clears resultState. It then checks that step's
 * inputs and writes field errors into errorState, keyed by field name. It then either moves the
 * step directly or hands a follow-up action to actionHandler together with saveCallback. Step 3
 * seeds per-product fixed-price and auction settings into shared map states, and step 4 passes
 * those maps on to StepFiveAction.
 */
package app.seller.live;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import shop.besarfeh.core.network.model.LiveStatus;
import shop.besarfeh.core.network.model.SaleType;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.EmptyList;

import androidx.navigation.NavController;

import app.booking.SingleFlightLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.components.SnackbarQueue;

import kotlin.Pair;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shop.besarfeh.core.network.model.Product;
import shop.besarfeh.core.network.model.SellerLive;

/**
 * Validates the current step of the seller live setup and saves it or moves on to the next step.
 */
public final class SellerLiveSubmitAction implements Function0<Unit> {
    /**
     * Receives a job name ("save" or "publish"), the save callback and the follow-up action to
     * run.
     */
    public final SingleFlightLauncher actionHandler;
    public final Function1 saveCallback;
    /**
     * Fixed at construction, so step 4 uses the validity computed when this action was created.
     */
    public final boolean settingsValid;
    public final SellerLive sellerLive;
    public final NavController navigation;
    public final MutableState loadingState;
    public final MutableState resultState;
    public final MutableIntState stepMachine;
    public final MutableState selectedTypeState;
    public final MutableState errorState;
    public final MutableState saleTypeState;
    public final MutableState titleState;
    public final MutableState productsState;
    public final MutableState fixedPriceMap;
    public final MutableState auctionMap;
    public final MutableState publishErrorState;

    public SellerLiveSubmitAction(SingleFlightLauncher actionHandler, Function1 saveCallback, boolean settingsValid, SellerLive sellerLive, NavController navigation, MutableState loadingState, MutableState resultState, MutableIntState stepMachine, MutableState selectedTypeState, MutableState errorState, MutableState saleTypeState, MutableState titleState, MutableState productsState, MutableState mutableStateOf, MutableState mutableStateOf2, MutableState mutableStateOf3) {
        this.actionHandler = actionHandler;
        this.saveCallback = saveCallback;
        this.settingsValid = settingsValid;
        this.sellerLive = sellerLive;
        this.navigation = navigation;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.stepMachine = stepMachine;
        this.selectedTypeState = selectedTypeState;
        this.errorState = errorState;
        this.saleTypeState = saleTypeState;
        this.titleState = titleState;
        this.productsState = productsState;
        this.fixedPriceMap = mutableStateOf;
        this.auctionMap = mutableStateOf2;
        this.publishErrorState = mutableStateOf3;
    }

    @Override
    public final Unit invoke() {
        List list = LiveSetupScreens.getStepTitles();
        boolean z = true;
        MutableState mutableState = this.loadingState;
        // Loading is set on every call, but within this method only the step 3 success path sets
        // it back to false.
        mutableState.setValue(Boolean.valueOf(z));
        MutableState mutableState2 = this.resultState;
        mutableState2.setValue(EmptyList.INSTANCE);
        // Step values outside 1 to 6 match no case, so only the loading and result resets take
        // effect.
        int step = this.stepMachine.getIntValue();
        MutableState mutableState3 = this.productsState;
        MutableState mutableState4 = this.saleTypeState;
        MutableState mutableState5 = this.fixedPriceMap;
        MutableState mutableState6 = this.errorState;
        MutableState mutableState7 = this.titleState;
        MutableState mutableState8 = this.selectedTypeState;
        final MutableState mutableState9 = this.auctionMap;
        Function1 suspendFunction1 = this.saveCallback;
        MutableState mutableState10 = this.publishErrorState;
        MutableIntState counterState = this.stepMachine;
        switch (step) {
            case 1:
                // Step 1 advances to 2 only when validateOverview passes; otherwise the step stays
                // where it is.
                if (LiveSetupScreens.validateOverview(mutableState8, mutableState6)) {
                    LiveSetupScreens.setStep(counterState, 2);
                    break;
                }
                break;
            case 2:
                // With no sale type chosen, an error is stored under "format". Otherwise errors
                // are cleared and a save runs with StepThreeAction.
                if (mutableState4.getValue() == null) {
                    mutableState6.setValue(MapsKt.mapOf(new Pair("format", "یکی از دو قالب فروش را انتخاب کنید.")));
                    break;
                } else {
                    mutableState6.setValue(MapsKt.emptyMap());
                    this.actionHandler.launch("save", suspendFunction1, new StepThreeAction(mutableState7, mutableState8, mutableState4, counterState));
                    break;
                }
            case 3:
                // An empty product selection stores an error under "products" and stays on step 3.
                if (((List) mutableState3.getValue()).isEmpty()) {
                    mutableState6.setValue(MapsKt.mapOf(new Pair("products", "حداقل یک محصول انتخاب کنید.")));
                } else {
                    mutableState6.setValue(MapsKt.emptyMap());
                    // For FIRST_N, every selected product id is mapped to a default offer config.
                    if (mutableState4.getValue() == SaleType.FIRST_N) {
                        Iterable iterable = (Iterable) mutableState3.getValue();
                        int iMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        int i3 = 16;
                        // The map's initial capacity is never below 16.
                        int i4 = iMapCapacity < i3 ? i3 : iMapCapacity;
                        LinkedHashMap linkedHashMap = new LinkedHashMap(i4);
                        for (Object obj : iterable) {
                            linkedHashMap.put(((Product) obj).getId(), LiveSetupScreens.defaultOfferConfig((Product) obj));
                        }
                        // entries already present in the state win over the new defaults
                        mutableState5.setValue(MapsKt.plus(linkedHashMap, (Map) mutableState5.getValue()));
                    }
                    // For AUCTION, each product gets a new LotCfg, merged so that existing entries
                    // win, the same way as the fixed-price map.
                    if (mutableState4.getValue() == SaleType.AUCTION) {
                        Iterable iterable2 = (Iterable) mutableState3.getValue();
                        int iMapCapacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        if (iMapCapacity2 < 16) {
                            iMapCapacity2 = 16;
                        }
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap(iMapCapacity2);
                        for (Object obj2 : iterable2) {
                            linkedHashMap2.put(((Product) obj2).getId(), new LotCfg());
                        }
                        mutableState9.setValue(MapsKt.plus(linkedHashMap2, (Map) mutableState9.getValue()));
                    }
                    // A sale type that is neither FIRST_N nor AUCTION leaves both maps unchanged
                    // but still moves on to step 4.
                    mutableState.setValue(Boolean.FALSE);
                    LiveSetupScreens.setStep(counterState, 4);
                }
                break;
            case 4:
                // Invalid settings only show an error snackbar and stay on step 4.
                if (!this.settingsValid) {
                    SnackbarQueue.showError("لطفاً خطاهای تنظیمات فروش را اصلاح کنید.");
                } else {
                    String str = (String) mutableState7.getValue();
                    // A null title does nothing: no save, no error, no step change.
                    if (str == null) {
                        break;
                    } else {
                        this.actionHandler.launch("save", suspendFunction1, new StepFiveAction(str, mutableState4, mutableState3, mutableState9, mutableState5, mutableState, counterState));
                        break;
                    }
                }
                break;
            case 5:
                // Step 5 clears any earlier publish error and moves to step 6 without checking
                // anything.
                mutableState10.setValue(null);
                LiveSetupScreens.setStep(counterState, 6);
                break;
            case 6:
                SellerLive sellerLive = this.sellerLive;
                // For a live that is already scheduled, the edits count as saved: a success
                // message is shown and the screen navigates up without publishing. A null
                // sellerLive counts as not scheduled.
                if ((sellerLive != null ? sellerLive.getStatus() : null) == LiveStatus.SCHEDULED) {
                    SnackbarQueue.showSuccess("تغییرات ذخیره شد.");
                    this.navigation.navigateUp();
                } else {
                    String str2 = (String) mutableState7.getValue();
                    if (str2 == null) {
                        break;
                    } else {
                        // Otherwise a publish job runs with PublishLiveAction, but only when the
                        // title is non-null.
                        this.actionHandler.launch("publish", suspendFunction1, new PublishLiveAction(this.navigation, str2));
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
