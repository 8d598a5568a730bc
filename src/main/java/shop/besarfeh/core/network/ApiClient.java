/*
 * Declares the app's backend HTTP API as a Retrofit service. Each method maps one relative path
 * under the configured base URL and fills it from @Path segments, @Query values, a converted @Body
 * and, for money-moving calls, an Idempotency-Key header. Every method ends with a Kotlin
 * Continuation and returns Object, which is the Java shape of a suspend function. Retrofit runs
 * the call as a coroutine, and the returned value is either the suspension marker or the converted
 * result. Calls typed Unit discard any response body. Buyer, seller/ and admin/ endpoints share
 * model types such as OrderDetail and DisputeDetail, and list endpoints page through results with
 * a cursor query.
 */
package shop.besarfeh.core.network;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.AddressIdBody;
import shop.besarfeh.core.network.model.AddressInput;
import shop.besarfeh.core.network.model.AdminDecisionBody;
import shop.besarfeh.core.network.model.AdminSellerApplication;
import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.AuthTokens;
import shop.besarfeh.core.network.model.BankCard;
import shop.besarfeh.core.network.model.BidBody;
import shop.besarfeh.core.network.model.BidResp;
import shop.besarfeh.core.network.model.CardCreateBody;
import shop.besarfeh.core.network.model.Category;
import shop.besarfeh.core.network.model.CommentBody;
import shop.besarfeh.core.network.model.ConfirmReservationResp;
import shop.besarfeh.core.network.model.ConversationDetail;
import shop.besarfeh.core.network.model.ConversationSummary;
import shop.besarfeh.core.network.model.CreateConversationBody;
import shop.besarfeh.core.network.model.CreateOfferBody;
import shop.besarfeh.core.network.model.DeliveryFailedBody;
import shop.besarfeh.core.network.model.DirectOffer;
import shop.besarfeh.core.network.model.DirectOfferPayResp;
import shop.besarfeh.core.network.model.DisputeCreateBody;
import shop.besarfeh.core.network.model.DisputeDetail;
import shop.besarfeh.core.network.model.DisputeSummary;
import shop.besarfeh.core.network.model.DmMessage;
import shop.besarfeh.core.network.model.DmReaction;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.FollowResp;
import shop.besarfeh.core.network.model.HandOffBody;
import shop.besarfeh.core.network.model.HomeResp;
import shop.besarfeh.core.network.model.LikeResp;
import shop.besarfeh.core.network.model.LiveCard;
import shop.besarfeh.core.network.model.LiveComment;
import shop.besarfeh.core.network.model.LiveDetail;
import shop.besarfeh.core.network.model.LiveInput;
import shop.besarfeh.core.network.model.LiveItemsInput;
import shop.besarfeh.core.network.model.LiveResults;
import shop.besarfeh.core.network.model.MarkReadBody;
import shop.besarfeh.core.network.model.Me;
import shop.besarfeh.core.network.model.Media;
import shop.besarfeh.core.network.model.Message;
import shop.besarfeh.core.network.model.MessageBody;
import shop.besarfeh.core.network.model.NoteBody;
import shop.besarfeh.core.network.model.Notification;
import shop.besarfeh.core.network.model.OrderDetail;
import shop.besarfeh.core.network.model.OrderSummary;
import shop.besarfeh.core.network.model.OrdersListResp;
import shop.besarfeh.core.network.model.OtpRequestBody;
import shop.besarfeh.core.network.model.OtpRequestResp;
import shop.besarfeh.core.network.model.OtpVerifyBody;
import shop.besarfeh.core.network.model.OtpVerifyResp;
import shop.besarfeh.core.network.model.Page;
import shop.besarfeh.core.network.model.PreflightResult;
import shop.besarfeh.core.network.model.Product;
import shop.besarfeh.core.network.model.ProductCard;
import shop.besarfeh.core.network.model.ProductInput;
import shop.besarfeh.core.network.model.ProductLikeResp;
import shop.besarfeh.core.network.model.ProductSaveResp;
import shop.besarfeh.core.network.model.ProfileUpdateBody;
import shop.besarfeh.core.network.model.ProposalBody;
import shop.besarfeh.core.network.model.ReactionBody;
import shop.besarfeh.core.network.model.ReasonBody;
import shop.besarfeh.core.network.model.RedispatchBody;
import shop.besarfeh.core.network.model.RefreshBody;
import shop.besarfeh.core.network.model.Reservation;
import shop.besarfeh.core.network.model.ReturnShippedBody;
import shop.besarfeh.core.network.model.RoomSnapshot;
import shop.besarfeh.core.network.model.SearchResp;
import shop.besarfeh.core.network.model.SellerAnalytics;
import shop.besarfeh.core.network.model.SellerApplication;
import shop.besarfeh.core.network.model.SellerApplicationUpdate;
import shop.besarfeh.core.network.model.SellerDashboard;
import shop.besarfeh.core.network.model.SellerLive;
import shop.besarfeh.core.network.model.SellerStoreUpdate;
import shop.besarfeh.core.network.model.SellerWallet;
import shop.besarfeh.core.network.model.SendDmBody;
import shop.besarfeh.core.network.model.Store;
import shop.besarfeh.core.network.model.StoreDetailResp;
import shop.besarfeh.core.network.model.StoreSummary;
import shop.besarfeh.core.network.model.StudioSnapshot;
import shop.besarfeh.core.network.model.TopupBody;
import shop.besarfeh.core.network.model.TopupIntent;
import shop.besarfeh.core.network.model.WalletResp;
import shop.besarfeh.core.network.model.WalletTx;
import shop.besarfeh.core.network.model.Withdrawal;
import shop.besarfeh.core.network.model.WithdrawalBody;

