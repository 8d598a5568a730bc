/*
 * Holds two static a0.a_2 instances built once at class load from SellerLiveContent.StatusContent
 * and SellerLiveContent.EntryContent with fixed integers.
 */
package app.dispute;

public abstract class LiveStatusContentLambdas {
    public static final a0.a_2 lambda1;
    public static final a0.a_2 lambda2;

    static {
        lambda1 = new a0.a_2(-15471565, SellerLiveContent.StatusContent, false);
        lambda2 = new a0.a_2(1448032078, SellerLiveContent.EntryContent, false);
    }
}
