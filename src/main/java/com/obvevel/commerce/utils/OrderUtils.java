/*
 * Gathers stateless static helpers for the order screens: format checks for identifiers, email,
 * PIN and IMEI input, short text transforms, a capped recent-search list persisted through Pref,
 * view animation and keyboard helpers, date and timestamp formatting, and the mapping of order
 * internal status codes onto OrderStatus and TrackingStatus values. Localized text is read by
 * copying the application Context's Configuration, setting a Locale derived from Pref's preferred
 * language and resolving resources through the resulting configuration context, so labels follow
 * the in-app language; when SolvApplication.appContext is null the label becomes empty text.
 * buildTrackingStatus sits on top of findPhaseTime, which formats the time of the last matching
 * history entry, and on buildOrderStatus, which supplies a fallback title. The only fields are the
 * INSTANCE aliases, one precompiled Regex and one SimpleDateFormat; nothing else is kept between
 * calls.
 */
package com.obvevel.commerce.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.OrderHistoryDetails;
import com.obvevel.commerce.api.model.order.OrderStatus;
import com.obvevel.commerce.api.model.order.TrackingStatus;
import com.obvevel.commerce.api.model.purchaseorder.createorder.OrderData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A final class with one eagerly built instance and only static methods; within this class
 * INSTANCE serves only as a receiver when one static helper calls another, so callers never need
 * to create or hold an instance.
 */
public final class OrderUtils {
   /**
    * The single instance; Companion and COMPANION below point at this same object, so identity
    * comparisons among the three hold.
    */
   @NotNull
   public static final OrderUtils INSTANCE = new OrderUtils();

   /**
    * Alias of INSTANCE assigned after it; static initializers run top to bottom, so moving this
    * declaration above INSTANCE would leave it null.
    */
   public static final OrderUtils Companion = INSTANCE;