import kotlin.Unit;

/**
 * Retrofit interface for the backend.
 *
 * Convention: payment endpoints take {@code @Header("Idempotency-Key")}.
 */
public interface ApiClient {
    /**
     * Both ids fill separate path segments, so accepting proposal p2 of dispute d1 posts to
     * disputes/d1/proposals/p2/accept. Retrofit rejects a null value for either path parameter
     * with an IllegalArgumentException before any request is sent. rejectProposal addresses
     * proposals the same way.
     */
    @POST("disputes/{id}/proposals/{pid}/accept")
    Object acceptProposal(@Path("id") String id, @Path("pid") String pid,
            Continuation<? super DisputeDetail> continuation);

    /**
     * The new address is sent as the request body produced by the configured converter.
     * updateAddress takes the same AddressInput type but PUTs it to the address's own path.
     */
    @POST("me/addresses")
    Object addAddress(@Body AddressInput body, Continuation<? super Address> continuation);

    /**
     * Card details travel only in the request body, and the created card comes back as a BankCard.
     * Listing, deleting and choosing the primary card use the other me/cards paths.
     */
    @POST("me/cards")
    Object addCard(@Body CardCreateBody body, Continuation<? super BankCard> continuation);

    /**
     * Takes no arguments besides the continuation, so the whole list arrives in one response
     * rather than as cursor pages.
     */
    @GET("me/addresses")
    Object addresses(Continuation<? super List<Address>> continuation);

    /**
     * Unlike the seller-side cancelLive, this returns Unit, so the caller learns only whether the
     * call succeeded and gets no updated live.
     */
    @POST("admin/lives/{id}/cancel")
    Object adminCancelLive(@Path("id") String id, @Body ReasonBody body, Continuation<? super Unit> continuation);

    /**
     * Counterpart of the buyer's confirmReceipt under the admin prefix; both return the refreshed
     * OrderDetail.
     */
    @POST("admin/orders/{id}/confirm-delivery")
    Object adminConfirmDelivery(@Path("id") String id, Continuation<? super OrderDetail> continuation);

    /**
     * Retrofit leaves a null query value out of the URL. Passing null for both status and cursor
     * therefore requests plain admin/disputes.
     */
    @GET("admin/disputes")
    Object adminDisputes(@Query("status") String status, @Query("cursor") String cursor,
            Continuation<? super Page<DisputeSummary>> continuation);

