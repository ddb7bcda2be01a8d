package com.obvevel.commerce.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.home.adapters.HomeAdapter;
import com.obvevel.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The steps all parts' tests share: log in, call the stand-in server, wait for a screen, read it. */
public final class Screen {
    private Screen() {
    }

    /** The dashboards logged in; the next test stops the ones a test left open. */
    private static final List<ActivityController<?>> dashboards = new ArrayList<>();

    public interface Check {
        boolean done() throws Exception;
    }

    /**
     * Logs the number in as its user does, from the launcher: the splash loads the app config,
     * the phone and OTP screens sign in (a new number picks English and accepts the terms on the
     * way), and the dashboard they open stores what the user details and the org's customer
     * record say: org, role, onboarding status. Returns that dashboard, running.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<DashboardActivity> logIn(String mobile) throws Exception {
        StubServer server = Backend.server();
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        boolean phoneSent = false;
        boolean otpSent = false;
        boolean languageChosen = false;
        boolean termsAccepted = false;
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            if (next != null && next.getComponent() != null) {
                if (screen != null) {
                    screen.pause().stop().destroy();
                }
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup();
                if (screen.get() instanceof DashboardActivity) {
                    dashboards.add(screen);
                    break;
                }
            } else if (screen != null) {
                Activity shown = screen.get();
                View accept = find(shown, "btnAccept");
                RecyclerView languages = find(shown, "rvLanguages");
                TextInputLayout phone = find(shown, "phoneNumber");
                if (!termsAccepted && accept != null && accept.isShown()) {
                    tap(find(shown, "checkBoxTerms"));
                    tap(find(shown, "checkBoxLogisticsAndPayments"));
                    tap(accept);
                    termsAccepted = true;
                } else if (!languageChosen && languages != null && languages.isShown() && languages.getChildCount() > 0) {
                    for (int i = 0; i < languages.getChildCount(); i++) {
                        if (texts(languages.getChildAt(i)).contains("English")) {
                            tap(languages.getChildAt(i));
                        }
                    }
                    tap(find(shown, "btnContinue"));
                    languageChosen = true;
                } else if (!phoneSent && phone != null && phone.isShown()) {
                    type(phone.getEditText(), mobile.substring(mobile.length() - 10));
                    tap(find(shown, "btnRequestOtp"));
                    phoneSent = true;
                } else if (!otpSent && find(shown, "editOtp1") != null && find(shown, "editOtp1").isShown()
                        && server.otps.containsKey(mobile)) {
                    String otp = server.otps.get(mobile);
                    String[] boxes = {"editOtp1", "editOtp2", "editOtp3", "editOtp4"};
                    for (int i = 0; i < boxes.length; i++) {
                        type(find(shown, boxes[i]), otp.substring(i, i + 1));
                    }
                    tap(find(shown, "btnVerifyNumber"));
                    otpSent = true;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the login did not reach the dashboard; on " + screen.get());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        waitUntil(() -> !Pref.getOrgId().isEmpty() && !Pref.getString("customer", "").isEmpty());
        return (ActivityController<DashboardActivity>) screen;
    }

    /**
     * Stops the banner timers of the dashboards that earlier tests left open: in the one process
     * that all the tests share, such a timer goes on scrolling and fetching banners during later
     * tests. A later test can't destroy such a dashboard, as its receivers went with its test.
     */
    static void stopDashboards() {
        for (ActivityController<?> dashboard : dashboards) {
            RecyclerView home = dashboard.get().findViewById(R.id.recyclerViewHome);
            if (home != null && home.getAdapter() instanceof HomeAdapter
                    && ((HomeAdapter) home.getAdapter()).getAutoScrollTimer() != null) {
                ((HomeAdapter) home.getAdapter()).getAutoScrollTimer().cancel();
            }
        }
        dashboards.clear();
    }

    /** Logs the number in as {@link #logIn} does and closes the dashboard, for a test that goes on elsewhere. */
    public static StubServer loggedIn(String mobile) throws Exception {
        logIn(mobile).pause().stop().destroy();
        return Backend.server();
    }

    /** The view with that id in the dialog showing, else in the activity. */
    public static <T extends View> T find(Activity activity, String idName) {
        int id = ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            T view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return activity.findViewById(id);
    }

    /**
     * Signs the number in through the server's OTP calls (OTP sent, then verified) and keeps its
     * tokens as the OTP screen does; nothing else of the app's session is stored.
     */
    public static void signIn(StubServer server, String mobile) throws Exception {
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
        Pref.putString("KEY_REFRESH_TOKEN", tokens.get("refreshToken").getAsString());
    }

