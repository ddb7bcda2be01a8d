package com.obvevel.commerce.catalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.SelectCategoryActivity;
import com.obvevel.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The seller of the seeded catalog (Weave Garments, org-1091) logged in from the launcher: tests
 * begin on the catalog screens behind the dashboard the login opens, and go on as a finger does:
 * the screens the app starts, the fields typed into, the views on the screen tapped.
 */
public final class Seller {
    static final String MOBILE = "+919800000091";
    /** The intent that started each screen, to answer the screen that asked for its result. */
    private static final Map<Activity, Intent> asked = new HashMap<>();

    private Seller() {
    }

    public static StubServer login() throws Exception {
        return Screen.loggedIn(MOBILE);
    }

    /** The screen the activity starts next (past a permission request and screens started before), started as the system does. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Screen.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null && screen.getName().equals(started[0].intent.getComponent().getClassName()));
        T next = Robolectric.buildActivity(screen, started[0].intent).setup().get();
        asked.put(next, started[0].intent);
        return next;
    }

    /** Once the screen finishes, the one that started it for a result gets its answer. */
    public static void answered(Activity from, Activity done) throws Exception {
        Screen.waitUntil(done::isFinishing);
        shadowOf(from).receiveResult(asked.remove(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Catalog, Add products, Create new product; the category found by the search on the category
     * screen; the button of the sheet it opens (none for a category of units only, which opens no
     * sheet): the screen that opens next.
     */
    public static <T extends Activity> T fromCategory(String search, String category, String button, Class<T> screen)
            throws Exception {
        CatalogLandingActivity landing = createNewProduct();
        SelectCategoryActivity categories = next(landing, SelectCategoryActivity.class);
        type(Screen.view(categories, "editTextSearch"), search);
        Screen.waitUntil(() -> popup() != null && text(popup(), category) != null);
        Screen.tap(text(popup(), category));
        return chosen(landing, categories, button, screen);
    }

    /**
     * Catalog, Add products, Create new product; the category browsed to on the category screen,
     * its top-level row and then its own; the button of the sheet it opens: the screen that opens next.
     */
    public static <T extends Activity> T fromBrowsedCategory(String parent, String category, String button, Class<T> screen)
            throws Exception {
        CatalogLandingActivity landing = createNewProduct();
        SelectCategoryActivity categories = next(landing, SelectCategoryActivity.class);
        View rows = categories.getWindow().getDecorView();
        Screen.waitUntil(() -> text(rows, parent) != null);
        tap(text(rows, parent));
        // The parent's row names its subcategories too: the next level shows once that row is gone.
        Screen.waitUntil(() -> text(rows, parent) == null && text(rows, category) != null);
        tap(text(rows, category));
        return chosen(landing, categories, button, screen);
    }

    /**
     * My catalog's Changes requested list, searched for the product as the seller types its name;
     * its first row's Action: the screen it opens.
     */
    public static <T extends Activity> T changeRequested(String name, Class<T> screen) throws Exception {
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        View root = landing.getWindow().getDecorView();
        Screen.waitUntil(() -> Screen.view(landing, "changeRequestedView") != null);
        tap(shown(root, R.id.changeRequestedView));
        Screen.waitUntil(() -> shown(root, R.id.editTextSearch) != null);
        EditText search = shown(root, R.id.editTextSearch);
        type(search, name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.waitUntil(() -> shown(root, R.id.btnaction) != null
                && Screen.texts(root).stream().anyMatch(t -> t.startsWith(name + " - ")));
        tap(shown(root, R.id.btnaction));
        Intent[] started = new Intent[1];
        Screen.waitUntil(() -> (started[0] = shadowOf(landing).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    private static CatalogLandingActivity createNewProduct() throws Exception {
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(landing, "addProduct") != null);
        tap(Screen.view(landing, "addProduct"));
        Screen.waitUntil(() -> Screen.view(landing, "textCreateNewProduct") != null);
        tap(Screen.view(landing, "textCreateNewProduct"));
        return landing;
    }

    private static <T extends Activity> T chosen(CatalogLandingActivity landing, SelectCategoryActivity categories,
            String button, Class<T> screen) throws Exception {
        if (button != null) {
            Screen.waitUntil(() -> dialogText(button) != null);
            tap(dialogText(button));
        }
        Screen.waitUntil(categories::isFinishing);
        if (shadowOf(categories).getResultCode() != Activity.RESULT_OK) {
            return next(categories, screen);
        }
        answered(landing, categories);
        return next(landing, screen);
    }

    /** A text of the bottom sheet or dialog shown over the screen. */
    public static <T extends TextView> T dialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? text(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Scrolls the view onto the screen, as a finger swipes, and taps it. */
    public static void tap(View view) throws Exception {
        show(view);
        Screen.tap(view);
    }

    /** Types into a field the finger reaches; its window has focus, so a field's drop-down opens. */
    public static void type(EditText field, String text) {
        show(field);
        Screen.reachable(field, "field " + field.getHint()).requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        field.setText(text);
    }

    private static void show(View view) {
        if (view != null && view.isShown()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
    }

    /** Of the shown views with the id, the first on the screen (the pages of a pager hold alike ones). */
    public static <T extends View> T shown(View root, int id) {
        View found = first(root, v -> v.getId() == id, true);
        return (T) (found != null ? found : first(root, v -> v.getId() == id, false));
    }

    /** The shown text or field (by its hint) that reads so, preferring one on the screen. */
    public static <T extends TextView> T text(View root, String text) {
        Check match = v -> v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null
                && text.contentEquals(((TextView) v).getHint()));
        View found = first(root, match, true);
        return (T) (found != null ? found : first(root, match, false));
    }

    /** The open drop-down or popup window, if any. */
    public static View popup() {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(ApplicationProvider.getApplicationContext()
                .getSystemService(WindowManager.class))).getViews();
        View last = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        return last != null && last.isShown() && last.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) last.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                ? last : null;
    }

    private interface Check {
        boolean matches(View view);
    }

    private static View first(View view, Check check, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (check.matches(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), check, onScreen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