    /**
     * The filter travels as displayStatus, not status as in the other admin lists; null omits it.
     */
    @GET("admin/orders")
    Object adminOrders(@Query("displayStatus") String displayStatus, @Query("cursor") String cursor,
            Continuation<? super Page<OrderSummary>> continuation);

    /**
     * Returns a plain List rather than a Page, so there is no cursor to follow.
     */
    @GET("admin/seller-applications")
    Object adminSellerApplications(@Query("status") String status,
            Continuation<? super List<AdminSellerApplication>> continuation);

    /**
     * The path segment is the applicant's user id rather than an application id, and
     * requestSellerChanges addresses applications the same way.
     */
    @POST("admin/seller-applications/{userId}/approve")
    Object approveSeller(@Path("userId") String userId, Continuation<? super AdminSellerApplication> continuation);

    /**
     * archiveProduct, publishProduct and duplicateProduct each post to an action under
     * seller/products/{id} with no body and each return a Product.
     */
    @POST("seller/products/{id}/archive")
    Object archiveProduct(@Path("id") String id, Continuation<? super Product> continuation);

    /**
     * Direct offers are addressed by their own id here, unlike createDirectOffer, which is keyed
     * by the conversation.
     */
    @POST("direct-offers/{id}/cancel")
    Object cancelDirectOffer(@Path("id") String id, Continuation<? super DirectOffer> continuation);

    @POST("seller/lives/{id}/cancel")
    Object cancelLive(@Path("id") String id, @Body ReasonBody body, Continuation<? super SellerLive> continuation);

    /**
     * A DELETE with no body and no Idempotency-Key, unlike confirmReservation on the same
     * reservation id.
     */
    @DELETE("reservations/{id}")
    Object cancelReservation(@Path("id") String id, Continuation<? super Unit> continuation);

    @GET("me/cards")
    Object cards(Continuation<? super List<BankCard>> continuation);

    @GET("categories")
    Object categories(Continuation<? super List<Category>> continuation);

    /**
     * The parameter is named offerId but fills the {id} segment. The header value is sent as
     * given, and if it is null Retrofit drops the header entirely instead of sending it empty.
     */
    @POST("offers/{id}/claims")
    Object claimOffer(@Path("id") String offerId, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super Reservation> continuation);

    /**
     * Shares lives/{id}/reminder with setReminder and differs only by HTTP method, DELETE here
     * versus POST there; both return Unit.
     */
    @DELETE("lives/{id}/reminder")
    Object clearReminder(@Path("id") String id, Continuation<? super Unit> continuation);

    @POST("seller/offers/{id}/close")
    Object closeOffer(@Path("id") String id, Continuation<? super FirstNOffer> continuation);

    @POST("orders/{id}/confirm-receipt")
    Object confirmReceipt(@Path("id") String id, Continuation<? super OrderDetail> continuation);

    /**
     * Confirms a reservation obtained from claimOffer. The result is its own
     * ConfirmReservationResp type rather than a Reservation or OrderDetail.
     */
    @POST("reservations/{id}/confirm")
    Object confirmReservation(@Path("id") String id, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super ConfirmReservationResp> continuation);

    @GET("dm/conversations/{id}")
    Object conversation(@Path("id") String id, Continuation<? super ConversationDetail> continuation);

    /**
     * Pages with a before value rather than a cursor; null omits it from the query.
     */
    @GET("dm/conversations/{id}/messages")
    Object conversationMessages(@Path("id") String id, @Query("before") String before,
            Continuation<? super Page<DmMessage>> continuation);

    /**
     * role and cursor are passed through as query strings; either may be null to leave it out.
     */
    @GET("dm/conversations")
    Object conversations(@Query("role") String role, @Query("cursor") String cursor,
            Continuation<? super Page<ConversationSummary>> continuation);

    /**
     * The path id is the conversation's. The created DirectOffer is later read, cancelled or paid
     * by its own id.
     */
    @POST("dm/conversations/{id}/offers")
    Object createDirectOffer(@Path("id") String id, @Body CreateOfferBody body,
            Continuation<? super DirectOffer> continuation);

    @POST("seller/lives")
    Object createLive(@Body LiveInput body, Continuation<? super SellerLive> continuation);

