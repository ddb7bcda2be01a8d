/*
 * Validates an offer for a transaction against the PayU offers validate endpoint and passes the
 * outcome to the Checkout Pro listener. doInBackground sends the first PayuRequest's payload with
 * the hash stored in PayuSession, which ValidateOfferCallback sets before execute. It maps the
 * reply's "result" object into an OfferValidation with its OfferDiscount and OfferDetail list.
 * onPostExecute turns that into a ValidateOfferInfo and calls the listener held in
 * checkoutProModel, clearing the offer key when offers came back but validation failed. Caught I/O
 * and JSON failures leave offerValidation unset, so the listener then receives null.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.base.models.ValidateOfferInfo;
import com.payu.base.models.ValidateofferDetail;
import com.payu.base.models.ValidateofferDiscount;
import com.payu.checkoutpro.models.CheckoutProOfferModel;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.OfferDetail;
import com.payu.india.Model.OfferDiscount;
import com.payu.india.Model.OfferValidation;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Payu.NetworkUtils;
import com.payu.india.Payu.PayuSession;
import com.payu.india.Payu.http.HttpMethod;
import com.payu.india.Payu.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Validate offer task.
 */
public final class ValidateOfferTask extends AsyncTask {

    /**
     * Supplies the listener and payment params used in onPostExecute, where it is read without a
     * null check.
     */
    public CheckoutProOfferModel checkoutProModel;

