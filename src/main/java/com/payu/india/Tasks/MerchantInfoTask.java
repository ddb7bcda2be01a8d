/*
 * Fetches a merchant's payment setup over the network on a background thread and turns the JSON
 * reply into an ApiResponse2 for a FetchCallback. doInBackground picks an endpoint from the
 * request's status and posts the payload through NetworkUtils. It reads the body and fills the
 * response with offers, down banks, merchant details, tax config and per-group payment options.
 * The helper parsers all read the same details object: card, EMI and UPI entries resolve their
 * offer references against the top-level offers through matchOffers, and their down status against
 * downInfo through containsBankCode. A success or numeric error code is attached as an ApiResult2,
 * and onPostExecute passes the response to the callback.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Interfaces.FetchCallback;
import com.payu.india.Model.EmiTenureOption;
import com.payu.india.Model.SavedCard;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Model.Offer;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.PaymentConfig;
import com.payu.india.Model.UpiOption;
import com.payu.india.Model.EmiOption;
import com.payu.india.Model.BnplOption2;
import com.payu.india.Model.MerchantDetails;
import com.payu.india.Model.MerchantParams;
import com.payu.india.Payu.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask takes PayuRequest inputs, reports no progress values and produces an ApiResponse2;
 * doInBackground reads only the first request passed to execute.
 */
public final class MerchantInfoTask extends AsyncTask<PayuRequest, Void, ApiResponse2> {

    /**
     * Receives the finished response in onPostExecute; the constructor sets it once.
     */
    public final FetchCallback callback;

    public MerchantInfoTask(FetchCallback callback) {
        super();
        this.callback = callback;
    }