    /**
     * Shares WithdrawalBody and the Withdrawal result with createWithdrawal but targets
     * seller/payouts instead of wallet/withdrawals. payouts lists the results.
     */
    @POST("seller/payouts")
    Object createPayout(@Body WithdrawalBody body, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super Withdrawal> continuation);

    @POST("seller/products")
    Object createProduct(@Body ProductInput body, Continuation<? super Product> continuation);

    /**
     * Returns a TopupIntent whose state can be read again later by id through topup.
     */
    @POST("wallet/topups")
    Object createTopup(@Body TopupBody body, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super TopupIntent> continuation);

    /**
     * Idempotency-Key is passed separately from the body, so a retry can resend the identical body
     * under the same key.
     */
    @POST("wallet/withdrawals")
    Object createWithdrawal(@Body WithdrawalBody body, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super Withdrawal> continuation);

    /**
     * Admin counterpart to the proposal flow; the decision goes in AdminDecisionBody and the
     * updated DisputeDetail comes back.
     */
    @POST("admin/disputes/{id}/decide")
    Object decideDispute(@Path("id") String id, @Body AdminDecisionBody body,
            Continuation<? super DisputeDetail> continuation);

    @DELETE("me/addresses/{id}")
    Object deleteAddress(@Path("id") String id, Continuation<? super Unit> continuation);

    @DELETE("me/cards/{id}")
    Object deleteCard(@Path("id") String id, Continuation<? super Unit> continuation);

    /**
     * Reads one offer by offer id, the same id that cancelDirectOffer and payDirectOffer take.
     */
    @GET("direct-offers/{id}")
    Object directOffer(@Path("id") String id, Continuation<? super DirectOffer> continuation);

    @GET("disputes/{id}")
    Object dispute(@Path("id") String id, Continuation<? super DisputeDetail> continuation);

    @POST("seller/products/{id}/duplicate")
    Object duplicateProduct(@Path("id") String id, Continuation<? super Product> continuation);

    /**
     * Returns LiveResults directly. liveResults fetches the same type again later by live id.
     */
    @POST("seller/lives/{id}/end")
    Object endLive(@Path("id") String id, Continuation<? super LiveResults> continuation);

    /**
     * Lots are addressed by their own id under seller/lots, not by live id; startLot uses the same
     * prefix.
     */
    @POST("seller/lots/{id}/end-early")
    Object endLotEarly(@Path("id") String id, Continuation<? super AuctionLot> continuation);

    @POST("disputes/{id}/escalate")
    Object escalateDispute(@Path("id") String id, Continuation<? super DisputeDetail> continuation);

    /**
     * Stores are addressed by handle rather than id. follow and unfollow share this path, POST
     * versus DELETE, and both return FollowResp.
     */
    @POST("stores/{handle}/follow")
    Object follow(@Path("handle") String handle, Continuation<? super FollowResp> continuation);

    @GET("me/following")
    Object following(Continuation<? super List<StoreSummary>> continuation);

    /**
     * Seller order actions (packed, hand-off, delivered, delivery-failed, redispatch) all POST to
     * seller/orders/{id}/… and return the refreshed OrderDetail. Only hand-off, delivery-failed
     * and redispatch carry a body.
     */
    @POST("seller/orders/{id}/hand-off")
    Object handOff(@Path("id") String id, @Body HandOffBody body, Continuation<? super OrderDetail> continuation);

    @GET("home")
    Object home(Continuation<? super HomeResp> continuation);

    /**
     * Live likes and product likes use parallel paths but different response types, LikeResp
     * versus ProductLikeResp.
     */
    @POST("lives/{id}/like")
    Object like(@Path("id") String id, Continuation<? super LikeResp> continuation);

    @POST("products/{id}/like")
    Object likeProduct(@Path("id") String id, Continuation<? super ProductLikeResp> continuation);

    @GET("lives/{id}")
    Object live(@Path("id") String id, Continuation<? super LiveDetail> continuation);

    @GET("seller/lives/{id}/results")
    Object liveResults(@Path("id") String id, Continuation<? super LiveResults> continuation);