    /**
     * Instantiates a new Validate offer task.
     *
     * @param model the model
     */
    public ValidateOfferTask(CheckoutProOfferModel model) {
        this.checkoutProModel = model;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        URL apiUrl;
        PayuRequest payuRequest;
        PayuRequest[] requests = (PayuRequest[]) params;
        ApiResponse2 apiResultResponse = new ApiResponse2();
        ApiResult2 apiResponse = new ApiResult2();
        // Declared outside the try so the finally block can close the stream on every path,
        // including when parsing throws after the stream was opened.
        InputStream inputStream = null;

        try {
            payuRequest = requests[0];
            int environment = payuRequest.environment;
            // environment 2 is the sandbox, every other value uses production
            if (environment != 0) {
                apiUrl = environment != 2 ? new URL("https://api.payu.in/") : new URL("https://sandbox.payu.in/");
            } else {
                apiUrl = new URL("https://api.payu.in/");
            }

            HttpRequest request = new HttpRequest();
            request.method = HttpMethod.POST;
            request.url = apiUrl + "offers/transactions/validate";
            request.body = payuRequest.payload;
            // The hash is read from PayuSession, so it must be stored there before this task runs.
            request.hash = PayuSession.getInstance().getHash();
            request.contentType = "application/json";

            URLConnection connection = NetworkUtils.openConnection(request.build());
            if (connection != null) {

                inputStream = connection.getInputStream();
                ByteArrayOutputStream newBuffer = new ByteArrayOutputStream();
                byte[] bufferArray = new byte[1024];
                int read;
                while ((read = inputStream.read(bufferArray)) != -1) {
                    newBuffer.write(bufferArray, 0, read);
                }
                // The bytes are decoded once after the whole body is read, so UTF-8 characters
                // split across reads stay intact.
                JSONObject jsonObject = new JSONObject(newBuffer.toString("UTF-8"));
                apiResultResponse.jsonResponse = jsonObject;
                // optJSONObject returns null when "result" is missing or not an object. In that
                // case no OfferValidation is built and onPostExecute reports null.
                JSONObject jsonResultObject = jsonObject
                        .optJSONObject("result");
                if (jsonResultObject != null) {
                    OfferValidation offerResult = new OfferValidation();
                    // get throws JSONException if "amount" is absent, which aborts the whole
                    // parse. A JSON null equals null in org.json and becomes "0", so
                    // {"amount":null} gives 0.0 and {"amount":"499.5"} gives 499.5.
                    offerResult.amount = Double.parseDouble(!jsonResultObject
                            .get("amount").equals(null) ? jsonResultObject.get("amount").toString() : "0");
                    offerResult.paymentCode = jsonResultObject
                            .optString("paymentCode");
                    offerResult.category = jsonResultObject
                            .optString("category");
                    offerResult.isValid = jsonResultObject
                            .optBoolean("isValid");
                    offerResult.mid = jsonResultObject.optString("mid");
                    offerResult.autoApply = jsonResultObject
                            .optBoolean("autoApply");

                    // This object is created even without an "offerDiscount" object, so
                    // offerResult.offerDiscount is never null from here and its fields keep their
                    // defaults.
                    OfferDiscount offerDiscount = new OfferDiscount();
                    JSONObject offerDiscountObject = jsonResultObject
                            .optJSONObject("offerDiscount");
                    if (offerDiscountObject != null) {
                        // The same null-to-"0" rule applies here, so "discount":null gives 0.0,
                        // while a missing key throws and abandons the validation.
                        offerDiscount.discount = Double.parseDouble(!offerDiscountObject.get("discount").equals(null) ? offerDiscountObject.get("discount").toString() : "0");
                        offerDiscount.discountedAmount = Double
                                .parseDouble(!offerDiscountObject
                                        .get("discountedAmount")
                                        .equals(null) ? offerDiscountObject
                                        .get("discountedAmount").toString() : "0");
                        offerDiscount.discountType = offerDiscountObject
                                .optString("discountType");
                        offerDiscount.offerKey = offerDiscountObject
                                .optString("offer_key");
                        offerDiscount.offerType = offerDiscountObject
                                .optString("offer_type");
                    }
                    offerResult.offerDiscount = offerDiscount;

                    // offer details
                    if (jsonResultObject.optJSONArray("offers") != null) {
                        JSONArray jsonOfferDetailsArray = jsonResultObject.optJSONArray("offers");

                        ArrayList<OfferDetail> offers = new ArrayList<>();
                        for (int odIndex = 0; odIndex < jsonOfferDetailsArray.length(); odIndex++) {
                            OfferDetail offerDetail = new OfferDetail();
                            // getJSONObject throws for a non-object element, which abandons the
                            // whole validation rather than only that offer.
                            JSONObject jsonOfferDetail = jsonOfferDetailsArray.getJSONObject(odIndex);
                            offerDetail.offerKey = jsonOfferDetail.optString("offerKey");
                            offerDetail.offerType = jsonOfferDetail.optString("offer_type");
                            offerDetail.title = jsonOfferDetail.optString("title");
                            offerDetail.description = jsonOfferDetail.optString("description");
                            offerDetail.validFrom = jsonOfferDetail.optString("validFrom");
                            offerDetail.validTo = jsonOfferDetail.optString("validTo");
                            offerDetail.tnc = jsonOfferDetail.optString("tnc");
                            offerDetail.tncLink = jsonOfferDetail.optString("tncLink");
                            offerDetail.discountType = jsonOfferDetail.optString("discountType");
                            offerDetail.offerPercentage = jsonOfferDetail.optString("offerPercentage");
                            // optDouble yields NaN when maxDiscountPerTxn is missing or not
                            // numeric. The two amounts below instead fall back to 0 only for a
                            // JSON null.
                            offerDetail.maxDiscountPerTxn = jsonOfferDetail.optDouble("maxDiscountPerTxn");
                            offerDetail.maxTxnAmount = Double.parseDouble(!jsonOfferDetail.get("maxTxnAmount").equals(null) ? jsonOfferDetail.get("maxTxnAmount").toString() : "0");
                            offerDetail.minTxnAmount = Double.parseDouble(!jsonOfferDetail.get("minTxnAmount").equals(null) ? jsonOfferDetail.get("minTxnAmount").toString() : "0");
                            offerDetail.status = jsonOfferDetail.optString("status");
                            offerDetail.isNce = jsonOfferDetail.optBoolean("isNce");
                            offerDetail.disallowTransactionInvalidOffer = jsonOfferDetail.optBoolean("disallowTransactionInvalidOffer");
                            offers.add(offerDetail);
                        }
                        offerResult.offers = offers;
                    }
                    // optString gives "" when failureReason is missing.
                    offerResult.failureReason = jsonResultObject.optString("failureReason");
                    apiResultResponse.offerValidation = offerResult;
                }
            }
        } catch (ProtocolException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } catch (JSONException e) {
            e.getMessage();
        } finally {
            // close stream
            if (inputStream != null) {
                NetworkUtils.closeStream(inputStream);
            }
        }
        apiResultResponse.result = apiResponse;
        return apiResultResponse;
    }