   /**
    * Second alias with the same ordering constraint as Companion: it must stay below INSTANCE to
    * receive a non-null value.
    */
   public static final OrderUtils COMPANION = INSTANCE;
   /**
    * Anchored at the start: group 1 captures exactly the nineteen characters of a
    * yyyy-MM-ddTHH:mm:ss prefix and group 2 whatever follows (fraction, Z or offset).
    * getRelativeTime parses only group 1, so a value shaped like yyyy-MM-ddTHH:mm:ss.SSS+05:30
    * keeps its seconds but loses its offset, while a value with leading whitespace or a date-only
    * value finds no match at all.
    */
   @NotNull
   public static final kotlin.text.Regex isoTimestampRegex = new kotlin.text.Regex("^(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(.*)");
   /**
    * Shared formatter built with the root locale, so month text does not follow the device
    * language, and with an unpadded day: day five prints as 5 and day twenty-one as 21. It is read
    * only by getCurrentDisplayDate.
    */
   @NotNull
   public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ROOT);

   /**
    * Exactly the negation of isBlankOrNull, so null gives false.
    */
   public static boolean isNotBlank(@Nullable String value) {
      return !isBlankOrNull(value);
   }

   /**
    * Delegates unchanged to isNotBlank; both names share one rule, so any change to isBlankOrNull
    * moves them together.
    */
   public static boolean isNotBlankOrNull(@Nullable String value) {
      return isNotBlank(value);
   }

   /**
    * Delegates to isEmpty, which looks only at length: unlike isBlankOrNull, a whitespace-only
    * value such as two spaces counts as non-empty here.
    */
   public static boolean isNullOrEmpty(@Nullable String value) {
      return isEmpty(value);
   }

   /**
    * Null or zero length only; nothing is trimmed, so a single space gives false.
    */
   public static boolean isEmpty(@Nullable String value) {
      return value == null || value.length() == 0;
   }

   /**
    * Plain negation of isEmpty, so a lone space gives true.
    */
   public static boolean isNotEmpty(@Nullable String value) {
      return !isEmpty(value);
   }

   /**
    * Null short-circuits to true before the trim, so StringsKt.trim never receives null; for other
    * input the outcome rests on f.g applied to the trimmed text and "". Several validators below
    * call this first and return false on a blank result.
    */
   public static boolean isBlankOrNull(@Nullable String value) {
      return value == null || ch.qos.logback.core.net.ssl.f.g(kotlin.text.StringsKt.trim(value).toString(), "");
   }

   /**
    * Blank input returns false before b.l is reached, so the pattern "[0-9]+" is never tried on
    * null or empty text; isValidImei uses this as its first gate.
    */
   public static boolean isDigitsOnly(@NotNull String value) {
      return isBlankOrNull(value) ? false : android.support.v4.media.b.l("[0-9]+", value);
   }

   /**
    * Leading and trailing whitespace is removed before matching, so padded input validates the
    * same as its trimmed form. Patterns.EMAIL_ADDRESS is applied with matches(), which requires
    * the whole trimmed string to fit the pattern rather than merely contain an address somewhere
    * inside it.
    */
   public static boolean isValidEmail(@Nullable String value) {
      if (value != null) {
         CharSequence trimmed = kotlin.text.StringsKt.trim(value).toString();
         if (trimmed != null) {
            // An empty trimmed string is turned into null so it falls through to the false return
            // below instead of reaching the matcher.
            if (trimmed.length() == 0) {
               trimmed = null;
            }

            if (trimmed != null) {
               return Patterns.EMAIL_ADDRESS.matcher(trimmed).matches();
            }
         }
      }

      return false;
   }

   /**
    * Blank input is rejected before b.l sees the pattern; the pattern lays out ten characters,
    * five letters, four digits and a final letter, with both letter cases allowed by the character
    * classes. isValidPanNumber carries the same pattern, so the two need editing together.
    */
   public static boolean isValidPan(@Nullable String value) {
      return isBlankOrNull(value) ? false : android.support.v4.media.b.l("[A-Za-z]{5}[0-9]{4}[A-Za-z]{1}", value);
   }

   /**
    * Blank input is rejected first; the pattern asks for twelve digit characters and has no class
    * for spaces, so grouped input such as 1234 5678 9012 is not described by it.
    */
   public static boolean isValidAadhaar(@NotNull String value) {
      return isBlankOrNull(value) ? false : android.support.v4.media.b.l("[0-9]{12}", value);
   }

   /**
    * Rejects only null and zero length; unlike its neighbors it does not trim or call
    * isBlankOrNull, so a whitespace-only value is handed on to b.l. The pattern lays out fifteen
    * characters: two digits, five letters, four digits, one letter and three letters or digits.
    */
   public static boolean isValidGstin(@Nullable String value) {
      boolean isEmpty = false;
      if (value != null) {
         if (value.length() == 0) {
            isEmpty = true;
         }

         if (!isEmpty) {
            return android.support.v4.media.b.l("[0-9]{2}[A-Za-z]{5}[0-9]{4}[A-Za-z]{1}[A-Za-z0-9]{3}", value);
         }
      }

      return false;
   }

   /**
    * Blank is rejected first; the anchored pattern describes eleven characters, four letters, a
    * literal zero in fifth place and six letters or digits, so ABCD0123456 fits the pattern while
    * ABCD1123456 does not.
    */
   public static boolean isValidIfsc(@NotNull String value) {
      return isBlankOrNull(value) ? false : android.support.v4.media.b.l("^[A-Za-z]{4}0[A-Z0-9a-z]{6}$", value);
   }

   /**
    * Combines the digit gate with a length window: only fifteen or sixteen characters pass the
    * second test, so fourteen or seventeen digits fail, and blank input is already rejected inside
    * isDigitsOnly before the length is read.
    */
   public static boolean isValidImei(@NotNull String value) {
      if (!isDigitsOnly(value)) {
         return false;
      } else {
         return value.length() >= 15 && value.length() <= 16;
      }
   }

   /**
    * Counts characters, not digits: any non-blank string of exactly ten characters passes, letters
    * included, and the length is taken from the untrimmed value, so a space followed by nine
    * digits also returns true.
    */
   public static boolean hasTenChars(@NotNull String value) {
      return isBlankOrNull(value) ? false : value.length() == 10;
   }

   /**
    * Blank is rejected, then the six-digit pattern goes to b.l. Spaces are not removed here;
    * formatPin strips them, and a value like 110 001 only has the six-digit shape after that step.
    */
   public static boolean isValidPincode(@NotNull String value) {
      return isBlankOrNull(value) ? false : android.support.v4.media.b.l("[0-9]{6}", value);
   }

   /**
    * The pin with its spaces removed, so "110 001" and "110001" compare equal; null stays null.
    */
   @Nullable
   public static String formatPin(@Nullable String pin) {
      return pin == null ? null : pin.replace(" ", "");
   }

   /**
    * No null or blank gate: the empty string passes, since length 0 is within sixteen and it holds
    * no space. Only the plain space character is searched for, so a tab does not fail the check,
    * while a seventeen-character token fails on length alone.
    */
   public static boolean isValidNoSpaceToken(@NotNull String value) {
      return value.length() <= 16 && !kotlin.text.StringsKt.contains(value, " ", false);
   }

   /**
    * Same blank gate and same pattern as isValidPan, so the two return identical results for every
    * input.
    */
   public static boolean isValidPanNumber(@NotNull String value) {
      return isBlankOrNull(value) ? false : android.support.v4.media.b.l("[A-Za-z]{5}[0-9]{4}[A-Za-z]{1}", value);
   }

   @NotNull
   public static String nullToEmpty(@Nullable String value) {
      // Null maps to "". A non-null value is returned unchanged unless f.g holds for it and the
      // literal "null", in which case "" is returned as well.
      return value == null ? "" : (ch.qos.logback.core.net.ssl.f.g(value, "null") ? "" : value);
   }

   /**
    * Returns at most two uppercase letters taken from the first characters of whitespace-separated
    * words: "alpha beta gamma" gives "AB", "alpha" gives "A", and "" or an all-space string gives
    * "". Leading whitespace produces an empty first token, which the length check in the loop
    * skips, so " alpha beta" still gives "AB".
    */
   @NotNull
   public static String getInitials(@NotNull String value) {
      StringBuilder initials = new StringBuilder();
      // A limit of zero means no limit, so every whitespace run splits; the + in the pattern makes
      // a run such as two spaces, or a tab plus a space, act as one separator.
      List split = new kotlin.text.Regex("(\\s)+").split(value, 0);
      Collection parts;
      trimmed: {
         // drop trailing empty tokens
         if (!split.isEmpty()) {
            // Walks backwards; after previous() returns a non-empty token, nextIndex() equals that
            // token's index, so take(index + 1) keeps everything up to and including it. For ["a",
            // "b", ""] the scan passes the empty token at index 2, stops on "b" at index 1 and
            // keeps two tokens.
            ListIterator iterator = split.listIterator(split.size());
            while (iterator.hasPrevious()) {
               if (((String) iterator.previous()).length() != 0) {
                  parts = kotlin.collections.CollectionsKt.take(split, iterator.nextIndex() + 1);
                  break trimmed;
               }
            }
         }

         // Reached only when the split list is empty or every token in it is empty.
         parts = kotlin.collections.CollectionsKt.emptyList();
      }

      for (String part : (String[]) parts.toArray(new String[0])) {
         // The two-letter cap is tested per token rather than breaking out, so the loop still
         // visits later tokens but appends nothing once two initials exist.
         if (initials.length() < 2 && part.length() > 0) {
            initials.append(part.charAt(0));
         }
      }

      // Uppercasing with Locale.ROOT keeps the result independent of the device language; under
      // Turkish rules, for instance, a lowercase i would otherwise become a dotted capital.
      return initials.toString().toUpperCase(Locale.ROOT);
   }

   /**
    * Keeps a most-recent-first list of up to five strings under key in Pref: the value is moved or
    * added to the front and the whole list is written back on every call. Example: stored [a, b,
    * c, d, e] plus new f becomes [f, a, b, c, d, e], which is six long, so only [f, a, b, c, d] is
    * saved and e drops out.
    */
   public static void addToRecentList(@NotNull String key, @NotNull String value) {
      // Starts empty; it ends as the filtered list with the value in front, the stored copy with
      // the value in front, or a one-item list when Pref returned nothing.
      ArrayList updatedList = new ArrayList<>();
      List existingList = Pref.INSTANCE.getCatalogSearch(key);
      Object matchedKey = null;
      ArrayList trackKeyList;
      if (existingList != null) {
         // The stored list is copied into a fresh ArrayList so the inserts below act on a list
         // built here, not on the object Pref returned.
         trackKeyList = new ArrayList<>(existingList);
      } else {
         trackKeyList = null;
      }

      if (trackKeyList != null) {
         Iterator iterator = trackKeyList.iterator();
         while (iterator.hasNext()) {
            Object item = iterator.next();
            // The lookup ignores case (the true argument) and the loop stops at the first hit, so
            // only the earliest case-insensitive match is remembered.
            if (kotlin.text.StringsKt.equals((String) item, value, true)) {
               matchedKey = item;
               break;
            }
         }

         String matchedKeyValue = (String) matchedKey;
         if (matchedKeyValue != null) {
            // Keeps the entries for which f.g does not hold against the stored spelling found
            // above, then puts the caller's spelling at index 0, so the front entry carries the
            // casing just passed in.
            ArrayList filtered = new ArrayList<>();
            Iterator filterIterator = trackKeyList.iterator();
            while (filterIterator.hasNext()) {
               Object item = filterIterator.next();
               if (!ch.qos.logback.core.net.ssl.f.g((String) item, matchedKeyValue)) {
                  filtered.add(item);
               }
            }

            updatedList = new ArrayList<>(filtered);
            updatedList.add(0, value);
         }

         // No match: the copy itself is reused with the value inserted at index 0.
         if (matchedKeyValue == null) {
            trackKeyList.add(0, value);
            updatedList = trackKeyList;
         }
      }

      // Nothing stored under the key, so the result is just [value].
      if (trackKeyList == null) {
         updatedList.add(value);
      }

      // The newest entry sits at index 0, so take(updatedList, 5) keeps the five most recent and
      // discards from the tail.
      if (updatedList.size() > 5) {
         Pref.INSTANCE.setCatalogSearch(key, kotlin.collections.CollectionsKt.take(updatedList, 5));
      } else {
         Pref.INSTANCE.setCatalogSearch(key, updatedList);
      }

   }

   /**
    * Loads R.anim.slide_down fresh on each call and rewinds it with reset(); clearAnimation()
    * cancels whatever the view is running, so repeated calls restart the slide instead of
    * stacking. With a null view the animation is still loaded but never started.
    */
   public static void animateSlideDown(@Nullable Context context, @Nullable View view) {
      Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
      slideDown.reset();
      if (view != null) {
         view.clearAnimation();
         view.startAnimation(slideDown);
      }

   }

   /**
    * Mirror of animateSlideDown using R.anim.slide_up, with the same restart and null-view
    * behavior.
    */
   public static void animateSlideUp(@Nullable Context context, @Nullable View view) {
      Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
      slideUp.reset();
      if (view != null) {
         view.clearAnimation();
         view.startAnimation(slideUp);
      }

   }

   /**
    * Blank input gives ""; a number already starting with "+91" is returned as is, and any other
    * number is handed with "+91" to c.e. The prefix test is literal, so a number starting with 91
    * but no plus sign does not count as already prefixed.
    */
   @NotNull
   public static String prependCountryCode(@NotNull String msisdn) {
      return isBlankOrNull(msisdn) ? "" : (kotlin.text.StringsKt.startsWith(msisdn, "+91", false) ? msisdn : androidx.activity.result.c.e("+91", msisdn));
   }

   /**
    * Dims to half opacity and stops click handling; it does not call setEnabled and nothing here
    * reverses it, so code that re-enables the view must set alpha back to 1 and clickable back to
    * true itself.
    */
   public static void disableView(@NotNull View view) {
      view.setAlpha(0.5F);
      view.setClickable(false);
   }

   /**
    * Keeps the tail when longer than five: "ABCDEFG" (length 7) gives substring(2, 7) = "CDEFG";
    * strings of five characters or fewer come back whole.
    */
   @NotNull
   public static String getLastFiveChars(@Nullable String value) {
      return value.length() > 5 ? value.substring(value.length() - 5, value.length()) : value;
   }

   /**
    * Builds the order id label in the preferred language. A null id gives the label followed by "
    * --". Ids over seven characters keep only the last seven: on OrderListing they follow the
    * label and a space, elsewhere they stand alone without the label. Ids of seven characters or
    * fewer are shown whole, the same way: after the label only on OrderListing (elsewhere the
    * screens put their own "#" or "Order" before it).
    */
   @NotNull
   public static String formatOrderIdLabel(@Nullable String orderId, @NotNull String screenName) {
      // Stays null unless the localized lookup below succeeds; every branch substitutes "" for a
      // null label.
      String label = null;
      if (orderId == null) {
         Context appContext = SolvApplication.appContext;
         Context context;
         if (appContext != null) {
            // The same lookup repeats across this class: copy the app configuration so the shared
            // one is never changed, set the Locale derived from Pref's preferred language, create
            // a configuration context and read the string from its resources. Reading from
            // appContext directly would resolve against the application's current configuration
            // instead of the preferred language.
            Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
            Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
            cfg.setLocale(locale);
            context = appContext.createConfigurationContext(cfg);
         } else {
            context = null;
         }

         // With no application context the resources are never read, so the label stays null here
         // and becomes "".
         if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
               label = resources.getString(R.string.order_id);
            }
         }

         return androidx.activity.result.c.e(label != null ? label : "", " --");
      }

      String result;
      // Seven is the cut-off: a ten-character id "ABC1234567" keeps substring(3, 10) = "1234567",
      // while an id of exactly seven characters falls to the else branch and is used whole.
      if (orderId.length() > 7) {
         if (ch.qos.logback.core.net.ssl.f.g(screenName, "OrderListing")) {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.order_id);
               }
            }

            result = androidx.activity.result.c.f(label != null ? label : "", " ", orderId.substring(orderId.length() - 7, orderId.length()));
         } else {
            result = orderId.substring(orderId.length() - 7, orderId.length());
         }
      } else {
         Context appContext = SolvApplication.appContext;
         Context context;
         if (appContext != null) {
            Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
            Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
            cfg.setLocale(locale);
            context = appContext.createConfigurationContext(cfg);
         } else {
            context = null;
         }

         if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
               label = resources.getString(R.string.order_id);
            }
         }

         result = ch.qos.logback.core.net.ssl.f.g(screenName, "OrderListing") ? androidx.activity.result.c.f(label != null ? label : "", " ", orderId) : orderId;
      }

      return result;
   }

   /**
    * Same shape as formatOrderIdLabel but reads R.string.order_hash and hands label and hash to
    * c.e with no separate space argument. A null hash pairs the label with "--". Hashes over seven
    * characters keep their last seven and get the label only on OrderListing; hashes of seven or
    * fewer get the label on every screen.
    */
   @NotNull
   public static String formatOrderHashLabel(@Nullable String orderHash, @NotNull String screenName) {
      String label = null;
      if (orderHash == null) {
         Context appContext = SolvApplication.appContext;
         Context context;
         if (appContext != null) {
            Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
            Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
            cfg.setLocale(locale);
            context = appContext.createConfigurationContext(cfg);
         } else {
            context = null;
         }

         if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
               label = resources.getString(R.string.order_hash);
            }
         }

         return androidx.activity.result.c.e(label != null ? label : "", "--");
      }

      String result;
      // A nine-character hash "XY1234567" keeps substring(2, 9) = "1234567"; the screen name
      // matters only on this branch.
      if (orderHash.length() > 7) {
         if (ch.qos.logback.core.net.ssl.f.g(screenName, "OrderListing")) {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.order_hash);
               }
            }

            result = androidx.activity.result.c.e(label != null ? label : "", orderHash.substring(orderHash.length() - 7, orderHash.length()));
         } else {
            result = orderHash.substring(orderHash.length() - 7, orderHash.length());
         }
      } else {
         Context appContext = SolvApplication.appContext;
         Context context;
         if (appContext != null) {
            Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
            Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
            cfg.setLocale(locale);
            context = appContext.createConfigurationContext(cfg);
         } else {
            context = null;
         }

         if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
               label = resources.getString(R.string.order_hash);
            }
         }

         // Short hashes always carry the label, unlike short order ids, which carry it only on
         // OrderListing.
         result = androidx.activity.result.c.e(label != null ? label : "", orderHash);
      }

      return result;
   }

   @NotNull
   public static String getCurrentDisplayDate() {
      // Uses the default Calendar, so this is the device's local date, formatted with the shared
      // displayDateFormat into a day-month-year string with no zero padding on the day.
      Date currentDate = Calendar.getInstance().getTime();
      return displayDateFormat.format(currentDate);
   }

   /**
    * Tries two input shapes in turn. A value ending in a literal Z after milliseconds is written
    * in English as day with ordinal suffix, short month and year, so day 21 prints as 21st before
    * the month; a value carrying a numeric offset such as +0530 is retried with the root locale
    * and the full month name. Null or empty input gives "NA", and input that neither pattern
    * accepts gives "".
    */
   @NotNull
   public static String formatTimestamp(@Nullable String timestamp) {
      if (timestamp == null || timestamp.length() == 0) {
         return "NA";
      }

      String result = "NA";
      try {
         Locale locale = Locale.ENGLISH;
         // Because Z is quoted it is matched as a character, not read as a zone, so the fields are
         // taken in the device's default time zone; the output formatter uses that same zone, so
         // the printed day is the one written in the input.
         SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
         Date date = inputFormat.parse(timestamp);
         if (date != null) {
            String ordinalSuffix = INSTANCE.getOrdinalSuffix(date);
            // The suffix is spliced into the pattern inside single quotes so its letters print
            // literally; unquoted, the s of "st" would be read as the seconds field.
            SimpleDateFormat outputFormat = new SimpleDateFormat("d'" + ordinalSuffix + "' MMM, yyyy", locale);
            return outputFormat.format(date);
         }
      } catch (Exception e) {
         // retry with a numeric zone offset
         try {
            Locale locale = Locale.ROOT;
            SimpleDateFormat offsetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
            Date date = offsetFormat.parse(timestamp);
            if (date != null) {
               String ordinalSuffix = INSTANCE.getOrdinalSuffix(date);
               // This path spells the month in full (MMMM) with Locale.ROOT, so its text differs
               // in month style from the first path.
               SimpleDateFormat outputFormat = new SimpleDateFormat("d'" + ordinalSuffix + "' MMMM, yyyy", locale);
               return outputFormat.format(date);
            }
         } catch (Exception ignored) {
         }

         // Reached when both parses throw or the retry parse returns null; callers get "" here,
         // not "NA".
         result = "";
      }

      return result;
   }

   /**
    * Days 11, 12 and 13 get "th"; otherwise the last digit decides: 1, 21 and 31 give "st", 2 and
    * 22 give "nd", 3 and 23 give "rd", and every other day gives "th". The day is read from a
    * default-zone Calendar, the same zone the calling formatters print in.
    */
   public static String getOrdinalSuffix(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
      if (!(11 <= dayOfMonth && dayOfMonth < 14)) {
         // The day is read a second time; it equals dayOfMonth because the calendar has not
         // changed in between.
         switch (calendar.get(Calendar.DAY_OF_MONTH) % 10) {
            case 1:
               return "st";
            case 2:
               return "nd";
            case 3:
               return "rd";
            default:
               return "th";
         }
      } else {
         return "th";
      }
   }

   @NotNull
   public static String formatDateDashed(@NotNull String date) {
      Locale locale = Locale.ROOT;
      // Quoted Z again: the input must end with a literal Z after three millisecond digits, and
      // the fields are read in the default zone.
      DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);

      try {
         Date parsedDate = inputFormat.parse(date);
         if (parsedDate != null) {
            // Output is zero-padded, so day 5 of month 3 prints as 05-03 followed by the
            // four-digit year.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
            return outputFormat.format(parsedDate);
         }
      } catch (Exception e) {
      }

      // Any failure, including an input without the millisecond part, returns "" rather than "NA".
      return "";
   }

   /**
    * Reads only a leading yyyy-MM-dd; DateFormat.parse(String) stops where the pattern ends and
    * ignores the rest, so a full timestamp also parses and its time part is dropped. Output
    * matches the first path of formatTimestamp, so day 2 prints as 2nd followed by the short
    * English month and the year. Null, empty or unparsable input gives "NA".
    */
   @NotNull
   public static String formatIsoDate(@Nullable String isoDate) {
      if (isoDate == null || isoDate.length() == 0) {
         return "NA";
      } else {
         try {
            Locale locale = Locale.ENGLISH;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
            Date date = inputFormat.parse(isoDate);
            if (date != null) {
               String ordinalSuffix = INSTANCE.getOrdinalSuffix(date);
               SimpleDateFormat outputFormat = new SimpleDateFormat("d'" + ordinalSuffix + "' MMM, yyyy", locale);
               return outputFormat.format(date);
            }
         } catch (Exception e) {
         }

         return "NA";
      }
   }

   /**
    * Turns an ISO-style timestamp into relative text through DateUtils, measured against the
    * current clock. Only the first nineteen characters, group 1 of isoTimestampRegex, are parsed;
    * a trailing Z switches parsing to GMT, while any other suffix, an explicit offset included, is
    * ignored and the fields are read in the device zone. Null, empty, non-matching or unparsable
    * input gives "--".
    */
   @NotNull
   public static String getRelativeTime(@Nullable String isoTimestamp) {
      if (isoTimestamp != null && isoTimestamp.length() != 0) {
         DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
         // The Z test reads the untrimmed input, because the group that is parsed never contains
         // the zone part.
         if (kotlin.text.StringsKt.endsWith(isoTimestamp, "Z", false)) {
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
         }

         try {
            // Captured before parsing so both ends of the span come from one moment.
            long now = System.currentTimeMillis();
            kotlin.text.MatchResult match = isoTimestampRegex.find(isoTimestamp, 0);
            if (match != null) {
               kotlin.text.MatchGroupCollection groups = match.getGroups();
               if (groups != null) {
                  kotlin.text.MatchGroup dateTimeGroup = groups.get(1);
                  if (dateTimeGroup != null) {
                     String dateTime = dateTimeGroup.getValue();
                     if (dateTime != null) {
                        Date parsedDate = format.parse(dateTime);
                        if (parsedDate != null) {
                           // MINUTE_IN_MILLIS is the minimum resolution, so spans under a minute
                           // are reported in minutes rather than seconds.
                           return DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
                        }
                     }
                  }
               }
            }
         } catch (Exception e) {
         }
      }

      return "--";
   }

   /**
    * Builds the step list and active step index for an order's tracking timeline. Four base steps
    * (placed, invoice uploaded, in transit, delivered) take their times from findPhaseTime; with
    * returned false the internal status then inserts, replaces or removes steps and picks the
    * highlighted index, while with returned true a return flow is appended after the base steps
    * and the last step is the active one.
    */
   @NotNull
   public static TrackingStatus buildTrackingStatus(@Nullable OrderData orderData, @Nullable List<OrderHistoryDetails> orderDetails, boolean returned) {
      ArrayList allStatuses = new ArrayList<>();
      // Each time is the last history entry matching the phase and state, formatted with the
      // twelve-hour pattern; a step with no matching entry is still added, with whatever
      // DateUtils2 returns for a null time.
      String purchaseTime = findPhaseTime(orderDetails, "PURCHASE", "CONFIRMED", "dd MMM yyyy hh:mm a");
      String invoiceTime = findPhaseTime(orderDetails, "INVOICE", "SUBMITTED", "dd MMM yyyy hh:mm a");
      String deliveredTime = findPhaseTime(orderDetails, "DELIVERY", "DELIVERED", "dd MMM yyyy hh:mm a");
      allStatuses.add(new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.order_placed), purchaseTime));
      allStatuses.add(new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.invoice_uploaded), invoiceTime));
      allStatuses.add(new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.in_transit), findPhaseTime(orderDetails, "DELIVERY", "INTRANSIT", "dd MMM yyyy hh:mm a")));
      allStatuses.add(new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.delivered), deliveredTime));

      String displayStatus;
      if (orderData != null) {
         displayStatus = orderData.getOmsStatusDescription();
      } else {
         displayStatus = null;
      }

      // An empty description is treated as absent so the fallback below applies.
      if (displayStatus == null || displayStatus.length() == 0) {
         displayStatus = null;
      }

      if (displayStatus == null) {
         // The fallback title is whatever getStatus reports on the OrderStatus that
         // buildOrderStatus builds for the same order.
         displayStatus = buildOrderStatus(orderData).getStatus();
      }

      String newStatus;
      if (orderData != null) {
         newStatus = orderData.getOrderInternalStatus();
      } else {
         newStatus = null;
      }

      OrderHistoryDetails lastDetails;
      String lastTime;
      // getLastIndex of an empty list is -1 and getOrNull returns null for it, so an empty history
      // yields a null time without an exception.
      if (orderDetails != null && (lastDetails = kotlin.collections.CollectionsKt.getOrNull(orderDetails, kotlin.collections.CollectionsKt.getLastIndex(orderDetails))) != null) {
         lastTime = lastDetails.getTime();
      } else {
         lastTime = null;
      }

      // statusTime comes from the last history entry overall and is attached to whichever step the
      // display status occupies; its pattern has no am/pm field, unlike the phase times.
      String statusTime = DateUtils2.formatDateTime(lastTime, "dd MMM yyyy hh:mm", null, null, false, 60);
      if (!returned) {
         // For both return statuses a Returned step with an empty time is appended at index 4,
         // after Delivered; the cases below reshape the list around it.
         if (ch.qos.logback.core.net.ssl.f.g(newStatus, "ReturnInitiated") || ch.qos.logback.core.net.ssl.f.g(newStatus, "OrderReturnCompleted")) {
            allStatuses.add(new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.returned), ""));
         }

         // The default points at Delivered (index 3), which the DELIVERED and Delivered cases
         // leave in place.
         int activeStatusIndex = 3;
         if (newStatus != null) {
            switch (newStatus) {
               case "Accepted":
               case "Submitted":
               case "Created":
               case "Modified":
               case "Negotiate":
                  if (displayStatus != null) {
                     // Pre-invoice statuses: the display status is inserted at 0 ahead of the four
                     // base steps, giving five steps with the first active.
                     allStatuses.add(0, new kotlin.Pair<>(displayStatus, statusTime));
                  }

                  activeStatusIndex = 0;
                  break;
               case "ShipmentDetailsPending":
               case "Cancelled":
               case "OrderCancelCompleted":
               case "PayAdvance":
               case "CancelInitiated":
               case "UploadInvoice":
               case "PayAdvancePending":
               case "AdvancePayFailed":
               case "Unknown":
               case "AwaitingInvoice":
                  if (displayStatus != null) {
                     // Inserted at 1, between Order placed and Invoice uploaded, and marked
                     // active.
                     allStatuses.add(1, new kotlin.Pair(displayStatus, statusTime));
                  }

                  activeStatusIndex = 1;
                  break;
               case "DELIVERED":
               case "Delivered":
                  break;
               case "InTransit":
                  // Index 2 is the base In transit step; nothing is inserted.
                  activeStatusIndex = 2;
                  break;
               case "OrderReturnCompleted":
                  // kotlin.Pair equality compares both components, so this removal finds the
                  // Delivered step only because the pair is rebuilt with the same localized title
                  // and deliveredTime. From [placed, invoice, transit, delivered, returned]
                  // removal gives [placed, invoice, transit, returned]; inserting Return initiated
                  // at 3 and overwriting index 4 yields [placed, invoice, transit, return
                  // initiated, display] with index 4 active.
                  allStatuses.remove(new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.delivered), deliveredTime));
                  if (displayStatus != null) {
                     String returnInitiatedTime = INSTANCE.findPhaseTime(orderDetails, "RETURN", "INITIATED", "dd MMM yyyy hh:mm a");
                     allStatuses.add(3, new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.return_initiated), returnInitiatedTime));
                     allStatuses.set(4, new kotlin.Pair<>(displayStatus, statusTime));
                  }

                  activeStatusIndex = 4;
                  break;
               case "ReturnInitiated":
                  // Same removal, then the display status goes in at 3: [placed, invoice, transit,
                  // display, returned]. The index keeps its default 3, which now points at the
                  // display step.
                  allStatuses.remove(new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.delivered), deliveredTime));
                  if (displayStatus != null) {
                     allStatuses.add(3, new kotlin.Pair(displayStatus, statusTime));
                  }
                  break;
               case "InfoReceived":
               case "PickupRequested":
               case "InvoicePayFailed":
               case "PickedUp":
               case "PayInvoicePayment":
               case "PickUpFailed":
               case "OutForDelivery":
               case "AwaitingInvoiceAcceptance":
               case "AcceptInvoice":
               case "InvoicePaymentPending":
               case "RequestPickup":
               case "PickupInfoReceived": {
                  // replace the in-transit step with the current status
                  Iterator iterator = allStatuses.iterator();
                  // The counter starts at 0 and advances once for each step whose title fails the
                  // f.g test against the localized in-transit label, so when the scan stops it
                  // holds that step's position; running off the end sets it to -1.
                  activeStatusIndex = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        activeStatusIndex = -1;
                        break;
                     }

                     Object title = ((kotlin.Pair) iterator.next()).getFirst();
                     // The localized label is rebuilt on every pass through the same
                     // configuration-context lookup and falls back to "" when no context is
                     // available.
                     Context appContext = SolvApplication.appContext;
                     Context context;
                     if (appContext != null) {
                        Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
                        Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
                        cfg.setLocale(locale);
                        context = appContext.createConfigurationContext(cfg);
                     } else {
                        context = null;
                     }

                     Resources resources;
                     String inTransitLabel;
                     if (context != null && (resources = context.getResources()) != null) {
                        inTransitLabel = resources.getString(R.string.in_transit);
                     } else {
                        inTransitLabel = null;
                     }

                     if (inTransitLabel == null) {
                        inTransitLabel = "";
                     }

                     if (ch.qos.logback.core.net.ssl.f.g(title, inTransitLabel)) {
                        break;
                     }

                     activeStatusIndex++;
                  }

                  if (displayStatus != null) {
                     allStatuses.set(activeStatusIndex, new kotlin.Pair<>(displayStatus, statusTime));
                  }
                  break;
               }
               default:
                  // A status not listed here, and a null status below, highlights the first step.
                  activeStatusIndex = 0;
                  break;
            }
         } else {
            activeStatusIndex = 0;
         }

         return new TrackingStatus(allStatuses, activeStatusIndex);
      }

      // Return flow: Return initiated is inserted at 4, right after Delivered, timed from the
      // RVP_REQUEST_SUBMITTED history entry. A status not matched below leaves five steps with
      // index 4 active.
      allStatuses.add(4, new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.return_initiated), findPhaseTime(orderDetails, "RETURN", "RVP_REQUEST_SUBMITTED", "dd MMM yyyy hh:mm a")));
      if (newStatus != null) {
         switch (newStatus) {
            case "ReturnInsufficientEvidences":
               allStatuses.add(5, new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.evidence_requested), findPhaseTime(orderDetails, "RETURN", "RVP_INSUFFICIENT_EVIDENCES", "dd MMM yyyy hh:mm a")));
               break;
            case "ReturnRejected":
               // A non-null display status replaces the generic rejected title; the time comes
               // from the RVP_REQUEST_REJECTED entry.
               allStatuses.add(5, new kotlin.Pair(displayStatus == null ? UiResourcesKt.getLocalizedString(R.string.return_rejected) : displayStatus, findPhaseTime(orderDetails, "RETURN", "RVP_REQUEST_REJECTED", "dd MMM yyyy hh:mm a")));
               break;
            case "ReturnPickupScheduled":
            case "OrderReturnCompleted":
            case "ReturnOutForDelivery":
            case "ReturnIntransit":
               // These four statuses each add Pickup scheduled at 5, and later stages stack more
               // steps: ReturnPickupScheduled ends at 5, ReturnIntransit at 6,
               // ReturnOutForDelivery at 7 and OrderReturnCompleted at 8, so a completed return
               // shows nine steps with index 8 active.
               allStatuses.add(5, new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.return_pickUp_scheduled), findPhaseTime(orderDetails, "RETURN", "RETURN_PICKUP_SCHEDULED", "dd MMM yyyy hh:mm a")));
               // The inserts run in index order 5, 6, 7, 8, so each add lands at the current end
               // of the list; reordering them would throw IndexOutOfBoundsException for an index
               // past the size.
               if (newStatus.equals("OrderReturnCompleted") || newStatus.equals("ReturnOutForDelivery") || newStatus.equals("ReturnIntransit")) {
                  allStatuses.add(6, new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.return_in_transit), findPhaseTime(orderDetails, "RETURN", "RETURN_INTRANSIT", "dd MMM yyyy hh:mm a")));
               }

               if (ch.qos.logback.core.net.ssl.f.g(newStatus, "ReturnOutForDelivery") || ch.qos.logback.core.net.ssl.f.g(newStatus, "OrderReturnCompleted")) {
                  allStatuses.add(7, new kotlin.Pair(UiResourcesKt.getLocalizedString(R.string.return_out_for_delivery), findPhaseTime(orderDetails, "RETURN", "RETURN_OUT_FOR_DELIVERY", "dd MMM yyyy hh:mm a")));
               }

               if (ch.qos.logback.core.net.ssl.f.g(newStatus, "OrderReturnCompleted")) {
                  allStatuses.add(8, new kotlin.Pair(displayStatus == null ? UiResourcesKt.getLocalizedString(R.string.return_completed) : displayStatus, findPhaseTime(orderDetails, "RETURN", "RETURN_COMPLETED", "dd MMM yyyy hh:mm a")));
               }
               break;
            default:
               break;
         }
      }

      return new TrackingStatus(allStatuses, allStatuses.size() - 1);
   }

   /**
    * Supplies the twelve-hour pattern "dd MMM yyyy hh:mm a" and passes everything else to
    * findPhaseTime through the given instance.
    */
   public static String findPhaseTimeDefault(OrderUtils utils, List list, String phaseType, String state) {
      return utils.findPhaseTime(list, phaseType, state, "dd MMM yyyy hh:mm a");
   }

   /**
    * Collects history entries for which f.g holds for the phase against phaseType and for the
    * state against state, keeps the last one in list order, and formats its time with the given
    * pattern through DateUtils2.formatDateTime. A null list, or no matching entry, passes a null
    * time to the formatter rather than returning early. If the history is in time order, the last
    * match is also the most recent one.
    */
   @NotNull
   public static String findPhaseTime(@Nullable List<OrderHistoryDetails> orderDetails, @NotNull String phaseType, @NotNull String state, @NotNull String dateFormat) {
      ArrayList matching;
      if (orderDetails != null) {
         matching = new ArrayList<>();
         Iterator<OrderHistoryDetails> iterator = orderDetails.iterator();
         while (iterator.hasNext()) {
            OrderHistoryDetails details = iterator.next();
            if (ch.qos.logback.core.net.ssl.f.g(details.getPhase(), phaseType) && ch.qos.logback.core.net.ssl.f.g(details.getState(), state)) {
               matching.add(details);
            }
         }
      } else {
         matching = null;
      }

      OrderHistoryDetails lastMatch;
      if (matching != null) {
         // An empty match list gives lastIndex -1, so getOrNull returns null instead of throwing.
         lastMatch = (OrderHistoryDetails) kotlin.collections.CollectionsKt.getOrNull(matching, kotlin.collections.CollectionsKt.getLastIndex(matching));
      } else {
         lastMatch = null;
      }

      return DateUtils2.formatDateTime(lastMatch != null ? lastMatch.getTime() : null, dateFormat, null, null, false, 60);
   }

   /**
    * Derives a generic status from the order: text from getOrderInternalStatusDescription, a color
    * from the internal status group and an action type from the internal status. Statuses in the
    * first switch get "button" and all others "label"; group Intermediate maps to orange100,
    * Success to green100, Failure to red100 and anything else, a missing group included, to
    * blue100. A null order gives null text, "label" and blue100.
    */
   @NotNull
   public static OrderStatus buildOrderStatus(@Nullable OrderData orderData) {
      String statusGroup = "";
      String internalStatus;
      // Both strings default to "" because a switch on a null String throws NullPointerException;
      // "" simply reaches the default branches.
      if (orderData == null || (internalStatus = orderData.getOrderInternalStatus()) == null) {
         internalStatus = "";
      }

      if (orderData != null) {
         String internalStatusGroup = orderData.getInternalStatusGroup();
         if (internalStatusGroup != null) {
            statusGroup = internalStatusGroup;
         }
      }

      boolean isActionable;
      switch (internalStatus) {
         case "PayAdvance":
         case "InvoicePayFailed":
         case "ReUploadInvoice":
         case "PayInvoicePayment":
         case "UploadInvoice":
         case "PayAdvancePending":
         case "FTL_SELLER_CONFIRMED":
         case "AcceptInvoice":
         case "InvoicePaymentPending":
         case "AdvancePayFailed":
         case "Delivered":
         case "FTL_SELLER_PENDING":
         case "FTL_BUYER_ACCEPTANCE_PENDING":
         case "RequestPickup":
            isActionable = true;
            break;
         default:
            isActionable = false;
            break;
      }

      // The action type is one of the plain strings "button" and "label", the same spellings
      // mapOrderStatus uses.
      String actionType = isActionable ? "button" : "label";
      String description = orderData != null ? orderData.getOrderInternalStatusDescription() : null;
      int colorRes = R.color.blue100;
      // Group names are matched case-sensitively, so a group spelled "success" falls through to
      // blue100.
      switch (statusGroup) {
         case "Intermediate":
            colorRes = R.color.orange100;
            break;
         case "Success":
            colorRes = R.color.green100;
            break;
         case "Failure":
            colorRes = R.color.red100;
            break;
         default:
            break;
      }

      Integer color = colorRes;
      return new OrderStatus(description, color, actionType);
   }

   /**
    * GMT is set explicitly so the literal Z suffix agrees with the zone of the printed fields; the
    * output shape yyyy-MM-ddTHH:mm:ss.SSS followed by Z is the one the first path of
    * formatTimestamp and formatDateDashed read.
    */
   @NotNull
   public static String getCurrentUtcTimestamp() {
      DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
      sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
      return sdf.format(new Date());
   }

   /**
    * Delegates unchanged to getStatusColor.
    */
   public static int getStatus_color(@NotNull String status) {
      return getStatusColor(status);
   }

   /**
    * Maps severity words, two spellings per color, to color resources: success and Success to
    * alert_green100, Warning and warn to orange_FFE4CF, Intermediate and alert to yellow90,
    * Failure and critical to red_DD2216. Matching is case-sensitive, so "SUCCESS" or "failure"
    * fall to grey_200, as does any unknown word.
    */
   public static int getStatusColor(@NotNull String status) {
      switch (status) {
         case "success":
         case "Success":
            return R.color.alert_green100;
         case "Warning":
         case "warn":
            return R.color.orange_FFE4CF;
         case "Intermediate":
         case "alert":
            return R.color.yellow90;
         case "Failure":
         case "critical":
            return R.color.red_DD2216;
         default:
            return R.color.grey_200;
      }
   }

   /**
    * Turns a raw order status code into display text, a color resource and an action type. Most
    * codes resolve a localized string through a configuration context and pair it with "label",
    * "button" or null; a null status returns null text with green and "label", an unlisted code
    * returns itself as the text with green and "label", and the two disbursal codes break out of
    * the switch to a shared tail.
    */
   @NotNull
   public static OrderStatus mapOrderStatus(@Nullable String status) {
      // Green is the default and is reused by every case that does not set its own color.
      Integer defaultColor = R.color.green;
      if (status == null) {
         return new OrderStatus(status, defaultColor, "label");
      }

      // Shared by all cases; each case assigns it at most once, and a null label becomes "" in the
      // returned status.
      String label = null;
      switch (status) {
         case "Accepted": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.po_accepted);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         // Same text as RequestPickup further down, but with "label" instead of "button".
         case "ShipmentDetailsPending": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.submit_shipment_details);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "Submitted": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.po_submitted);
               }
            }

            Integer color = R.color.blue100;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "Cancelled": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.po_cancelled);
               }
            }

            Integer color = R.color.red;
            // Cancellation results carry a null action type, unlike the "label" most informational
            // states use.
            return new OrderStatus(label == null ? "" : label, color, null);
         }
         case "DISBURSED": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.disbursed);
               }
            }

            // DISBURSED shows its localized text in the default green, while the pending disbursal
            // codes go to the orange tail.
            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "InfoReceived": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  // InfoReceived is shown with the request_for_pickup text in the default green.
                  label = resources.getString(R.string.request_for_pickup);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "OrderCancelCompleted": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.order_cancel_completed);
               }
            }

            Integer color = R.color.red;
            return new OrderStatus(label == null ? "" : label, color, null);
         }
         case "Created": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.po_created);
               }
            }

            Integer color = R.color.blue100;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         // Does not return here; the break leads to the tail after the switch, which builds the
         // orange disbursedPending status.
         case "DISBURSAL_PENDING":
            break;
         case "ReadyForPickup": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.pickup_ready);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "PickupRequested": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.pickup_requested);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "PayAdvance": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.pay_advance);
               }
            }

            // Payment prompts such as PayAdvance carry "button", matching their place in
            // buildOrderStatus's actionable list.
            return new OrderStatus(label != null ? label : "", defaultColor, "button");
         }
         case "InvoicePayFailed": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.failed_invoice_payment);
               }
            }

            Integer color = R.color.red;
            return new OrderStatus(label != null ? label : "", color, "button");
         }
         case "CancelInitiated": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  // CancelInitiated reuses the order_cancelled text in red with a null action, the
                  // same shape as the Cancelled result.
                  label = resources.getString(R.string.order_cancelled);
               }
            }

            Integer color = R.color.red;
            return new OrderStatus(label == null ? "" : label, color, null);
         }
         case "ReUploadInvoice": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.generate_invoice_again);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "button");
         }
         case " OrderCompleted": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.order_completed);
               }
            }

            return new OrderStatus(label == null ? "" : label, defaultColor, null);
         }
         case "PickedUp": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.picked_up);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "PayInvoicePayment": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.make_payment);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "button");
         }
         case "Modified": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.po_modified);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "UploadInvoice": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.upload_invoice_status);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "button");
         }
         case "DeliveryConfirmed": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.delivery_confirmed);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "": {
            // An empty code gets the fixed text "Unknown" in red rather than a localized string.
            Integer color = R.color.red;
            return new OrderStatus("Unknown", color, "label");
         }
         case "OrderReturnCompleted": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.returned);
               }
            }

            return new OrderStatus(label == null ? "" : label, defaultColor, null);
         }
         case "Rescheduled": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.delivery_rescheduled);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "PickUpFailed": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.picked_up_failed);
               }
            }

            // PickUpFailed uses red100, while the other failure codes in this switch use red or
            // errorColor.
            Integer color = R.color.red100;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "REJECTED": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.rejected);
               }
            }

            Integer color = R.color.errorColor;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "InTransit": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.in_transit);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "OutForDelivery": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.out_delivery);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "PayAdvancePending": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.pending_advance_payment);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "DeliveryAccepted": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.delivery_accepted);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "ReturnInitiated": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.returninitiated);
               }
            }

            return new OrderStatus(label == null ? "" : label, defaultColor, null);
         }
         case "Delivery Id":
            // Fixed English text here and in the Initiated case; these two do not follow the
            // preferred language.
            return new OrderStatus("Delivered", defaultColor, "label");
         case "AwaitingInvoiceAcceptance": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.awaiting_accept_invoice);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "AcceptInvoice": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.accept_invoice);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "button");
         }
         case "QuotationUpdated": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.quotes_updated);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         case "InvoicePaymentPending": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.pending_invoice_payment);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "AdvancePayFailed": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.failed_advance_payment);
               }
            }

            Integer color = R.color.red;
            return new OrderStatus(label != null ? label : "", color, "button");
         }
         case "Unknown": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  // The literal code Unknown shows the po_confirmed text with a null action,
                  // unlike the empty code, which shows "Unknown" in red.
                  label = resources.getString(R.string.po_confirmed);
               }
            }

            return new OrderStatus(label == null ? "" : label, defaultColor, null);
         }
         case "AwaitingInvoice": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.awaiting_invoice);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "label");
         }
         case "Initiated":
            return new OrderStatus("Initiated", defaultColor, "label");
         case "Delivered": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.delivered);
               }
            }

            // Delivered carries "button", while DeliveryConfirmed and DeliveryAccepted carry
            // "label"; Delivered also sits in buildOrderStatus's actionable list.
            return new OrderStatus(label != null ? label : "", defaultColor, "button");
         }
         case "OrderPickedUp": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.order_picked_up);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         // Shares the DISBURSAL_PENDING path: break, then the tail after the switch.
         case "REQUEST_FOR_DRAWDOWN":
            break;
         case "RequestPickup": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  // Same submit_shipment_details text as ShipmentDetailsPending, but as an orange
                  // "button".
                  label = resources.getString(R.string.submit_shipment_details);
               }
            }

            Integer color = R.color.orange;
            return new OrderStatus(label != null ? label : "", color, "button");
         }
         case "PickupInfoReceived": {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
               Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
               Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
               cfg.setLocale(locale);
               context = appContext.createConfigurationContext(cfg);
            } else {
               context = null;
            }

            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  label = resources.getString(R.string.pickup_info_received);
               }
            }

            return new OrderStatus(label != null ? label : "", defaultColor, "label");
         }
         default:
            // Any code not listed is returned as its own text, untranslated, in green with
            // "label".
            return new OrderStatus(status, defaultColor, "label");
      }

      // disbursal pending and drawdown requests share the pending label
      Context appContext = SolvApplication.appContext;
      Context context;
      if (appContext != null) {
         Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
         Configuration cfg = new Configuration(appContext.getResources().getConfiguration());
         cfg.setLocale(locale);
         context = appContext.createConfigurationContext(cfg);
      } else {
         context = null;
      }

      if (context != null) {
         Resources resources = context.getResources();
         if (resources != null) {
            label = resources.getString(R.string.disbursedPending);
         }
      }

      Integer color = R.color.orange;
      // If the resource cannot be read the text is "" but the orange color and "label" still
      // apply.
      return new OrderStatus(label != null ? label : "", color, "label");
   }

   /**
    * Looks up the input method service by its string name, the value of
    * Context.INPUT_METHOD_SERVICE, and asks it to hide the keyboard for the window holding view;
    * flags 0 sets no special hide condition.
    */
   public static void hideKeyboard(@NotNull Context context, @NotNull View view) {
      ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   /**
    * Does nothing when the fragment has no view yet or any longer, or is not attached to an
    * activity; otherwise it hides the keyboard using the activity as the Context and the
    * fragment's root view for the window token.
    */
   public static void hideKeyboardFor(@NotNull Fragment fragment) {
      View view = fragment.getView();
      if (view != null) {
         FragmentActivity activity = fragment.getActivity();
         if (activity != null) {
            INSTANCE.hideKeyboard(activity, view);
         }
      }
   }

   /**
    * True only for the five listed codes; matching is case-sensitive, so "returninitiated" gives
    * false, and null gives false.
    */
   public static boolean isExceptionStatus(@Nullable String status) {
      if (status != null) {
         switch (status) {
            case "OrderReturnCompleted":
            case "Rescheduled":
            case "PickUpFailed":
            case "ReturnInitiated":
            case "AdvancePayFailed":
               return true;
            default:
               return false;
         }
      }

      return false;
   }
}