    /**
     * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException for a
     * null map or a null key or value, so absent filters must be left out of the map rather than
     * mapped to null.
     */
    @GET("lives")
    Object lives(@QueryMap Map<String, String> filters, Continuation<? super Page<LiveCard>> continuation);

    /**
     * Sends the same RefreshBody type that refresh takes, but returns Unit instead of new tokens.
     */
    @POST("auth/logout")
    Object logout(@Body RefreshBody body, Continuation<? super Unit> continuation);

    /**
     * No body: the conversation id in the path is all the call carries.
     */
    @POST("dm/conversations/{id}/read")
    Object markConversationRead(@Path("id") String id, Continuation<? super Unit> continuation);

    @POST("seller/orders/{id}/delivered")
    Object markDelivered(@Path("id") String id, Continuation<? super OrderDetail> continuation);

    @POST("seller/orders/{id}/delivery-failed")
    Object markDeliveryFailed(@Path("id") String id, @Body DeliveryFailedBody body,
            Continuation<? super OrderDetail> continuation);

    /**
     * Unlike markConversationRead, the notifications to mark go in MarkReadBody rather than in the
     * path.
     */
    @POST("me/notifications/read")
    Object markNotificationsRead(@Body MarkReadBody body, Continuation<? super Unit> continuation);

    @POST("seller/orders/{id}/packed")
    Object markPacked(@Path("id") String id, Continuation<? super OrderDetail> continuation);

    /**
     * A GET with no parameters, returning the same Me type that updateProfile returns.
     */
    @GET("me")
    Object me(Continuation<? super Me> continuation);

    @GET("me/disputes")
    Object myDisputes(@Query("cursor") String cursor, Continuation<? super Page<DisputeSummary>> continuation);

    /** The user's First-N reservations, newest first (the wallet lists them to pay or cancel). */
    @GET("me/reservations")
    Object myReservations(@Query("cursor") String cursor, Continuation<? super Page<Reservation>> continuation);

    /**
     * limit is a boxed Integer so that null can leave it out; a call with (null, 20) requests
     * me/notifications?limit=20.
     */
    @GET("me/notifications")
    Object notifications(@Query("cursor") String cursor, @Query("limit") Integer limit,
            Continuation<? super Page<Notification>> continuation);

    /**
     * Returns a full ConversationDetail rather than a summary, the same type that conversation
     * fetches by id.
     */
    @POST("dm/conversations")
    Object openConversation(@Body CreateConversationBody body, Continuation<? super ConversationDetail> continuation);

    /**
     * The parameter is orderId but fills {id}, so disputes are opened under the order's path and
     * then addressed by dispute id.
     */
    @POST("orders/{id}/disputes")
    Object openDispute(@Path("id") String orderId, @Body DisputeCreateBody body,
            Continuation<? super DisputeDetail> continuation);

    @GET("orders/{id}")
    Object order(@Path("id") String id, Continuation<? super OrderDetail> continuation);

    /**
     * Returns OrdersListResp rather than a Page; sellerOrders shares that type. tab and cursor are
     * each omitted when null.
     */
    @GET("orders")
    Object orders(@Query("tab") String tab, @Query("cursor") String cursor,
            Continuation<? super OrdersListResp> continuation);

    /**
     * Both pay calls carry an Idempotency-Key and no body; payShipping returns the order, while
     * this returns DirectOfferPayResp.
     */
    @POST("direct-offers/{id}/pay")
    Object payDirectOffer(@Path("id") String id, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super DirectOfferPayResp> continuation);

    @POST("orders/{id}/shipping/pay")
    Object payShipping(@Path("id") String id, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super OrderDetail> continuation);

    /**
     * One cursor parameter, omitted when null.
     */
    @GET("seller/payouts")
    Object payouts(@Query("cursor") String cursor, Continuation<? super Page<Withdrawal>> continuation);

    /**
     * Combines a path id, a JSON body and the Idempotency-Key header. Only the Continuation's
     * position matters; Retrofit binds the others by annotation.
     */
    @POST("lots/{id}/bids")
    Object placeBid(@Path("id") String lotId, @Body BidBody body, @Header("Idempotency-Key") String idempotencyKey,
            Continuation<? super BidResp> continuation);