    @Override
    public final void onPostExecute(Object data) {
        ApiResponse2 model = (ApiResponse2) data;
        super.onPostExecute(model);

        CheckoutProOfferModel checkoutProModel = this.checkoutProModel;
        // A null model and a missing offerValidation are treated alike: both pass null to the
        // listener.
        OfferValidation offerValidation = model == null ? null : model.offerValidation;
        if (offerValidation != null) {
            OfferDiscount offerDiscount = offerValidation.offerDiscount;
            // Every discount field is null when no OfferDiscount is present; otherwise the doubles
            // are boxed.
            ValidateofferDiscount discount = new ValidateofferDiscount(
                    offerDiscount == null ? null : offerDiscount.offerKey,
                    offerDiscount == null ? null : offerDiscount.offerType,
                    offerDiscount == null ? null : Double.valueOf(offerDiscount.discount),
                    offerDiscount == null ? null : Double.valueOf(offerDiscount.discountedAmount),
                    offerDiscount == null ? null : offerDiscount.discountType);
            List<OfferDetail> offers = offerValidation.offers;
            ArrayList<ValidateofferDetail> offerDetails = new ArrayList<>();
            // Null entries are skipped, so offerDetails may end up shorter than offers.
            for (OfferDetail offerDetail : offers) {
                if (offerDetail != null) {
                    offerDetails.add(new ValidateofferDetail(offerDetail.offerKey, offerDetail.offerType,
                            offerDetail.title, offerDetail.description, offerDetail.validFrom, offerDetail.validTo,
                            offerDetail.tnc, offerDetail.tncLink, offerDetail.discountType,
                            offerDetail.offerPercentage, offerDetail.maxDiscountPerTxn,
                            Double.valueOf(offerDetail.minTxnAmount), Double.valueOf(offerDetail.maxTxnAmount),
                            offerDetail.status, offerDetail.isNce, offerDetail.disallowTransactionInvalidOffer));
                }
            }
            // With no usable offer entries, info carries null instead of an empty list.
            if (offerDetails.isEmpty()) {
                ValidateOfferInfo info = new ValidateOfferInfo(offerValidation.mid,
                        Double.valueOf(offerValidation.amount), offerValidation.paymentCode,
                        Boolean.valueOf(offerValidation.isValid), offerValidation.autoApply, discount, null);
                checkoutProModel.listener.onValidateOfferResponse(info);
            } else {
                ValidateOfferInfo info = new ValidateOfferInfo(offerValidation.mid,
                        Double.valueOf(offerValidation.amount), offerValidation.paymentCode,
                        Boolean.valueOf(offerValidation.isValid), offerValidation.autoApply, discount, offerDetails);
                // an invalid offer is no longer applied to the payment
                if (!offerValidation.isValid) {
                    // This runs only when offer details came back; an invalid result without
                    // offers leaves the offer key in place.
                    checkoutProModel.paymentParams.setOfferKey(null);
                }
                checkoutProModel.listener.onValidateOfferResponse(info);
            }
        } else {
            // The listener is always called, here with null, so the listener must accept a null
            // response.
            checkoutProModel.listener.onValidateOfferResponse(null);
        }
    }
}
