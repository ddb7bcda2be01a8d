/*
 * Builds analytics event payloads for the commerce screens and hands them to AnalyticsManager,
 * mostly as MoeAnalyticsEvent and, for inventory and search result clicks, as AnalyticsEvent. Most
 * tracking methods create a HashMap and let addCommonParams$default fill it with network, device,
 * user and session values read from the system, Pref and SolvApplication. They then add the
 * event's own keys and send the map. Methods ending in $default take int masks in which each
 * tested bit replaces one argument with null, and the plainly named overloads supply fixed masks
 * or nulls. LastTrackedHolder.lastTrackedName is the one static value carried between calls,
 * written by the mobile change event, and a few methods only forward to AnalyticsTracker2.
 */
package com.obvevel.commerce.utils.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.camera.camera2.internal.compat.p;
import androidx.camera.camera2.internal.m0;
import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.api.model.onboarding.revamped.Customer;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.PriceDetails;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.order.SellerOrderData;
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.CampaignOffer;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.api.model.purchaseorder.createorder.DeliveryChargeDetail;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.cart.adapter.CartAdapter;
import com.obvevel.commerce.ui.cart.model.CartPageEventAnalyticsData;
import com.obvevel.commerce.ui.ims.model.StockUpdate;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.SessionUtilsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no instance state; its methods are static except trackCategoryFilter, trackCartCheckout,
 * trackDocumentAction, trackDeleteRecentSearch, trackSearchResultClick and trackKeyedMapEvent,
 * which callers reach through INSTANCE or instance.
 */
public final class AnalyticsTracker {
	/**
	 * The one object of this class; the $default helpers pass it to addCommonParams$default, which
	 * never reads that argument.
	 */
	@NotNull
	public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

	/**
	 * A second name for the same object as INSTANCE, so either field reaches the same instance
	 * methods.
	 */
	@NotNull
	public static final AnalyticsTracker instance = INSTANCE;

	// AnalyticsTracker2's calls under this class's name.
	public static void trackAnalyticsEvent(@NotNull AnalyticsEvent analyticsEvent) {
		AnalyticsTracker2.trackAnalyticsEvent(analyticsEvent);
	}

	public static void logEvent(@NotNull AnalyticsEvent analyticsEvent) {
		AnalyticsTracker2.trackAnalyticsEvent(analyticsEvent);
	}

	/**
	 * The caller's map receives the common parameters in place before it is sent, so the caller's
	 * own HashMap is changed by this call.
	 */
	public static void logEvent(@NotNull ActivityHolder activityHolder, @NotNull HashMap hashMap, @NotNull String eventName) {
		trackMapEvent(activityHolder, hashMap, eventName);
	}

	/**
	 * Unlike the other senders here, the event name and MoEngage Properties go straight to
	 * AnalyticsTracker2's instance, with no common parameters added.
	 */
	public static void sendMoeEvent(@NotNull String eventName, @NotNull com.moengage.core.Properties properties) {
		AnalyticsTracker2.instance.sendMoeEvent(eventName, properties);
	}

	public static void syncUserProperties() {
		AnalyticsTracker2.syncUserProperties();
	}

	/**
	 * mask passes through unchanged; in trackCategoryChangeWithDefaults$default bits 2, 8, 16, 32
	 * and 64 null vertical, previousCategoryName, previousCategoryId, currentCategoryName and
	 * currentCategoryId.
	 */
	public static void trackCategoryChangeWithDefaults(String eventName, String vertical, ActivityHolder activityHolder, String previousCategoryName, String previousCategoryId, String currentCategoryName, String currentCategoryId, int mask) {
		trackCategoryChangeWithDefaults$default(eventName, vertical, activityHolder, previousCategoryName, previousCategoryId, currentCategoryName, currentCategoryId, mask);
	}

	/**
	 * mask bits 2, 4, 8 and 16 null categoryName, categoryId, pincode and city before
	 * trackCategoryFilter runs with a null action type.
	 */
	public static void trackCategorySelectWithDefaults(String eventName, String categoryName, String categoryId, String pincode, String city, ActivityHolder activityHolder, int mask) {
		trackCategorySelectWithDefaults$default(eventName, categoryName, categoryId, pincode, city, activityHolder, mask);
	}

	// Call forms of the $default helpers without their masks, for Kotlin callers.
	public static void trackMobileChange(String eventName, ActivityHolder activityHolder) {
		// 4 | 8 | 16 | 32 is 60: the error message, mobile number, previous and current mobile are
		// all null, so the event carries only the common parameters, with Phone_number taken from
		// LastTrackedHolder or, failing that, from Pref.
		trackMobileChange$default(eventName, activityHolder, null, null, null, null, 4 | 8 | 16 | 32);
	}

	public static void trackMobileChange(String eventName, ActivityHolder activityHolder, String errorMessage) {
		// 8 | 16 | 32 keeps errorMessage and nulls the three mobile arguments, so the event
		// carries the "Error Message" key only when errorMessage is not null.
		trackMobileChange$default(eventName, activityHolder, errorMessage, null, null, null, 8 | 16 | 32);
	}

	public static void trackMobileChange(String eventName, ActivityHolder activityHolder, String errorMessage, String mobileNumber) {
		// 16 | 32 keeps errorMessage and mobileNumber; a non-null mobileNumber is also stored in
		// LastTrackedHolder, where later mobile change events read it.
		trackMobileChange$default(eventName, activityHolder, errorMessage, mobileNumber, null, null, 16 | 32);
	}

	public static void trackProductListing(String eventName, String vertical, ActivityHolder activityHolder) {
		// Both masks are 0, so every optional field takes the explicit null given here; each
		// listing key is still put into the map with a null value, setnames is null and no
		// attribute entries are merged.
		trackProductListing$default(eventName, vertical, activityHolder, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, 0, 0);
	}

	public static void trackLanguageSelected(String eventName, String languageSelected, String previousLanguage, String currentLanguage, ActivityHolder activityHolder) {
		// Mask 0 keeps the three language arguments as passed; null ones are then left out of the
		// event rather than sent as null.
		trackLanguageSelected$default(eventName, languageSelected, previousLanguage, currentLanguage, activityHolder, 0);
	}