    @POST("lives/{id}/comments")
    Object postComment(@Path("id") String id, @Body CommentBody body, Continuation<? super LiveComment> continuation);

    /**
     * Posts to the live's preflight action with no body and returns a PreflightResult instead of
     * the SellerLive.
     */
    @POST("seller/lives/{id}/preflight")
    Object preflightLive(@Path("id") String id, Continuation<? super PreflightResult> continuation);

    @GET("products/{id}")
    Object product(@Path("id") String id, Continuation<? super Product> continuation);

    /**
     * All three queries are optional; products("shoes", null, null) requests products?q=shoes.
     */
    @GET("products")
    Object products(@Query("q") String q, @Query("categoryId") String categoryId, @Query("cursor") String cursor,
            Continuation<? super Page<ProductCard>> continuation);

    /**
     * Creates a proposal with ProposalBody. acceptProposal and rejectProposal then need its pid
     * alongside the dispute id.
     */
    @POST("disputes/{id}/proposals")
    Object propose(@Path("id") String id, @Body ProposalBody body, Continuation<? super DisputeDetail> continuation);

    @POST("seller/lives/{id}/publish")
    Object publishLive(@Path("id") String id, Continuation<? super SellerLive> continuation);

    @POST("seller/products/{id}/publish")
    Object publishProduct(@Path("id") String id, Continuation<? super Product> continuation);

    /**
     * Returns the message's whole reaction list, as does removeDmReaction. The caller can replace
     * its local list with either result.
     */
    @POST("dm/messages/{id}/reactions")
    Object reactToDm(@Path("id") String id, @Body ReactionBody body,
            Continuation<? super List<DmReaction>> continuation);

    @POST("seller/orders/{id}/redispatch")
    Object redispatch(@Path("id") String id, @Body RedispatchBody body,
            Continuation<? super OrderDetail> continuation);

    /**
     * Exchanges a RefreshBody for fresh AuthTokens.
     */
    @POST("auth/refresh")
    Object refresh(@Body RefreshBody body, Continuation<? super AuthTokens> continuation);

    @POST("disputes/{id}/proposals/{pid}/reject")
    Object rejectProposal(@Path("id") String id, @Path("pid") String pid,
            Continuation<? super DisputeDetail> continuation);

    @DELETE("dm/messages/{id}/reactions")
    Object removeDmReaction(@Path("id") String id, Continuation<? super List<DmReaction>> continuation);

    /**
     * requestOtp and verifyOtp use separate body and response types under auth/otp.
     */
    @POST("auth/otp/request")
    Object requestOtp(@Body OtpRequestBody body, Continuation<? super OtpRequestResp> continuation);

    @POST("admin/seller-applications/{userId}/request-changes")
    Object requestSellerChanges(@Path("userId") String userId, @Body NoteBody body,
            Continuation<? super AdminSellerApplication> continuation);

    @POST("disputes/{id}/return/received")
    Object returnReceived(@Path("id") String id, Continuation<? super DisputeDetail> continuation);

    /**
     * Shipping a return carries ReturnShippedBody; returnReceived has no body. Both return the
     * updated DisputeDetail.
     */
    @POST("disputes/{id}/return/shipped")
    Object returnShipped(@Path("id") String id, @Body ReturnShippedBody body,
            Continuation<? super DisputeDetail> continuation);

    /**
     * Viewer-side snapshot of a live; the seller side uses studio, which returns a StudioSnapshot
     * instead.
     */
    @GET("lives/{id}/room")
    Object room(@Path("id") String id, Continuation<? super RoomSnapshot> continuation);

    @POST("products/{id}/save")
    Object saveProduct(@Path("id") String id, Continuation<? super ProductSaveResp> continuation);

    /**
     * Pages saved products as ProductCard, the same card type that products returns.
     */
    @GET("me/saved-products")
    Object savedProducts(@Query("cursor") String cursor, Continuation<? super Page<ProductCard>> continuation);

