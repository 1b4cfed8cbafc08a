package li.yapp.stubs.billing;

import android.app.Activity;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Google Play's billing service, which cannot be reached from here: a BillingClient
 * that connects at once and offers every product it is asked about (free), but where nobody pays:
 * the user owns no purchases and the purchase screen ends as cancelled by the user. Only a test's
 * own call ({@link #setPurchase}) gives the user a purchase: the purchase screen of that product
 * then reports it bought, and the user owns it. Listeners are answered at once, on the caller's
 * thread. Purchases carry no signature.
 */
public final class BillingServiceStandIn extends BillingClient {
    /** The purchases a test gave the user, by product id. */
    private static final Map<String, Purchase> PURCHASES = new ConcurrentHashMap<>();

    private final PurchasesUpdatedListener listener;
    private volatile boolean connected;

    public BillingServiceStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Gives the user a purchase of [productId] (not acknowledged yet); for tests only. */
    public static void setPurchase(String productId) {
        PURCHASES.put(productId, purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-" + productId
                + "\",\"purchaseState\":0,\"acknowledged\":false}"));
    }

    /** Takes every purchase back. */
    public static void reset() {
        PURCHASES.clear();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static Purchase purchase(String json) {
        try {
            return new Purchase(json, "");
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The details of a free product; a subscription has one offer. */
    private static ProductDetails details(String productId, String type) {
        String offers = type.equals(ProductType.SUBS)
                ? "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer-" + productId + "\",\"pricingPhases\":[]}]"
                : "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":0,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.00\"}";
        try {
            // ProductDetails is made by the library only, from the store's JSON.
            Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            return constructor.newInstance("{\"productId\":\"" + productId + "\",\"type\":\"" + type + "\",\"title\":\""
                    + productId + "\",\"name\":\"" + productId + "\",\"description\":\"\"," + offers + "}");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        // The library's own accessors of the request: zza() the products, each zza() its id, zzb() its type.
        for (Object product : params.zza()) {
            QueryProductDetailsParams.Product asked = (QueryProductDetailsParams.Product) product;
            found.add(details(asked.zza(), asked.zzb()));
        }
        detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), found);
    }

    /** Ends as bought with the purchases a test gave, else as cancelled by the user. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> purchases = new ArrayList<>(PURCHASES.values());
        if (purchases.isEmpty()) {
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        } else {
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
        }
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(PURCHASES.values()));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(PURCHASES.values()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        PURCHASES.replaceAll((id, p) -> p.getPurchaseToken().equals(params.getPurchaseToken())
                ? purchase(p.getOriginalJson().replace("\"acknowledged\":false", "\"acknowledged\":true")) : p);
        ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    // What the app does not use is not offered here.
    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not offered by the billing stand-in");
    }

    @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw unused(); }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw unused(); }
    @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { throw unused(); }
    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw unused(); }
    @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw unused(); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw unused(); }
    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw unused(); }
    @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw unused(); }
    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw unused(); }
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw unused(); }
    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw unused(); }
    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw unused(); }
}