	/**
	 * Product detail event. Bits 4 through 0x80000000 of mask null categoryName through
	 * variantCount in parameter order, and bits 1 through 0x80 of mask2 null overallGoodsValue
	 * through subType. Each value is then put under its key even when null, and
	 * campaignAssociated, margin, variantids, setnames and setname_selection are always sent as
	 * null.
	 */
	public static void trackProductDetails$default(String eventName, ActivityHolder activityHolder, String categoryName, String categoryId, String subCategoryName, String subCategoryId, String currentCity, String currentPincode, String imagesUploadedCount, String imageVisibleStatus, String productName, String skuId, String variantGiven, String variantAvailable, String brandName, String sellerName, String sellerId, String mrp, String sellingPrice, String sellingPriceMinusGst, String gstAmount, String moq, String color, String packagingType, String packagingWeight, String descriptionGiven, String oosStatus, String setCount, String itemCount, String overallOrderValue, String productType, String variantCount, String overallGoodsValue, String hsn, Integer variantsAddedToCart, String variantId, String productId, String productCode, String type, String subType, int mask, int mask2) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		// Example: a mask of 4 | 8, that is 12, sends category_name and category_id as null
		// whatever values the caller passed.
		categoryName = (mask & 4) != 0 ? null : categoryName;
		categoryId = (mask & 8) != 0 ? null : categoryId;
		subCategoryName = (mask & 0x10) != 0 ? null : subCategoryName;
		subCategoryId = (mask & 0x20) != 0 ? null : subCategoryId;
		currentCity = (mask & 0x40) != 0 ? null : currentCity;
		currentPincode = (mask & 0x80) != 0 ? null : currentPincode;
		imagesUploadedCount = (mask & 0x100) != 0 ? null : imagesUploadedCount;
		imageVisibleStatus = (mask & 0x200) != 0 ? null : imageVisibleStatus;
		productName = (mask & 0x400) != 0 ? null : productName;
		skuId = (mask & 0x800) != 0 ? null : skuId;
		variantGiven = (mask & 0x1000) != 0 ? null : variantGiven;
		variantAvailable = (mask & 0x2000) != 0 ? null : variantAvailable;
		brandName = (mask & 0x4000) != 0 ? null : brandName;
		sellerName = (mask & 0x8000) != 0 ? null : sellerName;
		sellerId = (mask & 0x10000) != 0 ? null : sellerId;
		mrp = (mask & 0x20000) != 0 ? null : mrp;
		sellingPrice = (mask & 0x40000) != 0 ? null : sellingPrice;
		sellingPriceMinusGst = (mask & 0x80000) != 0 ? null : sellingPriceMinusGst;
		gstAmount = (mask & 0x100000) != 0 ? null : gstAmount;
		moq = (mask & 0x200000) != 0 ? null : moq;
		color = (mask & 0x400000) != 0 ? null : color;
		packagingType = (mask & 0x800000) != 0 ? null : packagingType;
		packagingWeight = (mask & 0x1000000) != 0 ? null : packagingWeight;
		descriptionGiven = (mask & 0x2000000) != 0 ? null : descriptionGiven;
		oosStatus = (mask & 0x4000000) != 0 ? null : oosStatus;
		setCount = (mask & 0x8000000) != 0 ? null : setCount;
		itemCount = (mask & 0x10000000) != 0 ? null : itemCount;
		overallOrderValue = (mask & 0x20000000) != 0 ? null : overallOrderValue;
		productType = (mask & 0x40000000) != 0 ? null : productType;
		// 0x80000000 is the sign bit of an int; the test still works through != 0 even though a
		// mask with this bit set is negative.
		variantCount = (mask & 0x80000000) != 0 ? null : variantCount;
		overallGoodsValue = (mask2 & 1) != 0 ? null : overallGoodsValue;
		hsn = (mask2 & 2) != 0 ? null : hsn;
		variantsAddedToCart = (mask2 & 4) != 0 ? null : variantsAddedToCart;
		variantId = (mask2 & 8) != 0 ? null : variantId;
		productId = (mask2 & 0x10) != 0 ? null : productId;
		productCode = (mask2 & 0x20) != 0 ? null : productCode;
		type = (mask2 & 0x40) != 0 ? null : type;
		subType = (mask2 & 0x80) != 0 ? null : subType;
		HashMap hashMap = new HashMap<>();
		// Mask 12 nulls both the phone number and language arguments, so the common block falls
		// back to Pref's stored mobile number and the device language name.
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		hashMap.put("category_name", categoryName);
		hashMap.put("category_id", categoryId);
		hashMap.put("sub_category_name", subCategoryName);
		hashMap.put("sub_category_id", subCategoryId);
		hashMap.put("current_city", currentCity);
		hashMap.put("current_pincode", currentPincode);
		hashMap.put("Count_images_uploaded", imagesUploadedCount);
		hashMap.put("Image_visible_status", imageVisibleStatus);
		hashMap.put("Product_name", productName);
		hashMap.put("SKU_ID", skuId);
		hashMap.put("Variant_given", variantGiven);
		hashMap.put("Variant_available", variantAvailable);
		hashMap.put("variant_id", variantId);
		hashMap.put("Brand_name", brandName);
		hashMap.put("seller_name", sellerName);
		hashMap.put("seller_id", sellerId);
		hashMap.put("mrp", mrp);
		hashMap.put("hsn", hsn);
		hashMap.put("Selling_price", sellingPrice);
		hashMap.put("Selling_price_minus_gst", sellingPriceMinusGst);
		hashMap.put("GST_amount", gstAmount);
		hashMap.put("moq", moq);
		hashMap.put("color", color);
		hashMap.put("Packaging_type", packagingType);
		hashMap.put("Packaging_weight", packagingWeight);
		hashMap.put("Product_description_given", descriptionGiven);
		hashMap.put("OOS_status", oosStatus);
		hashMap.put("No_of_sets", setCount);
		hashMap.put("No_of_counts", itemCount);
		hashMap.put("Overall_order_value", overallOrderValue);
		hashMap.put("No_of_variants", variantCount);
		hashMap.put("overall_goods_value", overallGoodsValue);
		hashMap.put("Product_type", productType);
		hashMap.put("Num_of_variant_added_to_cart", variantsAddedToCart);
		hashMap.put("product_id", productId);
		hashMap.put("productCode", productCode);
		hashMap.put("Type", type);
		hashMap.put("subType", subType);
		hashMap.put("campaignAssociated", null);
		hashMap.put("margin", null);
		hashMap.put("Product_type", productType);
		hashMap.put("variantids", null);
		hashMap.put("setnames", null);
		hashMap.put("setname_selection", null);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Adds device, network, user and session details to the event map.
	 * Bits 4 and 8 of the mask drop the phone number and the current language arguments.
	 */
	public static void addCommonParams$default(AnalyticsTracker analyticsTracker, ActivityHolder activityHolder, HashMap hashMap, String phoneNumber, String currentLanguage, int mask) {
		// internetType starts null and every branch below sets it, with an empty string as the
		// fallback when the localized resources cannot be reached.
		String internetType = null;
		if ((mask & 4) != 0) {
			phoneNumber = null;
		}
		if ((mask & 8) != 0) {
			currentLanguage = null;
		}
		// Internet_speed comes from the NetworkInfo of the active network, while Internet_type
		// further down is worked out separately from NetworkCapabilities. activityHolder.activity
		// must be non-null for this lookup.
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) activityHolder.activity.getSystemService("connectivity"))
				.getActiveNetworkInfo();
		String internetSpeed;
		// Type 0 is ConnectivityManager.TYPE_MOBILE, so only a mobile connection is graded by its
		// subtype; type 1, TYPE_WIFI, is handled after the switch, and no active network or any
		// other type gives an empty speed.
		if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
			// Subtypes are grouped into four lists, each mapped to one string resource: two_g,
			// three_g, four_g or five_g. Any subtype not listed, such as 0, falls to
			// question_mark; for example subtype 13 lands in the four_g case.
			switch (activeNetworkInfo.getSubtype()) {
				case 1:
				case 2:
				case 4:
				case 7:
				case 11:
				// Every branch builds its text the same way: copy the app context's configuration,
				// set the Locale that p.h returns for Pref's app language, and read the resource
				// from a context made with that configuration, so the text follows the in-app
				// language setting.
				case 16: {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					Resources resources;
					if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
						internetSpeed = resources.getString(R.string.two_g);
					} else {
						internetSpeed = null;
					}
					// With no application context the resource lookup is skipped and the speed
					// becomes an empty string; no branch leaves it null.
					if (internetSpeed == null) {
						internetSpeed = "";
					}
					break;
				}
				case 3:
				case 5:
				case 6:
				case 8:
				case 9:
				case 10:
				case 12:
				case 14:
				case 15:
				case 17: {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					Resources resources;
					if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
						internetSpeed = resources.getString(R.string.three_g);
					} else {
						internetSpeed = null;
					}
					if (internetSpeed == null) {
						internetSpeed = "";
					}
					break;
				}
				case 13:
				case 18:
				case 19: {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					Resources resources;
					if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
						internetSpeed = resources.getString(R.string.four_g);
					} else {
						internetSpeed = null;
					}
					if (internetSpeed == null) {
						internetSpeed = "";
					}
					break;
				}
				// Only subtype 20 reaches the five_g string.
				case 20: {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					Resources resources;
					if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
						internetSpeed = resources.getString(R.string.five_g);
					} else {
						internetSpeed = null;
					}
					if (internetSpeed == null) {
						internetSpeed = "";
					}
					break;
				}
				// Unlisted subtypes still produce a value, the localized question_mark string,
				// rather than an empty one.
				default: {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					Resources resources;
					if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
						internetSpeed = resources.getString(R.string.question_mark);
					} else {
						internetSpeed = null;
					}
					if (internetSpeed == null) {
						internetSpeed = "";
					}
					break;
				}
			}
		} else if (activeNetworkInfo != null && activeNetworkInfo.getType() == 1) {
			// A Wi-Fi connection reports the wifi string as its speed, the same text Internet_type
			// uses for a Wi-Fi transport.
			Context baseContext = SolvApplication.appContext;
			Context localizedContext;
			if (baseContext != null) {
				Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
				Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
				configuration.setLocale(locale);
				localizedContext = baseContext.createConfigurationContext(configuration);
			} else {
				localizedContext = null;
			}
			Resources resources;
			if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
				internetSpeed = resources.getString(R.string.wifi);
			} else {
				internetSpeed = null;
			}
			if (internetSpeed == null) {
				internetSpeed = "";
			}
		} else {
			// No active network, or a type other than mobile or Wi-Fi, leaves the speed empty
			// without touching resources.
			internetSpeed = "";
		}
		// Result 0 is PackageManager.PERMISSION_GRANTED; without the network-state permission the
		// active network is not queried and Internet_type carries the permission_not_granted
		// string instead.
		if (ContextCompat.checkSelfPermission(activityHolder.activity, "android.permission.ACCESS_NETWORK_STATE") == 0) {
			ConnectivityManager connectivityManager = (ConnectivityManager) activityHolder.activity.getApplicationContext()
					.getSystemService("connectivity");
			// This lookup uses the application context's ConnectivityManager, whereas the speed
			// above used the activity's.
			Network activeNetwork = connectivityManager.getActiveNetwork();
			// A null active network is reported with the no_connection string.
			if (activeNetwork == null) {
				Context baseContext = SolvApplication.appContext;
				Context localizedContext;
				if (baseContext != null) {
					Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
					Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
					configuration.setLocale(locale);
					localizedContext = baseContext.createConfigurationContext(configuration);
				} else {
					localizedContext = null;
				}
				if (localizedContext != null) {
					Resources resources = localizedContext.getResources();
					if (resources != null) {
						internetType = resources.getString(R.string.no_connection);
					}
				}
				if (internetType == null) {
					internetType = "";
				}
			} else {
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
				// Missing capabilities and a network whose transport is neither Wi-Fi nor cellular
				// both report the unknown string.
				if (networkCapabilities == null) {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					if (localizedContext != null) {
						Resources resources = localizedContext.getResources();
						if (resources != null) {
							internetType = resources.getString(R.string.unknown);
						}
					}
					if (internetType == null) {
						internetType = "";
					}
				} else if (networkCapabilities.hasTransport(1)) {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					if (localizedContext != null) {
						Resources resources = localizedContext.getResources();
						if (resources != null) {
							internetType = resources.getString(R.string.wifi);
						}
					}
					if (internetType == null) {
						internetType = "";
					}
				} else if (networkCapabilities.hasTransport(0)) {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					if (localizedContext != null) {
						Resources resources = localizedContext.getResources();
						if (resources != null) {
							internetType = resources.getString(R.string.cellular);
						}
					}
					if (internetType == null) {
						internetType = "";
					}
				} else {
					Context baseContext = SolvApplication.appContext;
					Context localizedContext;
					if (baseContext != null) {
						Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
						Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
						configuration.setLocale(locale);
						localizedContext = baseContext.createConfigurationContext(configuration);
					} else {
						localizedContext = null;
					}
					if (localizedContext != null) {
						Resources resources = localizedContext.getResources();
						if (resources != null) {
							internetType = resources.getString(R.string.unknown);
						}
					}
					if (internetType == null) {
						internetType = "";
					}
				}
			}
		} else {
			Context baseContext = SolvApplication.appContext;
			Context localizedContext;
			if (baseContext != null) {
				Locale locale = p.h(Pref.INSTANCE.getAppLanguage());
				Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
				configuration.setLocale(locale);
				localizedContext = baseContext.createConfigurationContext(configuration);
			} else {
				localizedContext = null;
			}
			if (localizedContext != null) {
				Resources resources = localizedContext.getResources();
				if (resources != null) {
					internetType = resources.getString(R.string.permission_not_granted);
				}
			}
			if (internetType == null) {
				internetType = "";
			}
		}
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		Integer sdkVersion = Build.VERSION.SDK_INT;
		// App_version is this fixed literal, not a value read from the installed package, so it
		// changes only when this line does.
		Integer appVersion = 23099;
		Pref pref = Pref.INSTANCE;
		String solvId = pref.getSolvId();
		String usersBucket = pref.getUserBucket();
		// The delivered order count is stored as a string defaulting to "-1"; counts of 1 or less,
		// the default included, give "New" and anything higher "Repeat", so "3" gives Repeat. A
		// stored value that is not an integer makes Integer.parseInt throw NumberFormatException
		// before any key is put, and the caller's event is not sent.
		String userType = Integer.parseInt(pref.getString("delivered_order_count", "-1")) <= 1 ? "New" : "Repeat";
		// A stored first-open counter of 0 or 1 gives "YES", so an install that never stored the
		// key also reports YES; 2 or more gives "NO".
		String launchedFirstTime = com.microsoft.appcenter.utils.storage.SharedPreferencesManager.getInt("first_time_app_open_after_install", 0) <= 1
				? "YES" : "NO";
		String sessionId = SessionUtilsKt.getOrCreateSessionId();
		String analyticsId = Pref.getAccessAnalyticsId();
		boolean multiLingualEnabled = pref.getBoolean("KEY_MULTILANGUAGE");
		CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
		// Both language names go through CommerceUtils.getLanguageName: the onboarding choice
		// stored in Pref, read as empty when unset, and the language code of the device's default
		// Locale.
		String onboardingLanguage = commerceUtils.getLanguageName(pref.getString("onboarding_selected_language", ""));
		String deviceLanguage = commerceUtils.getLanguageName(Locale.getDefault().getLanguage());
		String storedPhoneNumber = Pref.getMobileNumber();
		hashMap.put("Platform", "Android");
		hashMap.put("Internet_type", internetType);
		hashMap.put("Internet_speed", internetSpeed);
		hashMap.put("Device_manufacture", manufacturer);
		hashMap.put("Device_model", model);
		hashMap.put("Android_SDK_version", sdkVersion);
		hashMap.put("SOLV_id", solvId);
		hashMap.put("App_version", appVersion);
		hashMap.put("deviceId", commerceUtils.getDeviceId(SolvApplication.Companion.getInstance().getApplicationContext()));
		hashMap.put("Users_bucket", usersBucket);
		hashMap.put("User_type", userType);
		hashMap.put("App_launched_first_time", launchedFirstTime);
		hashMap.put("Session_ID", sessionId);
		hashMap.put("Analytics_id", analyticsId);
		hashMap.put("is_multi_lingual_enable", multiLingualEnabled);
		// Onboarding_selected_language prefers the stored onboarding language; only when that name
		// is empty does the caller's currentLanguage stand in, and with neither the value is an
		// empty string.
		hashMap.put("Onboarding_selected_language", onboardingLanguage.length() == 0 ? (currentLanguage == null ? "" : currentLanguage) : onboardingLanguage);
		// Current_language uses the caller's currentLanguage unless it is null or empty, then the
		// device language; trackLanguageChange called with "Hindi" sends Hindi, while callers
		// using mask 12 send the device language.
		hashMap.put("Current_language", (currentLanguage == null || currentLanguage.length() == 0) ? deviceLanguage : currentLanguage);
		// A passed phone number is used even when empty; only null falls back to
		// Pref.getMobileNumber(), which is what every call with bit 4 of the mask set gets.
		hashMap.put("Phone_number", phoneNumber == null ? storedPhoneNumber : phoneNumber);
	}

	/**
	 * Add-to-cart event, always named c_add_to_cart, built from the product detail and an optional
	 * search result. Search values win for selling price, SKU and variant id, while the product
	 * detail wins for the sub-category id; unlike the other $default methods it takes no mask.
	 */
	public static void trackAddToCart$default(ActivityHolder activityHolder, ProductDetailData productDetailData, SearchResultData searchResultData) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		// With no default or first variant nothing is sent at all, not even the common parameters.
		AttributesList defaultOrFirst = productDetailData.getDefaultOrFirstVariant();
		if (defaultOrFirst == null) {
			return;
		}
		Number offerPriceValue;
		// A campaign variant's offer price text has "Rs." removed, matching case exactly, and is
		// trimmed before parsing, so "Rs. 450" is parsed from "450". If parseDoubleOrNull gives
		// null the selling-price path below is taken instead.
		if (defaultOrFirst.getCampaignAssociated()) {
			CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
			CampaignOffer campaignOffer = defaultOrFirst.getCampaignOffer();
			String offerPrice;
			String cleanedOfferPrice;
			if (campaignOffer != null && (offerPrice = campaignOffer.getOfferPrice()) != null) {
				cleanedOfferPrice = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(offerPrice, "Rs.", "", false)).toString();
			} else {
				cleanedOfferPrice = null;
			}
			offerPriceValue = commerceUtils.parseDoubleOrNull(cleanedOfferPrice);
		} else {
			offerPriceValue = null;
		}
		kotlin.Pair gstAmounts;
		// GST figures are computed from the tax and cess percentages with the offer price when
		// there is one, otherwise with the variant's selling price; with neither price the pair
		// stays null.
		if (offerPriceValue != null) {
			gstAmounts = CommerceUtils.INSTANCE.computeGstAmounts(productDetailData.getTaxPercentage(), productDetailData.getCESSPercentage(), offerPriceValue.doubleValue());
		} else {
			Double sellingPrice = defaultOrFirst.getSellingPrice();
			if (sellingPrice != null) {
				sellingPrice.doubleValue();
				CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
				double taxPercentage = productDetailData.getTaxPercentage();
				double cESSPercentage = productDetailData.getCESSPercentage();
				Double sellingPrice2 = defaultOrFirst.getSellingPrice();
				gstAmounts = commerceUtils.computeGstAmounts(taxPercentage, cESSPercentage, sellingPrice2 == null ? 0.0d : sellingPrice2.doubleValue());
			} else {
				gstAmounts = null;
			}
		}
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		hashMap.put("category_name", CommerceUtils.INSTANCE.categoryIdToName(productDetailData.getCategory()));
		hashMap.put("category_id", productDetailData.getCategory());
		hashMap.put("Product_type", productDetailData.getProductType());
		hashMap.put("seller_id", productDetailData.getSellerId());
		hashMap.put("seller_name", searchResultData == null ? null : searchResultData.getSeller());
		hashMap.put("moq", searchResultData == null ? null : searchResultData.getMoq());
		hashMap.put("mrp", productDetailData.getMrp());
		String searchSellingPrice = searchResultData == null ? null : searchResultData.getSellingPrice();
		// The search result's selling price is used unless it is null or empty, then the product
		// detail's; a search price of "" therefore falls back to the detail price.
		hashMap.put("Selling_price", searchSellingPrice == null || searchSellingPrice.length() == 0 ? productDetailData.getSellingPrice() : searchResultData == null ? null : searchResultData.getSellingPrice());
		String subCategory = productDetailData.getSubCategory();
		// Preference is reversed here: the product detail's sub-category is used unless null or
		// empty, and only then the search result's sub-category id.
		hashMap.put("sub_category_id", subCategory == null || subCategory.length() == 0 ? searchResultData == null ? null : searchResultData.getSubCategoryId() : productDetailData.getSubCategory());
		hashMap.put("sub_category_name", productDetailData.getSubCategoryName());
		Pref pref = Pref.INSTANCE;
		hashMap.put("current_city", pref.getSessionCity());
		hashMap.put("current_pincode", pref.getSessionPin());
		String searchSkuId = searchResultData != null ? searchResultData.getSkuId() : null;
		String skuId;
		// SKU follows the search result when it has a non-empty one, otherwise the default or
		// first variant's SKU.
		if (searchSkuId == null || searchSkuId.length() == 0) {
			AttributesList defaultOrFirstVariant = productDetailData.getDefaultOrFirstVariant();
			skuId = defaultOrFirstVariant == null ? null : defaultOrFirstVariant.getSkuId();
		} else {
			skuId = searchResultData != null ? searchResultData.getSkuId() : null;
		}
		hashMap.put("sku_id", skuId);
		hashMap.put("Vertical", "Product");
		String variantId = searchResultData == null ? null : searchResultData.getVariantId();
		// Variant id falls back to the variant's id only when the search value is null; an empty
		// search value is kept as it is.
		if (variantId == null) {
			AttributesList defaultVariant = productDetailData.getDefaultOrFirstVariant();
			variantId = defaultVariant == null ? null : defaultVariant.getId();
		}
		hashMap.put("variant_id", variantId);
		hashMap.put("product_id", productDetailData.getId());
		// String.valueOf on a null Double gives the text "null", so without GST figures both keys
		// hold that four-letter text rather than a missing value; with figures the pair's first
		// value goes under Selling_price_minus_gst and its second under GST_amount.
		hashMap.put("Selling_price_minus_gst", String.valueOf(gstAmounts != null ? (Double) gstAmounts.getFirst() : null));
		hashMap.put("GST_amount", String.valueOf(gstAmounts != null ? (Double) gstAmounts.getSecond() : null));
		hashMap.put("Product_name", productDetailData.getName());
		hashMap.put("hsn", productDetailData.getHsn());
		Map<String, AttributesList> variants = productDetailData.getVariants();
		// Num_variants counts the entries in the variants map, or is null when there is no map.
		hashMap.put("Num_variants", variants == null ? null : Integer.valueOf(variants.size()));
		hashMap.put("tax_percentage", productDetailData.getTaxPercentage());
		hashMap.put("variant_name", productDetailData.getDefaultVariantDisplayName());
		hashMap.put("product_id", productDetailData.getId());
		hashMap.put("productCode", productDetailData.getProductCode());
		hashMap.put("Type", productDetailData.getType());
		hashMap.put("subType", productDetailData.getSubType());
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent("c_add_to_cart", hashMap));
	}

	/**
	 * Order-placed event for a multi-cart response: overall totals first, then keys for each
	 * purchase order in getItems(), numbered from 1. Mask bits 0x40 through 0x2000 null
	 * buyerGstNumber through couponAmount in parameter order; the earlier parameters have no bits.
	 */
	public static void trackOrderPlaced$default(String eventName, ActivityHolder activityHolder, PostMultiCartResponseData postMultiCartResponseData, int overallQuantity, int overallVariantCount, double deliveryCharges, String buyerGstNumber, String panVerifiedStatus, String couponApplied, String couponAppliedStatus, String couponName, Integer variantEditPosition, ArrayList promotions, Double couponAmount, int mask) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		buyerGstNumber = (mask & 0x40) != 0 ? null : buyerGstNumber;
		panVerifiedStatus = (mask & 0x80) != 0 ? null : panVerifiedStatus;
		couponApplied = (mask & 0x100) != 0 ? null : couponApplied;
		couponAppliedStatus = (mask & 0x200) != 0 ? null : couponAppliedStatus;
		couponName = (mask & 0x400) != 0 ? null : couponName;
		variantEditPosition = (mask & 0x800) != 0 ? null : variantEditPosition;
		promotions = (mask & 0x1000) != 0 ? null : promotions;
		couponAmount = (mask & 0x2000) != 0 ? null : couponAmount;
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		PriceDetails priceDetails = postMultiCartResponseData.getPriceDetails();
		// Missing price details send 0.0 for Order_Value and overall_goods_value rather than null.
		hashMap.put("Order_Value", priceDetails != null ? priceDetails.getBuyerCollectibleTotal() : 0.0);
		PriceDetails priceDetails2 = postMultiCartResponseData.getPriceDetails();
		hashMap.put("overall_goods_value", priceDetails2 != null ? priceDetails2.getSubTotal() : 0.0);
		hashMap.put("overall_delivery_charges", deliveryCharges);
		PriceDetails priceDetails3 = postMultiCartResponseData.getPriceDetails();
		double overallGst = 0.0;
		if (priceDetails3 != null) {
			Double taxTotal;
			// With a positive discount total the after-discount tax is used, otherwise the plain
			// tax total; a discount of 50.0 selects getTaxTotalAfterDiscount. A missing figure
			// leaves overall_GST at 0.0.
			if (priceDetails3.getDiscountTotal() != null && priceDetails3.getDiscountTotal() > 0.0) {
				taxTotal = priceDetails3.getTaxTotalAfterDiscount();
			} else {
				taxTotal = priceDetails3.getTaxTotal();
			}
			if (taxTotal != null) {
				overallGst = taxTotal;
			}
		}
		hashMap.put("overall_GST", overallGst);
		hashMap.put("overall_qty", overallQuantity);
		hashMap.put("overall_variant", overallVariantCount);
		hashMap.put("Pan_card_verified_status", panVerifiedStatus);
		hashMap.put("buyer_GST_number", buyerGstNumber);
		Collection items = postMultiCartResponseData.getItems();
		// no_of_overall_orders is the number of purchase orders in the response, or null when
		// there is no items list.
		hashMap.put("no_of_overall_orders", items != null ? Integer.valueOf(items.size()) : null);
		hashMap.put("Coupon_code_applied", couponApplied);
		hashMap.put("Coupon_code_applied_status", couponAppliedStatus);
		hashMap.put("Coupon_code_name", couponName);
		hashMap.put("Coupon_code_amount", couponAmount);
		hashMap.put("variant_edit_position", variantEditPosition);
		if (promotions != null && !promotions.isEmpty()) {
			// The count sent is the number of promotions: 3 promotions report 3.
			// Both coupon-list keys are left out entirely when the list is null or empty.
			hashMap.put("num_of_coupon_listed", promotions.size());
			ArrayList promotionCodes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(promotions, 10));
			Iterator it = promotions.iterator();
			while (it.hasNext()) {
				promotionCodes.add(((Promotion) it.next()).getPromotionCode());
			}
			hashMap.put("coupon_listed_name", kotlin.collections.CollectionsKt.joinToString(promotionCodes, ",", "", "", -1, "...", null));
		}
		// A LinkedHashSet, so a seller with several orders counts once in
		// Overall_unique_seller_count.
		Set sellerNames = new LinkedHashSet<>();
		Iterable iterableItems = postMultiCartResponseData.getItems();
		if (iterableItems != null) {
			int index = 0;
			// index is 0-based and orderNumber 1-based; the negative-index check only trips once
			// the counter overflows int.
			for (Object obj : iterableItems) {
				int orderNumber = index + 1;
				if (index < 0) {
					kotlin.collections.CollectionsKt.throwIndexOverflow();
					throw null;
				}
				PoData poData = (PoData) obj;
				// Fresh lists for each purchase order, so the per-order keys describe only that
				// order's products.
				ArrayList categoryIds = new ArrayList<>();
				ArrayList subCategoryIds = new ArrayList<>();
				ArrayList variantIds = new ArrayList<>();
				ArrayList categoryNames = new ArrayList<>();
				ArrayList productIds = new ArrayList<>();
				ArrayList itemNames = new ArrayList<>();
				ArrayList productCodes = new ArrayList<>();
				ArrayList categoryTypes = new ArrayList<>();
				ArrayList categorySubTypes = new ArrayList<>();
				ArrayList skus = new ArrayList<>();
				ArrayList productTypes = new ArrayList<>();
				Map<String, Products> products = poData.getProducts();
				if (products != null) {
					// Each product entry adds its category id and name when the id is present, its
					// sub-category id when present, each line item's variant id when non-null and
					// its SKU even when null, then one value each for product id, item name, code,
					// type, sub-type and product type.
					for (Map.Entry<String, Products> entry : products.entrySet()) {
						Products value = entry.getValue();
						String categoryId = value.getCategoryId();
						if (categoryId != null) {
							categoryIds.add(categoryId);
							categoryNames.add(CommerceUtils.INSTANCE.categoryIdToName(categoryId));
						}
						String subCategoryId = value.getSubCategoryId();
						if (subCategoryId != null) {
							subCategoryIds.add(subCategoryId);
						}
						for (LineItem lineItem : value.getLineItems()) {
							String variantId = lineItem.getVariantId();
							if (variantId != null) {
								variantIds.add(variantId);
							}
							skus.add(lineItem.getSku());
						}
						productIds.add(value.getProductId());
						itemNames.add(value.getItemName());
						productCodes.add(value.getProductCode());
						categoryTypes.add(value.getCategoryType());
						categorySubTypes.add(value.getCategorySubType());
						productTypes.add(value.getProductType());
					}
				}
				String sellerName = poData.getSellerName();
				if (sellerName != null) {
					sellerNames.add(sellerName);
				}
				// The prefix is built by a.c from "order_" and the 1-based orderNumber, and every
				// per-order key below starts with it.
				String orderPrefix = android.support.v4.media.a.c("order_", orderNumber);
				// joinToString with "," and no prefix, postfix or limit: ["12", "15"] becomes
				// "12,15", and an empty list becomes an empty string.
				hashMap.put(androidx.activity.result.c.e(orderPrefix, "_product_category_id"), kotlin.collections.CollectionsKt.joinToString(categoryIds, ",", "", "", -1, "...", null));
				hashMap.put(orderPrefix + "_product_subcategory_id", kotlin.collections.CollectionsKt.joinToString(subCategoryIds, ",", "", "", -1, "...", null));
				String deliveryChargesKey = orderPrefix + "_product_delivery_charges";
				DeliveryChargeDetail deliveryChargeDetail = poData.getDeliveryChargeDetail();
				String netDeliveryCharge;
				Double parsedDeliveryCharge;
				double deliveryCharge;
				// The net delivery charge arrives as text; "40" becomes 40.0, while a missing
				// detail or text that is not a number, such as "free", gives 0.0.
				if (deliveryChargeDetail != null
						&& (netDeliveryCharge = deliveryChargeDetail.getNetDeliveryCharge()) != null
						&& (parsedDeliveryCharge = kotlin.text.StringsKt.toDoubleOrNull(netDeliveryCharge)) != null) {
					deliveryCharge = parsedDeliveryCharge;
				} else {
					deliveryCharge = 0.0;
				}
				hashMap.put(deliveryChargesKey, deliveryCharge);
				hashMap.put(orderPrefix + "_variant_id", kotlin.collections.CollectionsKt.joinToString(variantIds, ",", "", "", -1, "...", null));
				Double discountTotal = poData.getDiscountTotal();
				String gstKey = androidx.activity.result.c.e(orderPrefix, "_product_GST");
				Double productGst;
				// The same discount rule as overall_GST, applied to this order; without a discount
				// a missing tax total gives 0.0.
				if (discountTotal != null && discountTotal > 0.0) {
					productGst = poData.getTaxTotalAfterDiscount();
				} else {
					Double taxTotal = poData.getTaxTotal();
					productGst = taxTotal != null ? taxTotal.doubleValue() : 0.0;
				}
				hashMap.put(gstKey, productGst);
				String goodsValueKey = orderPrefix + "_product_good_value";
				Double subTotal = poData.getSubTotal();
				hashMap.put(goodsValueKey, subTotal != null ? subTotal.doubleValue() : 0.0);
				hashMap.put(orderPrefix + "_product_order_value", poData.getBuyerCollectibleTotal());
				// Quantity sums getOrderQuantity over every line item of every product, so line
				// items of 2 and 3 in one product plus 5 in another give 10.
				String quantityKey = orderPrefix + "_product_qty";
				Map<String, Products> products2 = poData.getProducts();
				Collection<Products> productValues;
				int quantity;
				if (products2 != null && (productValues = products2.values()) != null) {
					quantity = 0;
					for (Products productsItem : productValues) {
						Iterator<LineItem> lineItems = productsItem.getLineItems().iterator();
						int productQuantity = 0;
						while (lineItems.hasNext()) {
							productQuantity = lineItems.next().getOrderQuantity() + productQuantity;
						}
						quantity += productQuantity;
					}
				} else {
					quantity = 0;
				}
				hashMap.put(quantityKey, quantity);
				String sellerNameKey = orderPrefix + "_seller_name";
				String sellerName2 = poData.getSellerName();
				if (sellerName2 == null) {
					sellerName2 = "";
				}
				hashMap.put(sellerNameKey, sellerName2);
				Map<String, Products> products3 = poData.getProducts();
				Collection<Products> productValues2;
				int productCount;
				// product_count counts line items, not product entries, so one product with three
				// line items adds 3.
				if (products3 != null && (productValues2 = products3.values()) != null) {
					productCount = 0;
					for (Products productsItem : productValues2) {
						productCount += productsItem.getLineItems().size();
					}
				} else {
					productCount = 0;
				}
				hashMap.put(orderPrefix + "_product_count", productCount);
				// Rewritten on each pass; after the loop it holds the number of distinct seller
				// names across all orders.
				hashMap.put("Overall_unique_seller_count", sellerNames.size());
				hashMap.put("product_id", kotlin.collections.CollectionsKt.joinToString(productIds, ",", "", "", -1, "...", null));
				hashMap.put("Product_name", kotlin.collections.CollectionsKt.joinToString(itemNames, ",", "", "", -1, "...", null));
				hashMap.put("productCode", kotlin.collections.CollectionsKt.joinToString(productCodes, ",", "", "", -1, "...", null));
				hashMap.put("category_name", kotlin.collections.CollectionsKt.joinToString(categoryNames, ",", "", "", -1, "...", null));
				hashMap.put("Type", kotlin.collections.CollectionsKt.joinToString(categoryTypes, ",", "", "", -1, "...", null));
				hashMap.put("subType", kotlin.collections.CollectionsKt.joinToString(categorySubTypes, ",", "", "", -1, "...", null));
				hashMap.put("sku_id", kotlin.collections.CollectionsKt.joinToString(skus, ",", "", "", -1, "...", null));
				hashMap.put("Product_type", kotlin.collections.CollectionsKt.joinToString(productTypes, ",", "", "", -1, "...", null));
				hashMap.put("sub_category_id", kotlin.collections.CollectionsKt.joinToString(subCategoryIds, ",", "", "", -1, "...", null));
				hashMap.put("category_id", kotlin.collections.CollectionsKt.joinToString(categoryIds, ",", "", "", -1, "...", null));
				index = orderNumber;
			}
		}
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Mask bits 2, 4 and 8 null languageSelected, previousLanguage and currentLanguage.
	 */
	public static void trackLanguageSelected$default(String eventName, String languageSelected, String previousLanguage, String currentLanguage, ActivityHolder activityHolder, int mask) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		if ((mask & 2) != 0) {
			languageSelected = null;
		}
		if ((mask & 4) != 0) {
			previousLanguage = null;
		}
		if ((mask & 8) != 0) {
			currentLanguage = null;
		}
		HashMap hashMap = new HashMap<>();
		// Mask 4 drops only the phone number, so currentLanguage reaches the common block and,
		// when not empty, becomes Current_language; a null or empty one sends the device language.
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, currentLanguage, 4);
		// Each language key is added only when its value is non-null, so absent ones are missing
		// from the event rather than null.
		if (languageSelected != null) {
			hashMap.put("Language_selected", languageSelected);
		}
		if (previousLanguage != null) {
			hashMap.put("Previous_language_selected", previousLanguage);
		}
		if (currentLanguage != null) {
			hashMap.put("Current_language_selected", currentLanguage);
		}
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Mask bits 4, 8, 16 and 32 null errorMessage, mobileNumber, previousMobile and currentMobile.
	 */
	public static void trackMobileChange$default(String eventName, ActivityHolder activityHolder, String errorMessage, String mobileNumber, String previousMobile, String currentMobile, int mask) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		if ((mask & 4) != 0) {
			errorMessage = null;
		}
		if ((mask & 8) != 0) {
			mobileNumber = null;
		}
		if ((mask & 16) != 0) {
			previousMobile = null;
		}
		if ((mask & 32) != 0) {
			currentMobile = null;
		}
		// LastTrackedHolder.lastTrackedName is static state shared across calls: a non-null
		// mobileNumber is stored, then a non-null currentMobile overwrites it, so with both given
		// currentMobile wins. A call with neither keeps the number saved by an earlier call.
		if (mobileNumber != null) {
			LastTrackedHolder.lastTrackedName = mobileNumber;
		}
		if (currentMobile != null) {
			LastTrackedHolder.lastTrackedName = currentMobile;
		}
		HashMap hashMap = new HashMap<>();
		// Mask 8 keeps the phone argument, so Phone_number is the last tracked number, or Pref's
		// stored mobile when none was ever tracked.
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, LastTrackedHolder.lastTrackedName, null, 8);
		if (errorMessage != null) {
			hashMap.put("Error Message", errorMessage);
		}
		if (mobileNumber != null) {
			hashMap.put("Mobile_number", mobileNumber);
		}
		if (previousMobile != null) {
			hashMap.put("Previous_mobile", previousMobile);
		}
		if (currentMobile != null) {
			hashMap.put("Current_mobile", currentMobile);
		}
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	// trackDocumentUpload$default's calls with the trailing arguments left out (sent as null).
	public static void trackDocumentUpload(String eventName, ActivityHolder activityHolder, String sourcePage, String verificationStatus, String mediaType, String imagesUploaded, String uploadType) {
		trackDocumentUpload$default(eventName, activityHolder, sourcePage, verificationStatus, mediaType, imagesUploaded, uploadType, null, null, null, null, null, 0);
	}

	public static void trackDocumentUpload(String eventName, ActivityHolder activityHolder, String sourcePage, String verificationStatus, String mediaType, String imagesUploaded, String uploadType, String actionType) {
		trackDocumentUpload$default(eventName, activityHolder, sourcePage, verificationStatus, mediaType, imagesUploaded, uploadType, actionType, null, null, null, null, 0);
	}

	public static void trackDocumentUpload(String eventName, ActivityHolder activityHolder, String sourcePage, String verificationStatus, String mediaType, String imagesUploaded, String uploadType, String actionType, String ocrStatus, String ocrError, String panCardType, String documentType) {
		trackDocumentUpload$default(eventName, activityHolder, sourcePage, verificationStatus, mediaType, imagesUploaded, uploadType, actionType, ocrStatus, ocrError, panCardType, documentType, 0);
	}

	/**
	 * Mask bits 4 through 2048 null sourcePage through documentType in parameter order; the
	 * overloads above pass 0, so their explicit nulls are what is sent. Every key is put even when
	 * its value is null.
	 */
	public static void trackDocumentUpload$default(String eventName, ActivityHolder activityHolder, String sourcePage, String verificationStatus, String mediaType, String imagesUploaded, String uploadType, String actionType, String ocrStatus, String ocrError, String panCardType, String documentType, int mask) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		sourcePage = (mask & 4) != 0 ? null : sourcePage;
		verificationStatus = (mask & 8) != 0 ? null : verificationStatus;
		mediaType = (mask & 16) != 0 ? null : mediaType;
		imagesUploaded = (mask & 32) != 0 ? null : imagesUploaded;
		uploadType = (mask & 64) != 0 ? null : uploadType;
		actionType = (mask & 128) != 0 ? null : actionType;
		ocrStatus = (mask & 256) != 0 ? null : ocrStatus;
		ocrError = (mask & 512) != 0 ? null : ocrError;
		panCardType = (mask & 1024) != 0 ? null : panCardType;
		// The condition is written as == 0 with the branches swapped; bit 2048 still nulls
		// documentType like the other bits.
		documentType = (mask & 2048) == 0 ? documentType : null;
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		hashMap.put("Source_Page", sourcePage);
		hashMap.put("Verification_status", verificationStatus);
		hashMap.put("Media_type", mediaType);
		hashMap.put("images_uploaded", imagesUploaded);
		hashMap.put("Upload_type", uploadType);
		hashMap.put("Action_type", actionType);
		hashMap.put("OCR status", ocrStatus);
		hashMap.put("OCR_Error", ocrError);
		hashMap.put("Pan_card_type", panCardType);
		hashMap.put("Document_type", documentType);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Mask bits 4, 8, 16, 32, 64, 256, 512, 1024 and 2048 null sellerName, productName,
	 * categoryName, categoryId, subCategoryId, subCategoryName, taxableValue, actionType and
	 * sourcePage in that order.
	 */
	public static void trackProductSelection$default(String eventName, ActivityHolder activityHolder, String sellerName, String productName, String categoryName, String categoryId, String subCategoryId, String subCategoryName, Double taxableValue, String actionType, String sourcePage, int mask) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		if ((mask & 4) != 0) {
			sellerName = null;
		}
		if ((mask & 8) != 0) {
			productName = null;
		}
		if ((mask & 16) != 0) {
			categoryName = null;
		}
		if ((mask & 32) != 0) {
			categoryId = null;
		}
		if ((mask & 64) != 0) {
			subCategoryId = null;
		}
		if ((mask & 256) != 0) {
			subCategoryName = null;
		}
		if ((mask & 512) != 0) {
			taxableValue = null;
		}
		if ((mask & 1024) != 0) {
			actionType = null;
		}
		if ((mask & 2048) != 0) {
			sourcePage = null;
		}
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		hashMap.put("seller_name", sellerName);
		hashMap.put("Product_name", productName);
		hashMap.put("category_name", categoryName);
		hashMap.put("sub_category_name", subCategoryName);
		hashMap.put("taxable_value", taxableValue);
		hashMap.put("Action_type", actionType);
		hashMap.put("Source_Page", sourcePage);
		hashMap.put("category_id", categoryId);
		hashMap.put("sub_category_id", subCategoryId);
		// Order_Value is always sent as null for this event.
		hashMap.put("Order_Value", null);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Product listing event. mask bits 8 through 0x80000000 null categoryName through productCode
	 * in parameter order, and mask2 bits 1 through 0x80 null type through setNameSelection; the
	 * caller's extra attributes are merged in last.
	 */
	public static void trackProductListing$default(String eventName, String vertical, ActivityHolder activityHolder, String categoryName, String categoryId, String subCategoryName, String subCategoryId, String currentCity, Integer imagesUploadedCount, Boolean imageVisibleStatus, String productName, String sku, String variantGiven, Integer variantAvailable, String brandName, String sellerName, String sellerId, String mrp, String sellingPrice, String sellingPriceMinusGst, String gstAmount, String moq, String color, String descriptionGiven, String oosStatus, String addressAdded, String changedPincode, Integer position, Boolean offerFlag, HashMap attributes, String productId, String productCode, String type, String subType, String campaignAssociated, String margin, String productType, ArrayList variantIds, ArrayList setNames, String setNameSelection, int mask, int mask2) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		categoryName = (mask & 8) != 0 ? null : categoryName;
		categoryId = (mask & 0x10) != 0 ? null : categoryId;
		subCategoryName = (mask & 0x20) != 0 ? null : subCategoryName;
		subCategoryId = (mask & 0x40) != 0 ? null : subCategoryId;
		currentCity = (mask & 0x80) != 0 ? null : currentCity;
		imagesUploadedCount = (mask & 0x100) != 0 ? null : imagesUploadedCount;
		imageVisibleStatus = (mask & 0x200) != 0 ? null : imageVisibleStatus;
		productName = (mask & 0x400) != 0 ? null : productName;
		sku = (mask & 0x800) != 0 ? null : sku;
		variantGiven = (mask & 0x1000) != 0 ? null : variantGiven;
		variantAvailable = (mask & 0x2000) != 0 ? null : variantAvailable;
		brandName = (mask & 0x4000) != 0 ? null : brandName;
		sellerName = (mask & 0x8000) != 0 ? null : sellerName;
		sellerId = (mask & 0x10000) != 0 ? null : sellerId;
		mrp = (mask & 0x20000) != 0 ? null : mrp;
		sellingPrice = (mask & 0x40000) != 0 ? null : sellingPrice;
		sellingPriceMinusGst = (mask & 0x80000) != 0 ? null : sellingPriceMinusGst;
		gstAmount = (mask & 0x100000) != 0 ? null : gstAmount;
		moq = (mask & 0x200000) != 0 ? null : moq;
		color = (mask & 0x400000) != 0 ? null : color;
		descriptionGiven = (mask & 0x800000) != 0 ? null : descriptionGiven;
		oosStatus = (mask & 0x1000000) != 0 ? null : oosStatus;
		addressAdded = (mask & 0x2000000) != 0 ? null : addressAdded;
		changedPincode = (mask & 0x4000000) != 0 ? null : changedPincode;
		position = (mask & 0x8000000) != 0 ? null : position;
		offerFlag = (mask & 0x10000000) != 0 ? null : offerFlag;
		Map extraAttributes = (mask & 0x20000000) != 0 ? null : attributes;
		productId = (mask & 0x40000000) != 0 ? null : productId;
		// The same sign-bit test as in trackProductDetails$default.
		productCode = (mask & 0x80000000) != 0 ? null : productCode;
		type = (mask2 & 1) != 0 ? null : type;
		subType = (mask2 & 2) != 0 ? null : subType;
		campaignAssociated = (mask2 & 4) != 0 ? null : campaignAssociated;
		margin = (mask2 & 8) != 0 ? null : margin;
		productType = (mask2 & 0x10) != 0 ? null : productType;
		variantIds = (mask2 & 0x20) != 0 ? null : variantIds;
		Iterable setNameList = (mask2 & 0x40) != 0 ? null : setNames;
		setNameSelection = (mask2 & 0x80) != 0 ? null : setNameSelection;
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		hashMap.put("Count_images_uploaded", imagesUploadedCount);
		hashMap.put("Image_visible_status", imageVisibleStatus);
		hashMap.put("category_name", categoryName);
		hashMap.put("category_id", categoryId);
		hashMap.put("Product_name", productName);
		hashMap.put("Variant_given", variantGiven);
		hashMap.put("Brand_name", brandName);
		hashMap.put("moq", moq);
		hashMap.put("seller_id", sellerId);
		hashMap.put("seller_name", sellerName);
		hashMap.put("mrp", mrp);
		hashMap.put("Selling_price", sellingPrice);
		hashMap.put("sub_category_id", subCategoryId);
		hashMap.put("sub_category_name", subCategoryName);
		hashMap.put("color", color);
		hashMap.put("current_city", currentCity);
		hashMap.put("Product_description_given", descriptionGiven);
		hashMap.put("OOS_status", oosStatus);
		hashMap.put("SKU", sku);
		hashMap.put("Vertical", vertical);
		hashMap.put("Address_added", addressAdded);
		hashMap.put("Changed_pincode", changedPincode);
		hashMap.put("position", position);
		hashMap.put("Variant_available", variantAvailable);
		hashMap.put("Selling_price_minus_gst", sellingPriceMinusGst);
		hashMap.put("GST_amount", gstAmount);
		hashMap.put("offer_flag", offerFlag);
		hashMap.put("product_id", productId);
		hashMap.put("productCode", productCode);
		hashMap.put("Type", type);
		hashMap.put("subType", subType);
		hashMap.put("campaignAssociated", campaignAssociated);
		hashMap.put("margin", margin);
		hashMap.put("Product_type", productType);
		// Variant ids are comma-joined, or the key is null when there is no list.
		hashMap.put("variantids", variantIds != null ? kotlin.collections.CollectionsKt.joinToString(variantIds, ",", "", "", -1, "...", null) : null);
		hashMap.put("setname_selection", setNameSelection);
		ArrayList numberedSetNames;
		// Set names are numbered from 1 and joined by newline characters, so ["Small", "Large"]
		// becomes "1. Small" and "2. Large" on separate lines; no list gives a null setnames
		// value.
		if (setNameList != null) {
			numberedSetNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(setNameList, 10));
			int index = 0;
			for (Object obj : setNameList) {
				int number = index + 1;
				if (index < 0) {
					kotlin.collections.CollectionsKt.throwIndexOverflow();
					throw null;
				}
				// Each element is cast to String, so a list holding anything else throws
				// ClassCastException here.
				numberedSetNames.add(number + ". " + (String) obj);
				index = number;
			}
		} else {
			numberedSetNames = null;
		}
		hashMap.put("setnames", numberedSetNames != null ? kotlin.collections.CollectionsKt.joinToString(numberedSetNames, "\n", "", "", -1, "...", null) : null);
		// Attribute keys that are already reported under their own event keys
		Set excludedKeys = kotlin.collections.SetsKt.setOf(new String[]{"brand", "sellingPrice", "moq", "mrp", "color", "footwearColor"});
		// Attribute entries are written after all other keys, so one whose key matches an earlier
		// key, such as "position", replaces that value; only the six keys in excludedKeys are
		// skipped.
		if (extraAttributes != null) {
			for (Map.Entry entry : (Set<Map.Entry>) extraAttributes.entrySet()) {
				if (!excludedKeys.contains(entry.getKey())) {
					hashMap.put(entry.getKey(), entry.getValue());
				}
			}
		}
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Search event. Bits 8, 16, 32, 64, 128 and 256 null categoryName through toggleView, bits
	 * 1024, 2048, 4096, 8192 and 16384 null pincode through toggleChange, and bits 0x2000000 and
	 * 0x4000000 null productListedCount and pageType.
	 */
	public static void trackSearchEvent$default(String eventName, String vertical, ActivityHolder activityHolder, String categoryName, String categoryId, String searchedChar, Integer searchedTermCount, String searchedType, String toggleView, String pincode, String city, String currentPincode, String currentCity, String toggleChange, Integer productListedCount, String pageType, int mask) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		categoryName = (mask & 8) != 0 ? null : categoryName;
		categoryId = (mask & 16) != 0 ? null : categoryId;
		searchedChar = (mask & 32) != 0 ? null : searchedChar;
		searchedTermCount = (mask & 64) != 0 ? null : searchedTermCount;
		searchedType = (mask & 128) != 0 ? null : searchedType;
		toggleView = (mask & 256) != 0 ? null : toggleView;
		pincode = (mask & 1024) != 0 ? null : pincode;
		city = (mask & 2048) != 0 ? null : city;
		currentPincode = (mask & 4096) != 0 ? null : currentPincode;
		currentCity = (mask & 8192) != 0 ? null : currentCity;
		toggleChange = (mask & 16384) != 0 ? null : toggleChange;
		productListedCount = (mask & 0x2000000) != 0 ? null : productListedCount;
		pageType = (mask & 0x4000000) != 0 ? null : pageType;
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		hashMap.put("searched_type", searchedType);
		hashMap.put("searched_term_count", searchedTermCount);
		hashMap.put("category_name", categoryName);
		hashMap.put("category_id", categoryId);
		hashMap.put("pincode", pincode);
		hashMap.put("searched_char", searchedChar);
		hashMap.put("toggle_view", toggleView);
		hashMap.put("toggle_change", toggleChange);
		// Seller, price, product and selection keys are always sent as null for this event, so
		// they are present with no value.
		hashMap.put("seller_id", null);
		hashMap.put("seller_name", null);
		hashMap.put("mrp", null);
		hashMap.put("Selling_price", null);
		hashMap.put("sub_category_name", null);
		hashMap.put("City", city);
		hashMap.put("current_city", currentCity);
		hashMap.put("pincode", pincode);
		hashMap.put("current_pincode", currentPincode);
		hashMap.put("product_selected_count", null);
		hashMap.put("product_selected_name", null);
		hashMap.put("product_selected_id", null);
		hashMap.put("sku_id", null);
		hashMap.put("Vertical", vertical);
		hashMap.put("variant_id", null);
		hashMap.put("product_id", null);
		hashMap.put("number_of_product_listed", productListedCount);
		hashMap.put("Page_type", pageType);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Mask bits 8, 16, 32 and 64 null currentVerticalName, previousVerticalName, elementName and
	 * pincode; vertical is always kept.
	 */
	public static void trackVerticalChange$default(String eventName, String vertical, ActivityHolder activityHolder, String currentVerticalName, String previousVerticalName, String elementName, String pincode, int mask) {
		AnalyticsTracker analyticsTracker = INSTANCE;
		if ((mask & 8) != 0) {
			currentVerticalName = null;
		}
		if ((mask & 16) != 0) {
			previousVerticalName = null;
		}
		if ((mask & 32) != 0) {
			elementName = null;
		}
		if ((mask & 64) != 0) {
			pincode = null;
		}
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(analyticsTracker, activityHolder, hashMap, null, null, 12);
		hashMap.put("Current_vertical_name", currentVerticalName);
		hashMap.put("previous_vertical_name", previousVerticalName);
		hashMap.put("Element_name", elementName);
		hashMap.put("pincode", pincode);
		hashMap.put("Vertical", vertical);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Sends only the common parameters under eventName.
	 */
	public static void trackEvent(@NotNull String eventName, @NotNull ActivityHolder activityHolder) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Previous and current category names and ids are put under their keys even when null;
	 * trackCategoryChangeWithDefaults$default reaches this after applying its mask.
	 */
	public static void trackCategoryChange(@NotNull String eventName, @Nullable String vertical, @NotNull ActivityHolder activityHolder, @Nullable String previousCategoryName, @Nullable String previousCategoryId, @Nullable String currentCategoryName, @Nullable String currentCategoryId) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		hashMap.put("Vertical", vertical);
		hashMap.put("Previous_category_selected_id", previousCategoryId);
		hashMap.put("Previous_category_selected_name", previousCategoryName);
		hashMap.put("Current_category_selected_name", currentCategoryName);
		hashMap.put("Current_category_selected_id", currentCategoryId);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Null arguments are put under their keys as null; trackCategorySelectWithDefaults$default
	 * calls this with a null actionType.
	 */
	public final void trackCategoryFilter(@NotNull String eventName, @Nullable String categoryName, @Nullable String categoryId, @Nullable String pincode, @Nullable String city, @Nullable String actionType, @NotNull ActivityHolder activityHolder) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(this, activityHolder, hashMap, null, null, 12);
		hashMap.put("Category_selected_name", categoryName);
		hashMap.put("Category_selected_id", categoryId);
		hashMap.put("City", city);
		hashMap.put("pincode", pincode);
		hashMap.put("Action_type", actionType);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Inventory event sent through trackAnalyticsEvent under the "Inventory" category, without the
	 * common parameters. The per-item keys are put on each pass into the same map, while id and
	 * quantity cover the whole list: each element is turned to text by ImsFirstFieldSelector or
	 * ImsSecondFieldSelector and the results are comma-joined. An empty list sends only those two
	 * keys, as empty strings.
	 */
	public static void trackInventory(@NotNull String eventName, @NotNull List list) {
		HashMap hashMap = new HashMap<>();
		// The list is cast to List<StockUpdate>, so an element of another type throws
		// ClassCastException as the loop reaches it.
		for (StockUpdate stockUpdate : (List<StockUpdate>) list) {
			hashMap.put("source", "APK");
			hashMap.put("seller_id", stockUpdate.sellerId);
			hashMap.put("variant_id", stockUpdate.variantId);
			hashMap.put("warehouseId", stockUpdate.warehouseId);
			// The customer is read from Pref on each pass; with no customer stored, customer_name
			// is null.
			Customer customer = Pref.INSTANCE.getCustomer();
			hashMap.put("customer_name", customer != null ? customer.getCustomerName() : null);
		}
		hashMap.put("id", kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", ImsFirstFieldSelector.INSTANCE));
		hashMap.put("quantity", kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", ImsSecondFieldSelector.INSTANCE));
		AnalyticsManager.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent("Inventory", eventName, hashMap, null, null, null, null, false, null, 1016));
	}

	/**
	 * Unread and total notification counts are sent as given, nulls included.
	 */
	public static void trackNotificationCount(@NotNull String eventName, @Nullable String categoryName, @Nullable String categoryId, @Nullable String pincode, @Nullable String city, @Nullable Integer unreadCount, @Nullable Integer notificationCount, @NotNull ActivityHolder activityHolder) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		hashMap.put("Category_selected_name", categoryName);
		hashMap.put("Category_selected_id", categoryId);
		hashMap.put("City", city);
		hashMap.put("pincode", pincode);
		hashMap.put("Notification_unread", unreadCount);
		hashMap.put("notification_count", notificationCount);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Mask 4 passes languageSelected on as the current language, so Current_language shows it
	 * unless it is null or empty; Language_selected is added only when it is non-null.
	 */
	public static void trackLanguageChange(@NotNull String eventName, @NotNull ActivityHolder activityHolder, @Nullable String languageSelected) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, languageSelected, 4);
		if (languageSelected != null) {
			hashMap.put("Language_selected", languageSelected);
		}
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Eight-argument form: the coupon, position, source and amount arguments are null, so none of
	 * those six keys appear.
	 */
	public static void trackCheckoutEvent(@NotNull String eventName, @NotNull ActivityHolder activityHolder, @Nullable PostMultiCartResponseData cartResponseData, int itemCount, int variantsCount, double applicableCharges, @Nullable String buyerGstNumber, @Nullable String panStatus) {
		trackCheckoutEvent(eventName, activityHolder, cartResponseData, itemCount, variantsCount, applicableCharges, buyerGstNumber, panStatus, null, null, null, null, null, null);
	}

	/**
	 * Twelve-argument form: sourcePage and couponAmount are null and their keys are left out.
	 */
	public static void trackCheckoutEvent(@NotNull String eventName, @NotNull ActivityHolder activityHolder, @Nullable PostMultiCartResponseData cartResponseData, int itemCount, int variantsCount, double applicableCharges, @Nullable String buyerGstNumber, @Nullable String panStatus, @Nullable String couponApplied, @Nullable String couponStatus, @Nullable String couponCode, @Nullable Integer position) {
		trackCheckoutEvent(eventName, activityHolder, cartResponseData, itemCount, variantsCount, applicableCharges, buyerGstNumber, panStatus, couponApplied, couponStatus, couponCode, position, null, null);
	}

	/**
	 * A checkout page event: the cart's total and counts, the buyer's GST and PAN state, and the
	 * coupon details when a coupon is involved. Null values are left out.
	 */
	public static void trackCheckoutEvent(@NotNull String eventName, @NotNull ActivityHolder activityHolder, @Nullable PostMultiCartResponseData cartResponseData, int itemCount, int variantsCount, double applicableCharges, @Nullable String buyerGstNumber, @Nullable String panStatus, @Nullable String couponApplied, @Nullable String couponStatus, @Nullable String couponCode, @Nullable Integer position, @Nullable String sourcePage, @Nullable Double couponAmount) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		// Order_Value is added only when both the response and its price details exist, and uses
		// getTotalAmount rather than the buyer collectible total used by the order-placed event.
		if (cartResponseData != null && cartResponseData.getPriceDetails() != null) {
			hashMap.put("Order_Value", cartResponseData.getPriceDetails().getTotalAmount());
		}
		hashMap.put("Item_count", itemCount);
		hashMap.put("Variant_count", variantsCount);
		hashMap.put("Applicable_charges", applicableCharges);
		// Each row is key then value; a row is added only when its value is not null, so
		// couponCode "SAVE10" adds Coupon_code while a null panStatus adds no PAN_status key.
		Object[][] optional = {{"GST_number", buyerGstNumber}, {"PAN_status", panStatus}, {"Coupon_applied", couponApplied},
				{"Coupon_status", couponStatus}, {"Coupon_code", couponCode}, {"Position", position}, {"Source_Page", sourcePage}, {"Coupon_amount", couponAmount}};
		for (Object[] entry : optional) {
			if (entry[1] != null) {
				hashMap.put(entry[0], entry[1]);
			}
		}
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Cart checkout event. With cart data it adds the discounted subtotal as Order_Value,
	 * comma-joined category, sub-category, product and seller lists with their counts, and one
	 * taxable value key per purchase order; without it only Action_type and Source_Page join the
	 * common parameters.
	 */
	public final void trackCartCheckout(@NotNull String eventName, @NotNull ActivityHolder activityHolder, @Nullable String sourcePage, @Nullable Integer checkoutOrderCount, @Nullable Integer overallOrderCount, @Nullable CartPageEventAnalyticsData cartPageEventAnalyticsData, @Nullable String actionType) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(this, activityHolder, hashMap, null, null, 12);
		if (cartPageEventAnalyticsData != null) {
			double priceSubTotalAfterDiscount = cartPageEventAnalyticsData.getPriceSubTotalAfterDiscount();
			Iterable cartList = cartPageEventAnalyticsData.getCartList();
			hashMap.put("Order_Value", priceSubTotalAfterDiscount);
			ArrayList categoryIds = new ArrayList<>();
			ArrayList subCategoryIds = new ArrayList<>();
			ArrayList itemNames = new ArrayList<>();
			ArrayList sellerIds = new ArrayList<>();
			ArrayList sellerNames = new ArrayList<>();
			double taxableTotal;
			if (cartList != null) {
				int sellerIndex = 0;
				int cartIndex = 0;
				taxableTotal = 0.0;
				for (Object cartItem : cartList) {
					int nextSellerIndex = sellerIndex + 1;
					if (sellerIndex < 0) {
						kotlin.collections.CollectionsKt.throwIndexOverflow();
						throw null;
					}
					// Each cart element must be a CartAdapter.SellerCartData, or the cast throws
					// ClassCastException; its seller id and name are collected when non-null.
					SellerOrderData sellerOrderData = ((CartAdapter.SellerCartData) cartItem).sellerOrderData;
					String sellerId = sellerOrderData.getSellerId();
					if (sellerId != null) {
						sellerIds.add(sellerId);
					}
					String sellerName = sellerOrderData.getSellerName();
					if (sellerName != null) {
						sellerNames.add(sellerName);
					}
					Iterable cartData = sellerOrderData.getCartData();
					if (cartData != null) {
						int poIndex = 0;
						// cartIndex runs across all sellers, not per seller: a first seller with
						// two purchase orders and a second with one give counts 1, 2 and 3, each
						// key built by m0.c from "cart_", the count and "_taxable_value".
						for (Object poItem : cartData) {
							int nextPoIndex = poIndex + 1;
							if (poIndex < 0) {
								kotlin.collections.CollectionsKt.throwIndexOverflow();
								throw null;
							}
							PoData poData = (PoData) poItem;
							cartIndex++;
							Map<String, Products> products = poData.getProducts();
							if (products != null) {
								for (Map.Entry<String, Products> entry : products.entrySet()) {
									Products value = entry.getValue();
									String categoryId = value.getCategoryId();
									// Missing ids and names are kept as empty strings, so the
									// three lists stay the same length, one slot per product
									// entry.
									categoryIds.add(categoryId == null ? "" : categoryId);
									String subCategoryId = value.getSubCategoryId();
									if (subCategoryId == null) {
										subCategoryId = "";
									}
									subCategoryIds.add(subCategoryId);
									String itemName = value.getItemName();
									if (itemName == null) {
										itemName = "";
									}
									itemNames.add(itemName);
								}
							}
							Double subTotal = poData.getSubTotal();
							// Overall_taxable_value is the sum of every purchase order's sub
							// total, a missing one counting as 0.0; sub totals of 100.0 and 250.5
							// give 350.5.
							taxableTotal += subTotal != null ? subTotal.doubleValue() : 0.0;
							String taxableKey = m0.c("cart_", cartIndex, "_taxable_value");
							Double subTotal2 = poData.getSubTotal();
							hashMap.put(taxableKey, subTotal2 != null ? subTotal2.doubleValue() : 0.0);
							poIndex = nextPoIndex;
						}
					}
					sellerIndex = nextSellerIndex;
				}
			} else {
				taxableTotal = 0.0;
			}
			// Counts are list sizes, so a category or seller that occurs more than once is counted
			// each time.
			hashMap.put("Category_count", categoryIds.size());
			hashMap.put("category_id", kotlin.collections.CollectionsKt.joinToString(categoryIds, ",", "", "", -1, "...", null));
			hashMap.put("Sub_Category_count", subCategoryIds.size());
			hashMap.put("sub_category_id", kotlin.collections.CollectionsKt.joinToString(subCategoryIds, ",", "", "", -1, "...", null));
			hashMap.put("product_count", itemNames.size());
			hashMap.put("Product_names", kotlin.collections.CollectionsKt.joinToString(itemNames, ",", "", "", -1, "...", null));
			hashMap.put("Seller_Id_count", sellerIds.size());
			hashMap.put("seller_id", kotlin.collections.CollectionsKt.joinToString(sellerIds, ",", "", "", -1, "...", null));
			hashMap.put("seller_name", kotlin.collections.CollectionsKt.joinToString(sellerNames, ",", "", "", -1, "...", null));
			hashMap.put("Overall_taxable_value", taxableTotal);
			hashMap.put("no_of_overall_orders", overallOrderCount);
			hashMap.put("No_of_checkout_orders", checkoutOrderCount);
		}
		hashMap.put("Action_type", actionType);
		hashMap.put("Source_Page", sourcePage);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Document type and action point are put under their keys even when null.
	 */
	public final void trackDocumentAction(@NotNull String eventName, @NotNull ActivityHolder activityHolder, @Nullable String documentType, @Nullable String actionPoint) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(this, activityHolder, hashMap, null, null, 12);
		hashMap.put("Document_type", documentType);
		hashMap.put("Action_point", actionPoint);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * The caller's map is filled with the common parameters in place and then sent; a caller key
	 * with the same name as a common one, such as Platform, is replaced.
	 */
	public static void trackMapEvent(@NotNull ActivityHolder activityHolder, @NotNull HashMap hashMap, @NotNull String eventName) {
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Sends under the fixed event name p_document_page.
	 */
	public static void trackDocumentPage(@NotNull ActivityHolder activityHolder, @Nullable String documentType) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		hashMap.put("Document_type", documentType);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent("p_document_page", hashMap));
	}

	/**
	 * Fixed event name c_delete_recent_search and Vertical "Product"; the recent keyword list is
	 * put as the list object itself, not joined into text.
	 */
	public final void trackDeleteRecentSearch(@NotNull ActivityHolder activityHolder, @Nullable String currentVerticalName, @Nullable String deletedKeyword, @Nullable String deleteType, @Nullable Integer deletedPosition, @Nullable String categoryName, @Nullable String categoryId, @Nullable String pincode, @Nullable String city, @Nullable ArrayList recentKeywords, @Nullable Integer recentKeywordsCount) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(this, activityHolder, hashMap, null, null, 12);
		hashMap.put("Current_vertical_name", currentVerticalName);
		hashMap.put("Recent_search_keywords", recentKeywords);
		hashMap.put("Recent_search_keywords_count", recentKeywordsCount);
		hashMap.put("delete_search_keyword", deletedKeyword);
		hashMap.put("delete_type", deleteType);
		hashMap.put("delete_searched_position", deletedPosition);
		hashMap.put("Category_selected_name", categoryName);
		hashMap.put("Category_selected_id", categoryId);
		hashMap.put("pincode", pincode);
		hashMap.put("City", city);
		hashMap.put("Vertical", "Product");
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent("c_delete_recent_search", hashMap));
	}

	/**
	 * Fixed event name c_searched; searchedOptions goes in as the list object, and Vertical is the
	 * caller's value.
	 */
	public static void trackSearched(@NotNull String vertical, @NotNull ActivityHolder activityHolder, @Nullable String currentVerticalName, @Nullable ArrayList searchedOptions, @Nullable Integer searchedOptionCount, @Nullable String nullSearched, @Nullable String searchedTerm, @Nullable Integer searchedTermCount, @Nullable String searchedType, @Nullable Integer searchedOptionPosition, @Nullable String categoryName, @Nullable String categoryId, @Nullable String pincode, @Nullable String city) {
		HashMap hashMap = new HashMap<>();
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		hashMap.put("Current_vertical_name", currentVerticalName);
		hashMap.put("searched_option_name", searchedOptions);
		hashMap.put("searched_option_count", searchedOptionCount);
		hashMap.put("null_searched", nullSearched);
		hashMap.put("searched_term", searchedTerm);
		hashMap.put("searched_term_count", searchedTermCount);
		hashMap.put("Position_searched_option", searchedOptionPosition);
		hashMap.put("Category_selected_name", categoryName);
		hashMap.put("Category_selected_id", categoryId);
		hashMap.put("pincode", pincode);
		hashMap.put("City", city);
		hashMap.put("searched_type", searchedType);
		hashMap.put("Vertical", vertical);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent("c_searched", hashMap));
	}

	/**
	 * Sent through trackAnalyticsEvent under the caller's category, without common parameters; the
	 * map starts from what c.f returns for "source" and source, and seller_id carries getSeller().
	 */
	public final void trackSearchResultClick(@NotNull String eventName, @NotNull String category, @NotNull String source, int position, @NotNull SearchResultData searchResultData) {
		HashMap hashMap = android.support.v4.media.c.f("source", source);
		hashMap.put("brand", searchResultData.getBrand());
		hashMap.put("category", searchResultData.getCategory());
		hashMap.put("prod_name", searchResultData.getProductName());
		hashMap.put("variant_name", searchResultData.getName());
		hashMap.put("seller_id", searchResultData.getSeller());
		hashMap.put("sp", searchResultData.getSellingPrice());
		hashMap.put("moq", searchResultData.getMoq());
		hashMap.put("variant_id", searchResultData.getVariantId());
		hashMap.put("position", position);
		AnalyticsManager.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent(category, eventName, hashMap, null, null, null, null, false, null, 1016));
	}

	/**
	 * The same steps as trackMapEvent for a map typed to Serializable values; the map is changed
	 * in place.
	 */
	public static void trackEventWithMap(@NotNull String eventName, @NotNull ActivityHolder activityHolder, @NotNull HashMap<String, Serializable> hashMap) {
		addCommonParams$default(INSTANCE, activityHolder, hashMap, null, null, 12);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Instance form of trackEventWithMap, with the map placed before the event name.
	 */
	public final void trackKeyedMapEvent(@NotNull ActivityHolder activityHolder, @NotNull HashMap<String, Serializable> hashMap, @NotNull String eventName) {
		addCommonParams$default(this, activityHolder, hashMap, null, null, 12);
		AnalyticsManager.INSTANCE.trackMoeAnalyticsEvent(new MoeAnalyticsEvent(eventName, hashMap));
	}

	/**
	 * Bits 2, 8, 16, 32 and 64 are tested; eventName and activityHolder pass through unchanged.
	 */
	public static void trackCategoryChangeWithDefaults$default(String eventName, String vertical, ActivityHolder activityHolder, String previousCategoryName, String previousCategoryId, String currentCategoryName, String currentCategoryId, int mask) {
		if ((mask & 2) != 0) {
			vertical = null;
		}
		if ((mask & 8) != 0) {
			previousCategoryName = null;
		}
		if ((mask & 16) != 0) {
			previousCategoryId = null;
		}
		if ((mask & 32) != 0) {
			currentCategoryName = null;
		}
		if ((mask & 64) != 0) {
			currentCategoryId = null;
		}
		INSTANCE.trackCategoryChange(eventName, vertical, activityHolder, previousCategoryName, previousCategoryId, currentCategoryName, currentCategoryId);
	}

	/**
	 * actionType is fixed to null here, so Action_type is present with no value on this path.
	 */
	public static void trackCategorySelectWithDefaults$default(String eventName, String categoryName, String categoryId, String pincode, String city, ActivityHolder activityHolder, int mask) {
		if ((mask & 2) != 0) {
			categoryName = null;
		}
		if ((mask & 4) != 0) {
			categoryId = null;
		}
		if ((mask & 8) != 0) {
			pincode = null;
		}
		if ((mask & 16) != 0) {
			city = null;
		}
		INSTANCE.trackCategoryFilter(eventName, categoryName, categoryId, pincode, city, null, activityHolder);
	}
}