    /**
     * A single q query and no cursor, so results come in one SearchResp.
     */
    @GET("search")
    Object search(@Query("q") String q, Continuation<? super SearchResp> continuation);

    /**
     * from and to are sent verbatim as strings; nothing here checks their format.
     */
    @GET("seller/analytics")
    Object sellerAnalytics(@Query("from") String from, @Query("to") String to,
            Continuation<? super SellerAnalytics> continuation);

    /**
     * The seller application is read with GET, edited with PUT and submitted with a body-less
     * POST, all at seller/application.
     */
    @GET("seller/application")
    Object sellerApplication(Continuation<? super SellerApplication> continuation);

    @GET("seller/dashboard")
    Object sellerDashboard(Continuation<? super SellerDashboard> continuation);

    @GET("seller/disputes")
    Object sellerDisputes(@Query("status") String status, @Query("cursor") String cursor,
            Continuation<? super Page<DisputeSummary>> continuation);

    @GET("seller/lives/{id}")
    Object sellerLive(@Path("id") String id, Continuation<? super SellerLive> continuation);

    /**
     * status and cursor are each omitted when null.
     */
    @GET("seller/lives")
    Object sellerLives(@Query("status") String status, @Query("cursor") String cursor,
            Continuation<? super Page<SellerLive>> continuation);

    @GET("seller/orders/{id}")
    Object sellerOrder(@Path("id") String id, Continuation<? super OrderDetail> continuation);

    /**
     * Five optional queries; sellerOrders("new", null, "L1", null, null) sends only tab and
     * liveId.
     */
    @GET("seller/orders")
    Object sellerOrders(@Query("tab") String tab, @Query("filter") String filter, @Query("liveId") String liveId,
            @Query("q") String q, @Query("cursor") String cursor, Continuation<? super OrdersListResp> continuation);

    @GET("seller/products/{id}")
    Object sellerProduct(@Path("id") String id, Continuation<? super Product> continuation);

    /**
     * Returns full Product objects per page, not ProductCard as the buyer list does.
     */
    @GET("seller/products")
    Object sellerProducts(@Query("status") String status, @Query("q") String q, @Query("cursor") String cursor,
            Continuation<? super Page<Product>> continuation);

    @GET("seller/store")
    Object sellerStore(Continuation<? super Store> continuation);

    @GET("seller/wallet")
    Object sellerWallet(Continuation<? super SellerWallet> continuation);

    /**
     * The parameter order is cursor then type, the reverse of walletTransactions, so positional
     * callers must not swap them.
     */
    @GET("seller/wallet/transactions")
    Object sellerWalletTransactions(@Query("cursor") String cursor, @Query("type") String type,
            Continuation<? super Page<WalletTx>> continuation);

    /**
     * Returns the single created Message, not the refreshed dispute.
     */
    @POST("disputes/{id}/messages")
    Object sendDisputeMessage(@Path("id") String id, @Body MessageBody body,
            Continuation<? super Message> continuation);

    @POST("dm/conversations/{id}/messages")
    Object sendDm(@Path("id") String id, @Body SendDmBody body, Continuation<? super DmMessage> continuation);

    /**
     * Sends the live's items as a whole LiveItemsInput via PUT and returns the updated SellerLive.
     */
    @PUT("seller/lives/{id}/items")
    Object setLiveItems(@Path("id") String id, @Body LiveItemsInput body,
            Continuation<? super SellerLive> continuation);

    /**
     * Chooses a saved address by id in AddressIdBody rather than sending address fields.
     */
    @POST("orders/{id}/address")
    Object setOrderAddress(@Path("id") String id, @Body AddressIdBody body,
            Continuation<? super OrderDetail> continuation);

    /**
     * Returns the full card list rather than the single card.
     */
    @POST("me/cards/{id}/primary")
    Object setPrimaryCard(@Path("id") String id, Continuation<? super List<BankCard>> continuation);

    @POST("lives/{id}/reminder")
    Object setReminder(@Path("id") String id, Continuation<? super Unit> continuation);

    /**
     * Starting a live returns a StudioSnapshot, the same type that studio fetches later.
     */
    @POST("seller/lives/{id}/start")
    Object startLive(@Path("id") String id, Continuation<? super StudioSnapshot> continuation);