    /**
     * Converts a timestamp in yyyy-MM-dd HH:mm:ss form into epoch milliseconds, using
     * SimpleDateFormat's default locale and time zone. Any exception, including one from a null
     * string, an empty string or a different format, returns 0, so callers can store the value
     * directly. Parsing stops at the end of the pattern, so text after the seconds is ignored.
     */
    public final long parseDate(String imageUpdatedOn) {
        try {

            String pattern = "yyyy-MM-dd HH:mm:ss";

            // A new formatter is built on each call because SimpleDateFormat instances keep
            // mutable parsing state.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(imageUpdatedOn).getTime();
        } catch (Exception e) {
            return 0;
        }


    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * Builds the whole response on the worker thread. For the caught exception types, the outcome
     * goes into the ApiResult2 attached at the end instead of being thrown. Fields set on
     * response2 before a failure stay set, so callers must check the result code before trusting
     * the parsed lists.
     */
    @Override
    public final ApiResponse2 doInBackground(PayuRequest... params) {
        URL url;
        // Both objects are created before the try, so every catch block and the final setApiResult
        // have something to fill.
        ApiResponse2 response2 = new ApiResponse2();
        ApiResult2 result2 = new ApiResult2();
        // Declared outside the try so the finally block can close it after success or any caught
        // failure.
        InputStream is = null;
        try {
            // Only the first request is read; any further arguments to execute are ignored.
            PayuRequest payuRequest = params[0];
            // The request status selects the endpoint. Status 1 and 2 share one URL, and 0 shares
            // its URL with every value outside 0 to 4.
            switch (payuRequest.getStatus()) {
                case 0:
                    url = new URL("https://info.merchant-api.example/merchant/postservice.php?form=2");
                    break;
                case 1:
                    url = new URL("https://test.merchant-api.example/merchant/postservice?form=2");
                    break;
                case 2:
                    url = new URL("https://test.merchant-api.example/merchant/postservice?form=2");
                    break;
                case 3:
                    url = new URL("https://mobiledev.merchant-api.example/merchant/postservice?form=2");
                    break;
                case 4:
                    url = new URL("https://checkouttest.merchant-api.example/merchant/postservice?form=2");
                    break;
                default:
                    url = new URL("https://info.merchant-api.example/merchant/postservice.php?form=2");
                    break;

            }

            // NetworkUtils opens the connection for this URL and is given the request payload; a
            // null return is handled in the else branch below.
            URLConnection connection = NetworkUtils.getConnection(url.toString(), payuRequest.getPayload());
            // With no connection nothing is parsed and the result attached below gets code 5016.
            if (connection != null) {


                is = connection.getInputStream();


                // The body is collected as raw bytes and decoded once as UTF-8 at the end, so a
                // multi-byte character split across two 1 KB reads is not broken.
                int size = 0;
                StringBuilder builder = new StringBuilder();
                byte[] buffer = new byte[1024];

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // read returns -1 at end of stream, and each pass writes only the size bytes
                // actually read into the buffer.
                while ((size = is.read(buffer)) != -1) {

                    bytes.write(buffer, 0, size);

                }
                builder.append(bytes.toString("UTF-8"));
                // Malformed JSON throws JSONException here, which is reported as code 5014 with
                // nothing parsed.
                JSONObject respone = new JSONObject(builder.toString());

                // The raw JSON is stored before any parsing, so it stays available even if a later
                // step throws.
                response2.setRawResponse(respone);
                // Every structured field comes from details; a reply without it skips straight to
                // the status check below.
                if (respone.has("details")) {

                    // Parsing offers details
                    if (respone.optJSONObject("details") != null) {
                        JSONObject details = respone.getJSONObject("details");

                        // Each top-level offer becomes an Offer whose code is "@" plus its id, so
                        // id 12 gives "@12". The same offers array is later passed to
                        // parseUpiOption, and an empty or missing array leaves the response's
                        // offers unset.
                        JSONArray offers = details.optJSONArray("offers");
                        if (offers != null) {
                            if (offers.length() != 0) {
                                ArrayList<Offer> offerArrayList = new ArrayList<>();

                                for (int i = 0; i < offers.length(); i++) {
                                    JSONObject jsonObject = offers.getJSONObject(i);
                                    Offer offer = new Offer();
                                    offer.setId(jsonObject.optString("id"));
                                    offer.setTitle(jsonObject.optString("title"));
                                    offer.setDescription(jsonObject.optString("description"));
                                    offer.setMinAmount(jsonObject.optString("min_amount"));
                                    offer.setDiscount(jsonObject.optString("discount"));
                                    offer.setDiscountUnit(jsonObject.optString("discount_unit"));
                                    offer.setOfferType(jsonObject.optString("offer_type"));
                                    offer.setValidOnDays(jsonObject.optString("valid_on_days"));
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("@").append(jsonObject.optString("id"));
                                    offer.setOfferCode(sb.toString());
                                    offerArrayList.add(offer);
                                }
                                response2.setOffers(offerArrayList);
                            }
                        }

                        // downInfo lists codes that are down, grouped by payment type. This local
                        // copy feeds the UPI availability checks below, while parsePaymentOptions
                        // and parseEmiOptions read it again from details.
                        JSONObject downInfo = details.optJSONObject("downInfo");
                        if (downInfo != null) {
                            if (downInfo.length() != 0) {
                                // Blank names are skipped, but the list is still set when the
                                // array has entries, so it can be set empty if every entry is
                                // blank.
                                JSONArray issuingBanks = downInfo.optJSONArray("issuingBanks");
                                if (issuingBanks != null && issuingBanks.length() != 0) {
                                    ArrayList<String> issuingBanksDown = new ArrayList<>();
                                    for (int i = 0; i < issuingBanks.length(); i++) {
                                        if (issuingBanks.optString(i) != null
                                                && !issuingBanks.getString(i).isEmpty()) {
                                            issuingBanksDown.add(issuingBanks.getString(i));
                                        }
                                    }
                                    response2.setDownIssuingBanks(issuingBanksDown);
                                }
                            }
                        }

                        // config is read here because the merchant block needs its flags for
                        // MerchantParams, as well as the payment config section further down.
                        JSONObject config = details.optJSONObject("config");
                        ArrayList _3DSSupportedBankList = new ArrayList<>();
                        MerchantDetails merchantDetails = new MerchantDetails();
                        // merchant details
                        JSONObject merchant = details.optJSONObject("merchant");
                        // Merchant details, including the MerchantParams built from config, are
                        // set only when merchant is a non-empty object. Config flags such as
                        // isQuickPayEnabled are therefore dropped when merchant is absent, even if
                        // config holds them.
                        if (merchant != null) {
                            if (merchant.length() != 0) {
                                // A logo equal to "null" in any letter case is treated as missing
                                // and left unset.
                                if (merchant.optString("logo") != null
                                        && !merchant.optString("logo").equalsIgnoreCase("null") ) {
                                    merchantDetails.setLogo(merchant.optString("logo"));

                                }

                                merchantDetails.setDisplayName(merchant.optString("displayName"));
                                merchantDetails.setWalletIdentifier(merchant.optString("walletIdentifier"));
                                // An empty value leaves retryAllowed unset; "3" is parsed to 3.
                                String retryAllowed = merchant.optString("retryAllowed");
                                if (retryAllowed != null && !retryAllowed.isEmpty()) {
                                    try {
                                        merchantDetails.setRetryAllowed(Integer.parseInt(retryAllowed));
                                    } catch (NumberFormatException e) {
                                        // A non-numeric value leaves retryAllowed unset.
                                    }
                                }
                                JSONObject params_sdk = merchant.optJSONObject("merchant_param");
                                MerchantParams merchantParams = new MerchantParams();
                                // Ads are enabled only when the value reads as the integer 1; any
                                // other number, or a non-numeric value that optInt reads as 0,
                                // gives false.
                                if (params_sdk != null && params_sdk.has("isAdsEnabled")) {
                                    merchantParams.setAdsEnabled(params_sdk.optInt("isAdsEnabled") == 1);
                                }
                                // Each config flag is copied only when its key exists, so absent
                                // keys keep the MerchantParams defaults.
                                if (config != null && config.has("isQuickPayEnabled")) {
                                    merchantParams.setQuickPayEnabled(config.optBoolean("isQuickPayEnabled"));
                                }
                                if (config != null && config.has("deviceFP")) {
                                    merchantParams.setDeviceFp(config.optBoolean("deviceFP"));
                                }

                                if (config != null && config.has("enableInternal3DSS")) {
                                    merchantParams.setEnableInternal3dss(config.optBoolean("enableInternal3DSS"));
                                }

                                if (config != null && config.has("internationalOn3DSS")) {
                                    merchantParams.setInternationalOn3dss(config.optBoolean("internationalOn3DSS"));
                                }

                                if (config != null && config.has("enable3dsSDK")) {
                                    merchantParams.setEnable3dsSdk(config.optBoolean("enable3dsSDK"));
                                }


                                // The supported-bank list arrives as one pipe-separated string, so
                                // "A|B|C" becomes three entries.
                                if (config != null && config.has("3DSSupportedBankList")) {
                                    _3DSSupportedBankList.addAll(Arrays.asList(config.getString("3DSSupportedBankList").split("\\|")));
                                    merchantParams.setThreeDsSupportedBankList(_3DSSupportedBankList);
                                }
                                merchantDetails.setMerchantParams(merchantParams);

                                // The codes are copied through toStringList only when the value is
                                // an array.
                                if (merchant.optJSONArray("minkasuIbiboCodes") != null) {
                                    merchantDetails.setMinkasuIbiboCodes(toStringList(merchant.getJSONArray("minkasuIbiboCodes")));
                                }

                                response2.setMerchantDetails(merchantDetails);

                            }
                        }

                        //payment config details
                        if (config != null) {
                            // Each group's tax value comes from config.taxSpecification through
                            // getTaxValue. A group without its own entry takes the default entry,
                            // and the value is null when neither exists.
                            PaymentConfig paymentConfig = new PaymentConfig();
                            paymentConfig.setCc(getTaxValue(config, "cc"));
                            paymentConfig.setDc(getTaxValue(config, "dc"));
                            paymentConfig.setNb(getTaxValue(config, "nb"));
                            paymentConfig.setUpi(getTaxValue(config, "upi"));
                            paymentConfig.setEmi(getTaxValue(config, "emi"));
                            paymentConfig.setCash(getTaxValue(config, "cash"));
                            paymentConfig.setEnach(getTaxValue(config, "enach"));
                            paymentConfig.setLazyPay(getTaxValue(config, "lazypay"));
                            paymentConfig.setSi(getTaxValue(config, "si"));
                            paymentConfig.setNeftRtgs(getTaxValue(config, "neftrtgs"));
                            paymentConfig.setMc(getTaxValue(config, "mc"));
                            paymentConfig.setBnpl(getTaxValue(config, "bnpl"));
                            response2.setPaymentConfig(paymentConfig);
                        }

                        // Fetch each payment option details
                        JSONObject paymentOptions = details.optJSONObject("paymentOptions");
                        // A group is parsed only when hasPaymentOption finds an array for it. The
                        // parsers re-read paymentOptions from details, and a required field such
                        // as category or ibiboCode missing from any entry throws JSONException,
                        // which ends parsing with code 5014.
                        if (paymentOptions != null && paymentOptions.length() > 0) {
                            // mapping each offers with each payment option
                            if (hasPaymentOption(paymentOptions, "cc")) {
                                // Card, net banking, mandate and similar groups all go through
                                // parsePaymentOptions with the group name as both the array key
                                // and the downInfo key.
                                response2.setCreditCards(parsePaymentOptions(details, "cc"));
                            }

                            if (hasPaymentOption(paymentOptions, "dc")) {
                                response2.setDebitCards(parsePaymentOptions(details, "dc"));
                            }

                            if (hasPaymentOption(paymentOptions, "nb")) {
                                response2.setNetBanks(parsePaymentOptions(details, "nb"));
                            }

                            if (hasPaymentOption(paymentOptions, "enach")) {
                                response2.setEnachOptions(parsePaymentOptions(details, "enach"));
                            }

                            if (hasPaymentOption(paymentOptions, "si")) {
                                response2.setSiOptions(parsePaymentOptions(details, "si"));
                            }
                            if (hasPaymentOption(paymentOptions, "neftrtgs")) {
                                response2.setNeftRtgsOptions(parsePaymentOptions(details, "neftrtgs"));
                            }
                            if (hasPaymentOption(paymentOptions, "cash")) {
                                ArrayList<SavedCard> cashOptions = parsePaymentOptions(details, "cash");
                                // fetching ppintent option from cash option
                                SavedCard ppIntentOption = findPpIntentOption(cashOptions);
                                // The PPINTENT entry also stays inside the cash list; it is
                                // exposed separately only when findPpIntentOption finds one.
                                if (ppIntentOption != null) {
                                    response2.setPpIntentOption(ppIntentOption);
                                }
                                response2.setCashOptions(cashOptions);
                            }
                            if (hasPaymentOption(paymentOptions, "ivr")) {
                                response2.setIvrOptions(parsePaymentOptions(details, "ivr"));
                            }
                            if (hasPaymentOption(paymentOptions, "ivrdc")) {
                                response2.setIvrDcOptions(parsePaymentOptions(details, "ivrdc"));
                            }
                            //fetching upi option
                            if (paymentOptions.has("upi")) {
                                // UPI is an object rather than an array, so it is checked directly
                                // instead of through hasPaymentOption; its all array holds one
                                // entry per UPI flavour.
                                if (paymentOptions.optJSONObject("upi") != null) {
                                    if (paymentOptions.optJSONObject("upi").optJSONArray("all") != null) {
                                        JSONArray upiOptions = paymentOptions.getJSONObject("upi").getJSONArray("all");
                                        // Entries are matched on ibiboCode, ignoring case, against
                                        // upi, TEZ and INTENT. If a code appears twice the later
                                        // entry overwrites the earlier one, and other codes are
                                        // ignored.
                                        for (int index = 0; index < upiOptions.length(); index++) {
                                            JSONObject upiOption = upiOptions.getJSONObject(index);
                                            if (upiOption.optString("ibiboCode")
                                                    .equalsIgnoreCase("upi")) {
                                                // The top-level offers array is passed so this
                                                // option's offer references resolve to full offers.
                                                UpiOption upi = parseUpiOption(offers, upiOption);
                                                // The value passed to setAvailable is false when the
                                                // code is listed in downInfo["upi"].
                                                upi.setAvailable(!containsBankCode(
                                                        downInfo, "upi", "upi"));
                                                response2.setUpiOption(upi);
                                            }

                                            if (upiOption.optString("ibiboCode")
                                                    .equalsIgnoreCase("TEZ")) {
                                                UpiOption upi = parseUpiOption(offers, upiOption);
                                                upi.setAvailable(!containsBankCode(
                                                        downInfo, "upi", "TEZ"));
                                                response2.setTezOption(upi);
                                            }

                                            if (upiOption.optString("ibiboCode")
                                                    .equalsIgnoreCase("INTENT")) {
                                                UpiOption upi = parseUpiOption(offers, upiOption);
                                                upi.setAvailable(!containsBankCode(
                                                        downInfo, "upi", "INTENT"));
                                                response2.setIntentOption(upi);
                                            }

                                        }

                                        // The si object is read only when the all array exists.
                                        // Its apps and handles are copied with String.valueOf, so
                                        // numbers and nested values keep their JSON text form.
                                        JSONObject primaryUpi = paymentOptions.getJSONObject("upi")
                                                .optJSONObject("si");
                                        if (primaryUpi != null) {
                                            JSONArray apps = primaryUpi.optJSONArray("apps");
                                            if (apps != null) {
                                                ArrayList<String> appArrayList = new ArrayList<>();
                                                for (int i = 0; i < apps.length(); i++) {
                                                    appArrayList.add(String.valueOf(apps.get(i)));
                                                }
                                                response2.setUpiSiApps(appArrayList);
                                            }
                                            JSONArray handles = primaryUpi.optJSONArray("handles");
                                            if (handles != null) {
                                                ArrayList<String> handleArrayList = new ArrayList<>();
                                                for (int i = 0; i < handles.length(); i++) {
                                                    handleArrayList.add(String.valueOf(handles.get(i)));
                                                }
                                                response2.setUpiSiHandles(handleArrayList);
                                            }
                                        }
                                    }
                                }
                            }
                            // EMI entries are split by their ibiboCode. cc and dc feed their own
                            // lists, while other and cardless are merged into one list with other
                            // first. Each list is set only when it has entries, and each
                            // parseEmiOptions call walks the whole emi array again.
                            if (hasPaymentOption(paymentOptions, "emi")) {
                                ArrayList<EmiOption> creditCardEmi;
                                creditCardEmi = (parseEmiOptions(details, "cc"));
                                if (!creditCardEmi.isEmpty()) {
                                    response2.setCreditCardEmiOptions(creditCardEmi);
                                }

                                ArrayList<EmiOption> debitCardEmi;
                                debitCardEmi = (parseEmiOptions(details, "dc"));
                                if (!debitCardEmi.isEmpty()) {
                                    response2.setDebitCardEmiOptions(debitCardEmi);
                                }
                                ArrayList<EmiOption> otherCardEmi;
                                ArrayList<EmiOption> cardLesEmi;
                                ArrayList combineEmi = new ArrayList<>();
                                otherCardEmi = (parseEmiOptions(details, "other"));
                                if (!otherCardEmi.isEmpty()) {
                                    combineEmi.addAll(otherCardEmi);
                                }
                                cardLesEmi = (parseEmiOptions(details, "cardless"));
                                if (!cardLesEmi.isEmpty()) {
                                    combineEmi.addAll(cardLesEmi);
                                }
                                if (!combineEmi.isEmpty()) {
                                    response2.setOtherEmiOptions(combineEmi);
                                }
                            }
                            // The lazypay, mc and clw lists are set even when empty, unlike bnpl,
                            // which is set only when it has entries.
                            if (hasPaymentOption(paymentOptions, "lazypay")) {
                                ArrayList<SavedCard> lazyPayOptions = parsePaymentOptions(
                                        details,
                                        "lazypay"
                                );
                                response2.setLazyPayOptions(lazyPayOptions);
                            }
                            if (hasPaymentOption(paymentOptions, "mc")) {
                                ArrayList<SavedCard> mcOptions = parsePaymentOptions(
                                        details,
                                        "mc"
                                );
                                response2.setMcOptions(mcOptions);
                            }
                            if (hasPaymentOption(paymentOptions, "bnpl")) {
                                // parseBnplOptions returns a raw list holding only BnplOption2
                                // objects.
                                ArrayList bnplOptions = parseBnplOptions(details);
                                if (!bnplOptions.isEmpty()) {
                                    response2.setBnplOptions(bnplOptions);
                                }
                            }
                            if (hasPaymentOption(paymentOptions, "clw")) {
                                ArrayList<SavedCard> clwOptions = parsePaymentOptions(details, "clw");
                                response2.setClwOptions(clwOptions);
                            }
                        }

                    }
                }

                // A status of "0" is treated as an error: result2 is replaced with code 5019 and
                // the server's msg as its text, and a missing msg throws JSONException, which
                // gives code 5014 instead. Any other or absent status counts as success, even when
                // details was missing.
                if (respone.has("status") && respone.getString("status").contentEquals("0")) {
                    result2 = new ApiResult2();
                    result2.setCode(5019);
                    result2.setStatus("ERROR");
                    result2.setResult(respone.getString("msg"));
                } else {
                    result2.setCode(0);
                    result2.setResult("Data fetched successfully");
                    result2.setStatus("SUCCESS");
                }


            } else {
                // A null connection skips reading and parsing entirely and leaves response2 empty.
                result2.setCode(5016);
                result2.setStatus("ERROR");
                result2.setResult("Unable to open connection");
            }

        } catch (ProtocolException e) {
            // ProtocolException and UnsupportedEncodingException are subclasses of IOException, so
            // their handlers must come before the IOException one or they would be unreachable.
            // Protocol and other I/O failures share code 5016, encoding failures get 5004 and JSON
            // failures get 5014.
            result2.setCode(5016);
            result2.setStatus("ERROR");
            result2.setResult(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            result2.setCode(5004);
            result2.setStatus("ERROR");
            result2.setResult(e.getMessage());
        } catch (JSONException e) {
            result2.setCode(5014);
            result2.setStatus("ERROR");
            result2.setResult(e.getMessage());
        } catch (IOException e) {
            result2.setCode(5016);
            result2.setStatus("ERROR");
            result2.setResult(e.getMessage());
        } finally {
            // Closing all the i/o channels
            if (is != null) {
                // The stream is closed only if it was opened; this runs after success and after
                // each caught failure.
                NetworkUtils.closeStream(is);
            }
        }
        // setting result codes to api response
        response2.setApiResult(result2);

        // The result set above travels inside the response, and onPostExecute hands it to the
        // callback.
        return response2;
    }

    /**
     * Converts each element to its string form, so [1, "a"] becomes ["1", "a"]. A null array gives
     * an empty list, and an element whose read throws JSONException is skipped.
     */
    public final ArrayList<String> toStringList(JSONArray jsonArray) {
        ArrayList<String> minkasuIbiboCodes = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    minkasuIbiboCodes.add(jsonArray.get(i).toString());
                } catch (JSONException e) {
                    e.getMessage();
                }

            }
        }
        return minkasuIbiboCodes;
    }

    /**
     * Returns true when ibiboCode is listed, ignoring case, under downInfo[paymentOptionGroup],
     * which means that code is down. The cc and dc groups give false, as do a null or empty
     * downInfo and a missing or empty list. For example, downInfo {"nb":["ABC"]} with group nb and
     * code abc returns true.
     */
    public final boolean containsBankCode(JSONObject downInfo, String paymentOptionGroup, String
            ibiboCode) {
        boolean isAvailable = false;
        if (downInfo != null) {
            if (downInfo.length() != 0) {
                // cc and dc are not looked up in the down info
                if (!paymentOptionGroup.equalsIgnoreCase("cc")
                        && !paymentOptionGroup.equalsIgnoreCase("dc")) {
                    JSONArray downCodes = downInfo.optJSONArray(paymentOptionGroup);
                    if (downCodes != null) {
                        if (downCodes.length() != 0) {
                            for (int index = 0; index < downCodes.length(); index++) {
                                if (downCodes.optString(index) != null
                                        && downCodes.optString(index).equalsIgnoreCase(ibiboCode)) {
                                    isAvailable = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isAvailable;
    }

    /**
     * Builds EmiOption entries from each paymentOptions.emi entry whose ibiboCode equals type,
     * ignoring case. details must hold paymentOptions with an emi array, or getJSONArray throws;
     * the caller checks this first with hasPaymentOption. Each bank in a matching entry's all
     * array must have tenureOptions, ibiboCode and category, or a JSONException aborts the whole
     * parse. When nothing matches, the list is empty rather than null.
     */
    public final ArrayList<EmiOption> parseEmiOptions(JSONObject details, String
            type) throws JSONException {
        JSONObject paymentOptions = details.getJSONObject("paymentOptions");
        JSONArray emi = paymentOptions.getJSONArray("emi");
        ArrayList<EmiOption> emiOptionArrayList = new ArrayList<>();
        for (int i = 0; i < emi.length(); i++) {
            JSONObject emiCardType = emi.getJSONObject(i);
            // getString throws when an emi entry has no ibiboCode, even if that entry's type would
            // not have matched.
            if (emiCardType != null && type.equalsIgnoreCase(emiCardType
                    .getString(
                            "ibiboCode"))) {
                if (emiCardType.optJSONArray("all") != null) {
                    JSONArray emiBanks = emiCardType.getJSONArray("all");

                    for (int index = 0; index < emiBanks.length(); index++) {
                        EmiOption emiOption = new EmiOption();
                        JSONObject bankObject = (emiBanks.getJSONObject(index));
                        JSONObject tenureOptions = (bankObject.getJSONObject("tenureOptions"));
                        JSONObject eligibility = bankObject.optJSONObject("eligibility");
                        // Each key of tenureOptions names one tenure, and its object becomes one
                        // EmiTenureOption.
                        Iterator<?> keys = tenureOptions.keys();
                        emiOption.title = bankObject.optString("title");
                        emiOption.shortTitle = bankObject.optString("shortTitle");
                        emiOption.minimumAmount = bankObject.optString("minimumAmount");
                        emiOption.maximumAmount = bankObject.optString("maximumAmount");
                        emiOption.bankCode = bankObject.getString("ibiboCode");
                        // The bank's image timestamp becomes 0 when it is missing or not in
                        // parseDate's format.
                        emiOption.imageUpdatedOn = parseDate(bankObject.optString("imageUpdatedOn"));
                        emiOption.imageUrl = bankObject.optString("imageURL");
                        emiOption.category = bankObject.getString("category");
                        emiOption.ibiboCode = bankObject.getString("ibiboCode");
                        // Eligibility is copied to the bank and to each of its tenures, so either
                        // level can be read on its own.
                        if (eligibility != null) {
                            emiOption.eligibilityStatus = eligibility.optBoolean("status");
                            emiOption.eligibilityReason = eligibility.optString("reason");
                        }

                        ArrayList<EmiTenureOption> emiTenureOptionArrayList = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONObject emiTenure = tenureOptions.getJSONObject(key);
                            EmiTenureOption emiTenureOption = new EmiTenureOption();
                            emiTenureOption.tenure = key;

                            emiTenureOption.additionalCharge = emiTenure.optString("additionalCharge");
                            // The down check compares the tenure key, not the bank code, against
                            // downInfo.emi.
                            emiTenureOption.bankDown = containsBankCode(
                                    details.optJSONObject(
                                            "downInfo"),
                                    "emi", key);
                            // A tenure's offers are the top-level details.offers entries whose ids
                            // appear in the tenure's own offers list; the value is null when
                            // either list is missing or empty.
                            emiTenureOption.offers =
                                    matchOffers(
                                            details.optJSONArray("offers"),
                                            emiTenure.optJSONArray("offers")
                                    );
                            emiTenureOption
                                    .minimumAmount = emiTenure.optString("minimumAmount");
                            emiTenureOption
                                    .maximumAmount = emiTenure.optString("maximumAmount");
                            emiTenureOption
                                    .tenureMonths = emiTenure.optString("tenure");

                            emiTenureOption.interestRate = emiTenure.optString("interestRate");

                            emiTenureOption.monthlyEmi = emiTenure.optString("monthlyEmi");

                            emiTenureOption.interestCharged = emiTenure.optString("interestCharged");
                            emiTenureOption.paybackAmount = emiTenure.optString("paybackAmount");
                            emiTenureOption
                                    .bankCharge = emiTenure.optString("bankCharge");
                            // The image and category fields are copied from the bank, since tenure
                            // objects are not read for them.
                            emiTenureOption
                                    .imageUpdatedOn = parseDate(bankObject.optString("imageUpdatedOn"));
                            emiTenureOption.imageUrl = bankObject.optString("imageURL");
                            emiTenureOption.category = bankObject.getString("category");
                            if (eligibility != null) {
                                emiTenureOption.eligibilityStatus = eligibility.optBoolean("status");
                                emiTenureOption.eligibilityReason = eligibility.optString("reason");
                            }

                            emiTenureOptionArrayList.add(emiTenureOption);

                        }
                        emiOption.tenureOptions = emiTenureOptionArrayList;

                        emiOptionArrayList.add(emiOption);
                    }
                }
            }
        }

        return emiOptionArrayList;
    }


    public final ArrayList<Offer> matchOffers(JSONArray paymentOptionOffers, JSONArray
            offers) {
        ArrayList<Offer> offertearray = null;
        if (paymentOptionOffers != null && paymentOptionOffers.length() != 0 && offers != null
                && offers.length() != 0) {
            offertearray = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                JSONObject jsonObject1 = offers.optJSONObject(i);
                if (jsonObject1 != null) {
                    String offerId1 = jsonObject1.optString("id");
                    // References whose id is empty or the text "null" are skipped so they cannot
                    // match anything.
                    if (offerId1 != null && !offerId1.isEmpty() && !offerId1.equalsIgnoreCase
                            ("null")) {

                        for (int j = 0; j < paymentOptionOffers.length(); j++) {
                            JSONObject jsonObject2 = paymentOptionOffers.optJSONObject(j);

                            if (jsonObject2 != null) {
                                String offerId2 = jsonObject2.optString("id");
                                if (offerId2 != null && offerId2.equalsIgnoreCase(offerId1)) {
                                    Offer offer = new Offer();
                                    // The details come from the top-level entry, because a
                                    // reference may carry only the id.
                                    offer.id = jsonObject2.optString("id");
                                    offer.title = jsonObject2.optString("title");
                                    offer.description = jsonObject2.optString("description");
                                    offer.minAmount = jsonObject2.optString("min_amount");
                                    offer.discount = jsonObject2.optString("discount");
                                    offer.discountUnit = jsonObject2.optString("discount_unit");
                                    offer.offerType = jsonObject2.optString("offer_type");
                                    offer.validOnDays = jsonObject2.optString("valid_on_days");

                                    StringBuilder sb = new StringBuilder();
                                    sb.append("@").append(jsonObject2.optString("id"));
                                    offer.offerCode = sb.toString();
                                    offertearray.add(offer);
                                }
                            }
                        }
                    }
                }
            }
        }
        return offertearray;
    }


    // Finding is ppintent is available or not
    public final SavedCard findPpIntentOption(ArrayList<SavedCard> cashOptionList) {
        // Returns the first option whose ibiboCode equals PPINTENT, ignoring case, or null when
        // there is none or the list is empty.
        SavedCard command2PayPpIntent = null;
        if (cashOptionList.size() != 0) {
            for (SavedCard option : cashOptionList) {
                // parsePaymentOptions sets ibiboCode with getString, so options built there always
                // have one.
                if (option.ibiboCode.equalsIgnoreCase("PPINTENT")) {
                    command2PayPpIntent = option;
                    break;
                }
            }
        }
        return command2PayPpIntent;
    }

    /**
     * Returns the value for key from jsonObject.taxSpecification, falling back to its default
     * entry. It is null when jsonObject is empty, lacks taxSpecification, or has neither key. For
     * example, {"taxSpecification":{"default":"5","cc":"2"}} gives "2" for cc and "5" for nb.
     */
    public final String getTaxValue(JSONObject jsonObject, String key) throws JSONException {
        String taxValue = null;
        if (jsonObject.length() != 0) {
            if (jsonObject.optJSONObject("taxSpecification") != null) {
                JSONObject taxSpecification = jsonObject.getJSONObject("taxSpecification");
                if (taxSpecification.has(key)) {
                    taxValue = taxSpecification.getString(key);
                } else if (taxSpecification.has("default")) {
                    taxValue = taxSpecification.getString("default");
                }
            }
        }
        return taxValue;
    }

    // Parsing each upi options
    public final UpiOption parseUpiOption(JSONArray offers, JSONObject upiOption)
            throws JSONException {
        // offers is the top-level array; matchOffers resolves the option's own references against
        // it, giving null when either is missing or empty. category is required: getString throws
        // without it, and the parse ends with code 5014.
        UpiOption upiOptionObject = new UpiOption();
        upiOptionObject.title = upiOption.optString("title");
        upiOptionObject.additionalCharge = upiOption.optString("additionalCharge");
        upiOptionObject.offers =
                matchOffers(offers,
                        upiOption.optJSONArray("offers"));
        upiOptionObject.imageUpdatedOn = parseDate(upiOption.optString("imageUpdatedOn"));
        upiOptionObject.imageUrl = upiOption.optString("imageURL");
        upiOptionObject.category = upiOption.getString("category");
        return upiOptionObject;
    }

    // Parsing each bnpl options
    public final ArrayList parseBnplOptions(JSONObject details) throws JSONException {
        // Every entry of paymentOptions.bnpl becomes a BnplOption2. The bnpl array must exist or
        // getJSONArray throws, and category is required while the other fields fall back to
        // optString defaults.
        JSONObject paymentOptions = details.getJSONObject("paymentOptions");
        JSONArray bnpl = paymentOptions.getJSONArray("bnpl");
        ArrayList bnplArrayList = new ArrayList<>();
        for (int index = 0; index < bnpl.length(); index++) {
            JSONObject jsonObject = bnpl.getJSONObject(index);
            BnplOption2 option = new BnplOption2();
            option.ibiboCode = jsonObject.optString("ibiboCode");
            option.title = jsonObject.optString("title");
            option.additionalCharge = jsonObject.optString("additionalCharge");
            option.minimumAmount = jsonObject.optString("minimumAmount");
            option.maximumAmount = jsonObject.optString("maximumAmount");
            JSONObject eligibility = jsonObject.optJSONObject("eligibility");
            option.imageUpdatedOn = parseDate(jsonObject.optString("imageUpdatedOn"));
            option.imageUrl = jsonObject.optString("imageURL");
            option.category = jsonObject.getString("category");
            if (eligibility != null) {
                // optBoolean gives false when status is missing, so a present eligibility object
                // without status reads as not eligible.
                option.eligibilityStatus = Boolean.valueOf(eligibility.optBoolean("status"));
                option.eligibilityReason = eligibility.optString("reason");
            }

            bnplArrayList.add(option);
        }
        return bnplArrayList;
    }


    // Parsing all payment options except upi, emi and bnpl
    public final ArrayList<SavedCard> parsePaymentOptions(JSONObject details, String group)
            throws JSONException {
        // Each entry of paymentOptions[group] becomes a SavedCard, and group is also used as the
        // downInfo key. A code listed under downInfo[group] therefore marks the card bankDown,
        // except in cc and dc, which containsBankCode never marks. category and ibiboCode are
        // required, so either one missing throws JSONException.
        JSONObject jsonObjectPaymentOption = details.getJSONObject("paymentOptions");
        JSONArray jsonArray = jsonObjectPaymentOption.getJSONArray(group);
        ArrayList<SavedCard> savedCards = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            SavedCard savedCard = new SavedCard();
            JSONObject option = jsonArray.getJSONObject(i);
            savedCard.imageUpdatedOn = parseDate(option.optString("imageUpdatedOn"));
            savedCard.imageUrl = option.optString("imageURL");
            savedCard.category = option.getString("category");
            savedCard.ibiboCode = option.getString("ibiboCode");
            savedCard.title = option.optString("title");
            savedCard.additionalCharge = option.optString("additionalCharge");
            savedCard.bankDown = containsBankCode(details.optJSONObject("downInfo"), group, option.getString("ibiboCode"));
            // Offers resolve against the top-level details.offers, so the value is null when
            // either list is missing or empty.
            savedCard.offers = matchOffers(details.optJSONArray("offers"), option.optJSONArray("offers"));
            JSONArray verificationModes = option.optJSONArray("verificationMode");
            // verificationModes stays unset when the array is missing or empty.
            if (verificationModes != null && verificationModes.length() > 0) {
                savedCard.verificationModes = toStringList(verificationModes);
            }
            // The key is read as secureWebview, and the value is false when it is absent.
            savedCard.secureWebView = option.optBoolean("secureWebview");
            savedCards.add(savedCard);
        }
        return savedCards;
    }

    // Checking whether that particular payment option is available or not
    public final boolean hasPaymentOption(JSONObject paymentOption, String group) {
        // True only when group is present and its value is a JSON array; an object value, as upi
        // uses, gives false.
        return paymentOption.has(group) && paymentOption.optJSONArray(group) != null;
    }

    /**
     * Runs on the main thread after doInBackground and hands the response, successful or not, to
     * the callback.
     */
    @Override
    public final void onPostExecute(ApiResponse2 apiResponse2) {
        super.onPostExecute(apiResponse2);
        callback.onFetchResponse(apiResponse2);
    }
}