    /** Calls the server directly; calls made for the signed-in user carry its token. */
    public static JsonObject call(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .method(method, body.isEmpty() && "GET".equals(method)
                        ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        String token = Pref.getAccessToken();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        String answer = HttpClient.newHttpClient().send(builder.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    /** Runs the main looper until the check holds; after 60 s (a loaded machine is slow) fails, naming the server's last calls. */
    public static void waitUntil(Check done) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!done.done()) {
            if (System.currentTimeMillis() > end) {
                List<String> calls = Backend.server().calls();
                throw new AssertionError("timed out waiting for the screen; last calls: "
                        + calls.subList(Math.max(0, calls.size() - 8), calls.size()));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Turns the phone: the screen is made again, its fragments with it; returns the new one once resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        activity.recreate();
        Activity[] turned = new Activity[1];
        waitUntil(() -> {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                turned[0] = a.getClass() == activity.getClass() && a != activity ? a : turned[0];
            }
            return turned[0] != null;
        });
        return (T) turned[0];
    }

    /**
     * Taps the view as a finger does (the start command's tap): it goes to the nearest clickable
     * view that holds it, or to the list it is a row of; a view not shown, without size, off the
     * screen or disabled refuses the tap.
     */
    public static void tap(View view) throws Exception {
        tap(shown(view), String.valueOf(view));
    }

    public static void tap(View view, String what) {
        View target = reachable(view, what);
        while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AbsListView)) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() && target.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) target.getParent();
            int at = list.getPositionForView(target);
            list.performItemClick(target, at, list.getItemIdAtPosition(at));
        } else {
            reachable(target.isClickable() ? target : view, what).performClick();
        }
    }

    /**
     * Types into the field (the view, or the first field it holds) as a finger and the keyboard
     * do: the field must be reachable, and takes the focus.
     */
    public static void type(View view, String text) throws Exception {
        EditText edit = (EditText) shown(field(view));
        edit.requestFocus();
        edit.setText(text);
    }

    private static View field(View view) {
        for (int i = 0; !(view instanceof EditText) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = field(((ViewGroup) view).getChildAt(i));
            if (found instanceof EditText) {
                return found;
            }
        }
        return view;
    }

    /** Waits, as a user does, up to 60 s for the view to be reachable; then says why it isn't. */
    private static View shown(View view) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            try {
                return reachable(view, String.valueOf(view));
            } catch (IllegalStateException e) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }
        return reachable(view, String.valueOf(view));
    }

    /** Taps the open popup menu's row of the item, as a finger does (the start command's menu: step). */
    public static void tapMenu(android.view.MenuItem item) throws Exception {
        String title = String.valueOf(item.getTitle());
        waitUntil(() -> Seller.popup() != null && Seller.text(Seller.popup(), title) != null);
        tap(Seller.text(Seller.popup(), title));
    }

    /** Opens the screen's drawer with the toolbar's drawer button, as a finger does, unless it is open. */
    public static void openDrawer(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DrawerLayout drawer = activity instanceof DashboardActivity ? ((DashboardActivity) activity).getDrawerLayout() : null;
        // A drawer that the last item tapped shuts slides shut first: it comes to rest before the finger goes on.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            decor.draw(frame);
            return drawer == null || drawer.isDrawerOpen(GravityCompat.START) == drawer.isDrawerVisible(GravityCompat.START);
        });
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            return;
        }
        ArrayList<View> toggle = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(toggle, activity.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(toggle.isEmpty() ? null : toggle.get(0));
    }

    /**
     * Scrolls the lists and scroll views that hold the view until it is on the screen, dragging
     * the bottom sheet that holds it all the way up first, and drawing frames meanwhile as a phone
     * does, so that what slides in (a drawer) comes to rest.
     */
    public static View scrollTo(View view) throws Exception {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior<?> sheet = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior();
                if (sheet.isDraggable()) {
                    sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            view.getRootView().draw(frame);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return view.isShown() && view.getGlobalVisibleRect(new Rect());
        });
        return view;
    }

    /** A finger reaches only a view that is shown, on the screen, and enabled. */
    public static View reachable(View view, String what) {
        if (view == null) {
            throw new IllegalStateException("no view " + what + " on screen");
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            throw new IllegalStateException(what + " is not on the screen" + (view.isShown() ? " (scroll to it)" : ""));
        }
        if (!view.isEnabled()) {
            throw new IllegalStateException(what + " is disabled");
        }
        return view;
    }

    public static <T extends View> T view(Activity activity, String idName) {
        return activity.findViewById(ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce"));
    }

    /** The texts the view and its children show, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