    @POST("seller/lots/{id}/start")
    Object startLot(@Path("id") String id, Continuation<? super AuctionLot> continuation);

    /**
     * Shares FirstNOffer with closeOffer; both use the offer id under seller/offers.
     */
    @POST("seller/offers/{id}/start")
    Object startOffer(@Path("id") String id, Continuation<? super FirstNOffer> continuation);

    @GET("stores/{handle}")
    Object store(@Path("handle") String handle, Continuation<? super StoreDetailResp> continuation);

    @GET("seller/lives/{id}/studio")
    Object studio(@Path("id") String id, Continuation<? super StudioSnapshot> continuation);

    /**
     * No body: the application content is whatever was saved earlier through
     * updateSellerApplication.
     */
    @POST("seller/application/submit")
    Object submitSellerApplication(Continuation<? super SellerApplication> continuation);

    /**
     * Re-reads a top-up by the id of the TopupIntent that createTopup returned.
     */
    @GET("wallet/topups/{id}")
    Object topup(@Path("id") String id, Continuation<? super TopupIntent> continuation);

    @DELETE("stores/{handle}/follow")
    Object unfollow(@Path("handle") String handle, Continuation<? super FollowResp> continuation);

    @DELETE("lives/{id}/like")
    Object unlike(@Path("id") String id, Continuation<? super LikeResp> continuation);

    @DELETE("products/{id}/like")
    Object unlikeProduct(@Path("id") String id, Continuation<? super ProductLikeResp> continuation);

    /**
     * Same path as saveProduct, removed with DELETE, returning ProductSaveResp.
     */
    @DELETE("products/{id}/save")
    Object unsaveProduct(@Path("id") String id, Continuation<? super ProductSaveResp> continuation);

    /**
     * updateAddress, updateLive and updateProduct PUT a full input object, while updateProfile
     * below uses PATCH.
     */
    @PUT("me/addresses/{id}")
    Object updateAddress(@Path("id") String id, @Body AddressInput body, Continuation<? super Address> continuation);

    @PUT("seller/lives/{id}")
    Object updateLive(@Path("id") String id, @Body LiveInput body, Continuation<? super SellerLive> continuation);

    @PUT("seller/products/{id}")
    Object updateProduct(@Path("id") String id, @Body ProductInput body, Continuation<? super Product> continuation);

    /**
     * PATCH with ProfileUpdateBody; the result is the refreshed Me.
     */
    @PATCH("me/profile")
    Object updateProfile(@Body ProfileUpdateBody patch, Continuation<? super Me> continuation);

    @PUT("seller/application")
    Object updateSellerApplication(@Body SellerApplicationUpdate body,
            Continuation<? super SellerApplication> continuation);

    /**
     * Writes the Store that sellerStore reads, using a separate SellerStoreUpdate input type.
     */
    @PUT("seller/store")
    Object updateSellerStore(@Body SellerStoreUpdate body, Continuation<? super Store> continuation);

    @Multipart
    @POST("media")
    Object uploadMedia(@Part MultipartBody.Part file, @Part("purpose") RequestBody purpose,
            Continuation<? super Media> continuation);

    /**
     * Returns OtpVerifyResp rather than AuthTokens.
     */
    @POST("auth/otp/verify")
    Object verifyOtp(@Body OtpVerifyBody body, Continuation<? super OtpVerifyResp> continuation);

    /**
     * GET with no parameters; buyer-side counterpart to sellerWallet.
     */
    @GET("wallet")
    Object wallet(Continuation<? super WalletResp> continuation);

    /**
     * type comes first here, then cursor; either may be null.
     */
    @GET("wallet/transactions")
    Object walletTransactions(@Query("type") String type, @Query("cursor") String cursor,
            Continuation<? super Page<WalletTx>> continuation);

    /**
     * Lists withdrawals one page at a time, using the same Withdrawal type that createWithdrawal
     * returns.
     */
    @GET("wallet/withdrawals")
    Object withdrawals(@Query("cursor") String cursor, Continuation<? super Page<Withdrawal>> continuation);
}
