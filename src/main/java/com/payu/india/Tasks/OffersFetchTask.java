/*
 * Fetches the offers that apply to a transaction and publishes them to shared checkout config.
 * doInBackground runs off the main thread: it posts the request payload to the offers endpoint,
 * reads the whole JSON reply and turns each entry of result.offers into an OfferItem, using
 * parseCardOptions, parsePaymentOptions and parseEmiBanks for the lists of payment modes.
 * onPostExecute then runs on the main thread and maps every OfferItem into an OfferInfo through
 * the OffersHelper given to the constructor. It rebuilds the no-cost EMI code list in
 * InternalConfig, stores the offer list there and only then notifies the helper's listener.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.base.models.BankOfferInfoCards;
import com.payu.base.models.DiscountDetailsofOffers;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.NetworkOfferInfoCards;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.PaymentOptionOfferinfo;
import com.payu.checkoutpro.models.OffersHelper;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.CardOfferOptions;
import com.payu.india.Model.ItemGroups;
import com.payu.india.Model.LocationDetails;
import com.payu.india.Model.OfferItem;
import com.payu.india.Model.OfferList;
import com.payu.india.Model.PaymentOptionItem;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Model.Section;
import com.payu.india.Payu.NetworkUtils;
import com.payu.india.Payu.PayuSession;
import com.payu.india.Payu.network.HttpMethod;
import com.payu.india.Payu.network.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OffersFetchTask extends AsyncTask {
    /**
     * Supplies the conversion of PaymentOptionItem lists and the listener told once offers are
     * stored; onPostExecute checks it with requireNonNull before touching InternalConfig.
     */
    public OffersHelper offersHelper;

    public OffersFetchTask(OffersHelper offersHelper) {
        this.offersHelper = offersHelper;
    }

    /**
     * Builds one card network or bank entry for parseCardOptions; the code comes from the "code"
     * key, unlike parsePaymentOptions, which reads "paymentCode", and the type is the card key,
     * e.g. "creditCard".
     */
    public final PaymentOptionItem createPaymentOption(JSONObject jSONObject, String str) {
        PaymentOptionItem paymentOptionItem = new PaymentOptionItem();
        paymentOptionItem.paymentOptionType = str;
        paymentOptionItem.title = jSONObject.optString("title");
        paymentOptionItem.paymentCode = jSONObject.optString("code");
        return paymentOptionItem;
    }

    /**
     * Turns the array under key str into PaymentOptionItems whose type is that key, e.g. "wallet";
     * doInBackground calls it only after checking that the array exists.
     */
    public final ArrayList<PaymentOptionItem> parsePaymentOptions(String str, JSONObject jSONObject) {
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        for (int i = 0; i < optJSONArray.length(); i++) {
            JSONObject jSONObject2 = null;
            try {
                jSONObject2 = optJSONArray.getJSONObject(i);
            } catch (JSONException e) {
                e.getMessage();
            }
            PaymentOptionItem paymentOptionItem = new PaymentOptionItem();
            paymentOptionItem.paymentOptionType = str;
            paymentOptionItem.title = jSONObject2.optString("title");
            paymentOptionItem.paymentCode = jSONObject2.optString("paymentCode");
            arrayList.add(paymentOptionItem);
        }
        return arrayList;
    }

    /**
     * Every element of the card array may carry its own networks and banks arrays, and all of them
     * are flattened into one network list and one bank list, so two elements with two and one
     * networks give three network entries. A JSONException inside an element drops the rest of
     * that element, but the loop goes on with the next.
     */
    public final void parseCardOptions(String str, JSONObject jSONObject, CardOfferOptions cardOfferOptions, ItemGroups itemGroups, OfferItem offerItem) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
            try {
                JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                JSONArray optJSONArray2 = jSONObject2.optJSONArray("networks");
                JSONArray optJSONArray3 = jSONObject2.optJSONArray("banks");
                for (int i2 = 0; optJSONArray2 != null && i2 < optJSONArray2.length(); i2++) {
                    arrayList.add(createPaymentOption(optJSONArray2.getJSONObject(i2), str));
                }
                for (int i3 = 0; optJSONArray3 != null && i3 < optJSONArray3.length(); i3++) {
                    arrayList2.add(createPaymentOption(optJSONArray3.getJSONObject(i3), str));
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        // Networks go to the card options, issuing banks to the item groups
        if (str.equals("creditCard")) {
            cardOfferOptions.creditCards = arrayList;
            itemGroups.creditCards = arrayList2;
        } else {
            cardOfferOptions.debitCards = arrayList;
            itemGroups.debitCards = arrayList2;
        }
        // Both card kinds share the same holders, so when credit and debit are both present the
        // second call reassigns the same objects and the credit lists from the first call stay in
        // place.
        offerItem.banks = itemGroups;
        offerItem.networks = cardOfferOptions;
    }

    /**
     * Reads the EMI sub-object named str ("debitCard" or "creditCard") and makes one Section per
     * bank holding its bank code and tenures; an absent sub-object yields an empty list. Tenure
     * items get a code and a title but no payment option type.
     */
    public final ArrayList<Section> parseEmiBanks(String str, JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject(str);
        ArrayList<Section> arrayList = new ArrayList<>();
        if (optJSONObject != null) {
            JSONArray optJSONArray = optJSONObject.optJSONArray("banks");
            for (int i = 0; i < optJSONArray.length(); i++) {
                JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                Section section = new Section();
                ArrayList arrayList2 = new ArrayList();
                section.cardType = str;
                section.bankCode = optJSONObject2.optString("bankcode");
                JSONArray optJSONArray2 = optJSONObject2.optJSONArray("tenureOption");
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    PaymentOptionItem paymentOptionItem = new PaymentOptionItem();
                    JSONObject optJSONObject3 = optJSONArray2.optJSONObject(i2);
                    paymentOptionItem.paymentCode = optJSONObject3.optString("paymentCode");
                    paymentOptionItem.title = optJSONObject3.optString("title");
                    arrayList2.add(paymentOptionItem);
                }
                section.tenureOptions = arrayList2;
                arrayList.add(section);
            }
        }
        return arrayList;
    }

    @Override
    public final Object doInBackground(Object[] os) {
        PayuRequest[] payuRequestArr = (PayuRequest[]) os;
        URL url;
        ApiResponse2 apiResponse2 = new ApiResponse2();
        ApiResult2 apiResult2 = new ApiResult2();
        InputStream inputStream = null;
        try {
            PayuRequest payuRequest = payuRequestArr[0];
            int env = payuRequest.status;
            // 2 selects the sandbox, any other value production
            if (env != 0) {
                url = env != 2 ? new URL("https://api.payu.in/") : new URL("https://sandbox.payu.in/");
            } else {
                // A status of 0 takes its own branch but ends on the same production base as any
                // value other than 2.
                url = new URL("https://api.payu.in/");
            }
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.method = HttpMethod.POST;
            // The base URL ends in a slash, so its string form plus the relative path gives the
            // full endpoint.
            httpRequest.url = url + "offers/transactions";
            httpRequest.payload = payuRequest.payload;
            httpRequest.contentType = "application/json";
            httpRequest.headers = PayuSession.getInstance().getHeaders();
            // A null connection skips all parsing, leaving the response without an offer list.
            URLConnection connection = NetworkUtils.openConnection(httpRequest.build());
            if (connection != null) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The body is buffered in 1024-byte chunks and decoded as UTF-8 only once
                // complete, so a multibyte character split across two reads still decodes whole.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                JSONObject jSONObject = new JSONObject(byteArrayOutputStream.toString("UTF-8"));
                apiResponse2.rawResponse = jSONObject;
                // If "result" is missing, getJSONObject throws JSONException, the catch below ends
                // parsing and no offer list is attached.
                JSONArray optJSONArray = jSONObject.getJSONObject("result").optJSONArray("offers");
                OfferList offerList = new OfferList();
                ArrayList arrayList = new ArrayList();
                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                    OfferItem offerItem = new OfferItem();
                    JSONObject jSONObject2 = optJSONArray.getJSONObject(i2);
                    offerItem.type = jSONObject2.optString("type");
                    offerItem.offerKey = jSONObject2.optString("offerKey");
                    offerItem.title = jSONObject2.optString("title");
                    offerItem.description = jSONObject2.optString("description");
                    offerItem.tnc = jSONObject2.optString("tnc");
                    offerItem.tncLink = jSONObject2.optString("tncLink");
                    // get throws when the key is absent, which aborts the whole parse through the
                    // JSONException catch, while an explicit JSON null equals null here and
                    // becomes 0. So "minTxnAmount": 500 gives 500.0 and "minTxnAmount": null gives
                    // 0.0.
                    offerItem.minTxnAmount = Double.parseDouble(!jSONObject2.get("minTxnAmount").equals(null) ? jSONObject2.get("minTxnAmount").toString() : "0");
                    offerItem.maxTxnAmount = Double.parseDouble(!jSONObject2.get("maxTxnAmount").equals(null) ? jSONObject2.get("maxTxnAmount").toString() : "0");
                    offerItem.offerType = jSONObject2.optString("offerType");
                    offerItem.validFrom = jSONObject2.optString("validFrom");
                    offerItem.validTo = jSONObject2.optString("validTo");
                    LocationDetails locationDetails = new LocationDetails();
                    ArrayList arrayList2 = new ArrayList();
                    // The discount detail is assigned only when the object is present;
                    // onPostExecute maps a null detail to a null DiscountDetailsofOffers.
                    if (jSONObject2.optJSONObject("discountDetail") != null) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("discountDetail");
                        // The four numeric discount fields follow the same rule as the transaction
                        // amounts, while discountPercentage stays a string.
                        locationDetails.maxDiscount = Double.parseDouble(!jSONObject3.get("maxDiscount").equals(null) ? jSONObject3.get("maxDiscount").toString() : "0");
                        locationDetails.discountPercentage = jSONObject3.optString("discountPercentage");
                        locationDetails.discount = Double.parseDouble(!jSONObject3.get("discount").equals(null) ? jSONObject3.get("discount").toString() : "0");
                        locationDetails.discountType = jSONObject3.optString("discountType");
                        locationDetails.discountedAmount = Double.parseDouble(!jSONObject3.get("discountedAmount").equals(null) ? jSONObject3.get("discountedAmount").toString() : "0");
                        offerItem.discountDetail = locationDetails;
                    }
                    offerItem.isNoCostEmi = jSONObject2.optBoolean("isNoCostEmi");
                    // One holder pair is made per offer and handed to both parseCardOptions calls,
                    // so credit and debit results end up in the same two objects.
                    ItemGroups itemGroups = new ItemGroups();
                    CardOfferOptions cardOfferOptions = new CardOfferOptions();
                    if (jSONObject2.optJSONArray("creditCard") != null) {
                        parseCardOptions("creditCard", jSONObject2, cardOfferOptions, itemGroups, offerItem);
                    }
                    if (jSONObject2.optJSONArray("debitCard") != null) {
                        parseCardOptions("debitCard", jSONObject2, cardOfferOptions, itemGroups, offerItem);
                    }
                    if (jSONObject2.optJSONArray("netBanking") != null) {
                        offerItem.netBanking = parsePaymentOptions("netBanking", jSONObject2);
                    }
                    if (jSONObject2.optJSONArray("wallet") != null) {
                        offerItem.wallet = parsePaymentOptions("wallet", jSONObject2);
                    }
                    if (jSONObject2.optJSONArray("upi") != null) {
                        offerItem.upi = parsePaymentOptions("upi", jSONObject2);
                    }
                    // Keys are matched in lower case, "bnpl" and "emi"; Locale.ROOT keeps the EMI
                    // key as "emi" whatever the device's default locale is.
                    if (jSONObject2.optJSONArray("BNPL".toLowerCase()) != null) {
                        offerItem.bnpl = parsePaymentOptions("BNPL".toLowerCase(), jSONObject2);
                    }
                    if (jSONObject2.optJSONObject("EMI".toLowerCase(Locale.ROOT)) != null) {
                        JSONObject optJSONObject = jSONObject2.optJSONObject("EMI".toLowerCase(Locale.ROOT));
                        // Debit card EMI banks go before credit card ones, which sets the order of
                        // the EMI offers built from them in onPostExecute.
                        ArrayList<Section> arrayList3 = new ArrayList<>();
                        arrayList3.addAll(parseEmiBanks("debitCard", optJSONObject));
                        arrayList3.addAll(parseEmiBanks("creditCard", optJSONObject));
                        offerItem.emi = arrayList3;
                    }
                    arrayList.add(offerItem);
                }
                offerList.offers = arrayList;
                apiResponse2.offerList = offerList;
            }
        } catch (ProtocolException e) {
            e.getMessage();
        } catch (IOException e2) {
            e2.getMessage();
        } catch (JSONException e3) {
            e3.getMessage();
        } finally {
            // The stream is null when the failure came before getInputStream, so it is closed only
            // if opened.
            if (inputStream != null) {
                NetworkUtils.closeStream(inputStream);
            }
        }
        // onPostExecute reads only offerList, never this status.
        apiResponse2.responseStatus = apiResult2;
        return apiResponse2;
    }

    @Override
    public final void onPostExecute(Object o) {
        ApiResponse2 apiResponse2 = (ApiResponse2) o;
        super.onPostExecute(apiResponse2);
        OffersHelper offersHelper = this.offersHelper;
        // Checked before any shared state changes, so a null helper throws without clearing the
        // stored no-cost EMI codes.
        Objects.requireNonNull(offersHelper);
        ArrayList<OfferInfo> offerInfoList = new ArrayList<>();
        // The no-cost EMI codes are rebuilt from scratch on every fetch, so codes from an earlier
        // fetch do not linger.
        InternalConfig.INSTANCE.setNoCostEmi(new ArrayList<>());
        // With no offer list, as after a failed request, an empty list is still stored and the
        // listener still called.
        if (apiResponse2 != null && apiResponse2.offerList != null && apiResponse2.offerList.offers != null) {
            Iterable offers = apiResponse2.offerList.offers;
            for (OfferItem offerItem : (Iterable<OfferItem>) offers) {
                LocationDetails discountDetail = offerItem.discountDetail;
                DiscountDetailsofOffers discountDetailsofOffers = discountDetail != null
                        ? new DiscountDetailsofOffers(discountDetail.discountPercentage, Double.valueOf(discountDetail.maxDiscount),
                        discountDetail.discountType, Double.valueOf(discountDetail.discount),
                        Double.valueOf(discountDetail.discountedAmount)) : null;
                // A missing holder or list gives null for that side of the card object rather than
                // an empty list.
                ItemGroups banks = offerItem.banks;
                ArrayList<PaymentOptionOfferinfo> creditCardBanks = banks != null && banks.creditCards != null
                        ? offersHelper.toPaymentOptionOfferInfoList(banks.creditCards) : null;
                ArrayList<PaymentOptionOfferinfo> debitCardBanks = banks != null && banks.debitCards != null
                        ? offersHelper.toPaymentOptionOfferInfoList(banks.debitCards) : null;
                BankOfferInfoCards bankOfferInfoCards = new BankOfferInfoCards(creditCardBanks, debitCardBanks);
                CardOfferOptions networks = offerItem.networks;
                ArrayList<PaymentOptionOfferinfo> creditCardNetworks = networks != null && networks.creditCards != null
                        ? offersHelper.toPaymentOptionOfferInfoList(networks.creditCards) : null;
                ArrayList<PaymentOptionOfferinfo> debitCardNetworks = networks != null && networks.debitCards != null
                        ? offersHelper.toPaymentOptionOfferInfoList(networks.debitCards) : null;
                NetworkOfferInfoCards networkOfferInfoCards = new NetworkOfferInfoCards(creditCardNetworks, debitCardNetworks);
                ArrayList<Section> emiList = offerItem.emi;
                ArrayList<PaymentOptionOfferinfo> emiOffers;
                // Each tenure of each EMI bank becomes one entry, so two banks with three and two
                // tenures give five entries; an empty or absent EMI list gives null.
                if (emiList != null && !emiList.isEmpty()) {
                    boolean isNoCostEmi = offerItem.isNoCostEmi;
                    emiOffers = new ArrayList<>();
                    for (Section section : emiList) {
                        for (PaymentOptionItem paymentOptionItem : section.tenureOptions) {
                            PaymentOptionOfferinfo paymentOptionOfferinfo = new PaymentOptionOfferinfo(paymentOptionItem.title,
                                    paymentOptionItem.paymentCode, paymentOptionItem.paymentOptionType);
                            // Tenures of a no-cost EMI offer are remembered by their payment code
                            if (isNoCostEmi) {
                                String paymentCode = paymentOptionItem.paymentCode;
                                if (paymentCode != null) {
                                    ArrayList<String> noCostEmi = InternalConfig.INSTANCE.getNoCostEmi();
                                    if (noCostEmi != null) {
                                        // Codes are appended per offer with no duplicate check, so
                                        // a tenure shared by two no-cost offers appears twice.
                                        noCostEmi.add(paymentCode);
                                    }
                                }
                            }
                            emiOffers.add(paymentOptionOfferinfo);
                        }
                    }
                } else {
                    emiOffers = null;
                }
                // The other four payment-mode lists go through the helper even when doInBackground
                // never assigned them.
                offerInfoList.add(new OfferInfo(offerItem.type, offerItem.offerKey, offerItem.title, offerItem.description,
                        offerItem.tnc, offerItem.tncLink, Double.valueOf(offerItem.minTxnAmount),
                        Double.valueOf(offerItem.maxTxnAmount), offerItem.offerType, offerItem.validFrom, offerItem.validTo,
                        offerItem.isNoCostEmi, discountDetailsofOffers,
                        offersHelper.toPaymentOptionOfferInfoList(offerItem.netBanking),
                        offersHelper.toPaymentOptionOfferInfoList(offerItem.wallet),
                        offersHelper.toPaymentOptionOfferInfoList(offerItem.upi),
                        offersHelper.toPaymentOptionOfferInfoList(offerItem.bnpl),
                        bankOfferInfoCards, networkOfferInfoCards, emiOffers));
            }
        }
        // The list is stored before the listener fires, so the listener can read it from
        // InternalConfig at once.
        InternalConfig.INSTANCE.setPayuOfferArrayList(offerInfoList);
        offersHelper.offersListener.onFetchOffersDetailsResponse();
    }
}
