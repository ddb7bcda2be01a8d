package com.obvevel.commerce;

import static com.obvevel.commerce.testing.Screen.reachable;
import static com.obvevel.commerce.testing.Screen.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.obvevel.commerce.onboarding.MediaCaptureTest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.HostEnvironment;
import com.obvevel.commerce.testing.PhoneFilter;
import com.obvevel.commerce.testing.PhoneRecorder;
import com.obvevel.commerce.testing.PhoneTextureView;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The start command: does the phone's part and no more. It starts the stand-in back end, boots
 * the app from the manifest (the Application, then the launcher activity from the launch intent),
 * carries out the given steps and, after each, prints the screen's visible texts and writes a PNG
 * of it to target/screens/.
 *
 * <pre>
 * mvn -B -o -q -Dkotlin.compiler.daemon=false test -Dtest=StartApp -Dsteps="wait:2000; tap:id/btnLogin; type:id/etPhone=9876543210; tap:Continue; back"
 * </pre>
 * Steps, separated by ';': tap:id/NAME, tap:TEXT (a view showing that text), type:id/NAME=TEXT,
 * type:HINT=TEXT ({otp} or {otp:N} in TEXT: the last OTP the server sent, or its N-th digit), back,
 * wait:MILLIS, scroll:TEXT or scroll:id/NAME (drags a bottom sheet up, then swipes the lists until
 * it is on the screen, or until nothing moves),
 * menu:TEXT (an item of the open popup menu or spinner list), pick:image (the camera or gallery the
 * app opened answers with an image file), allow / deny (the permission dialog), date:YYYY-MM-DD (the
 * open date picker's day), link:URI (a tapped link or push opens the launcher on it),
 * submit:id/NAME (the keyboard's action key on a field). Like a finger, tap and type reach only
 * views on the screen and enabled (a popup's too); the window typed into has focus, so a field's
 * drop-down opens, and lists filter on a worker thread (PhoneFilter). A run of the main
 * looper and the app's background work follows every step; an activity started for a result hands
 * it back when it finishes, and one covered by another is stopped. Each step ends in bounded time and
 * says why it failed. The phone has a back and a front camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {PhoneFilter.class, PhoneRecorder.class, PhoneTextureView.class})
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File out = new File(System.getProperty("screens", "target/screens"));
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();
    private int shot;
    private StubServer server;
    private Intent launch;
    /** The device's camera or gallery the app opened, and the activity waiting for its answer. */
    private ShadowActivity.IntentForResult asked;
    private Activity asker;
    /** The step under way, and when it began. */
    private volatile String step;
    private volatile long began = System.currentTimeMillis();
    private static final long SETTLE = Long.getLong("settle", 8000L);
    /** The most swipes a scroll: step makes each way. */
    private static final int SWIPES = 40;

    @Test
    public void run() throws Exception {
        server = Backend.server();
        out.mkdirs();
        HostEnvironment.cameras(); // the phone's back and front camera
        // An activity's context is a visual one, on the phone's display, as the system makes it.
        System.setProperty("robolectric.createActivityContexts", "true");
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("== application " + app.getClass().getName());
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        watch(Thread.currentThread());
        step = "start";
        start(new ShadowActivity.IntentForResult(launch, -1), launch.getComponent().getClassName());
        report("start");
        for (String next : System.getProperty("steps", "").split(";")) {
            next = next.trim();
            if (next.isEmpty()) {
                continue;
            }
            step = next;
            began = System.currentTimeMillis();
            perform(next);
            report(next);
        }
        step = null;
    }

    /**
     * Each step ends in bounded time: the work of a step stops at its deadline and says why; should
     * the app's own code hold the main thread past it, this ends the run, naming the step and where
     * the main thread is.
     */
    private void watch(Thread main) {
        Thread watcher = new Thread(() -> {
            while (step != null) {
                String now = step;
                long over = System.currentTimeMillis() - began - stepLimit(now) - 120000;
                if (over > 0 && now == step) {
                    StringBuilder where = new StringBuilder();
                    for (StackTraceElement frame : main.getStackTrace()) {
                        where.append("\n\tat ").append(frame);
                    }
                    System.out.println("== step: " + now + " did not end in " + (stepLimit(now) + 120000) / 1000
                            + " s: the app's main thread is busy" + where);
                    System.out.flush();
                    Runtime.getRuntime().halt(1);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "step watch");
        watcher.setDaemon(true);
        watcher.start();
    }

    /** How long a step may take: its settle waits, and a wait step's own time. */
    private static long stepLimit(String step) {
        long limit = 4 * SETTLE;
        if (step.startsWith("wait:")) {
            limit += Long.parseLong(step.substring(5).trim());
        } else if (step.startsWith("scroll:")) {
            limit += SWIPES * 2 * SETTLE;
        }
        return limit;
    }

    private void start(ShadowActivity.IntentForResult request, String name) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        // A copy, named as the system resolved it: the request stays as it was asked, to answer it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls,
                new Intent(request.intent).setClassName(ApplicationProvider.getApplicationContext(), name));
        stack.push(controller);
        requests.put(controller.get(), request);
        controller.setup();
        // As on a phone, the screen now covered is stopped; one that shows through (a translucent
        // or floating activity on top) stays paused.
        if (previous != null && !previous.get().isFinishing() && !seeThrough(controller.get())) {
            previous.stop();
            stopped.add(previous.get());
        }
        settle();
    }

    private static boolean seeThrough(Activity activity) {
        TypedArray theme = activity.getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean through = theme.getBoolean(0, false) || theme.getBoolean(1, false);
        theme.recycle();
        return through;
    }

    private void perform(String step) throws Exception {
        System.out.println("== step: " + step);
        Application app = ApplicationProvider.getApplicationContext();
        if (asked != null && !step.matches("back|wait:.*|pick:image|allow|deny|link:.*")) {
            throw new IllegalStateException("the app is behind " + (permissions() != null ? "the permission dialog" : "another app"));
        }
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (asked != null) {
                answer(Activity.RESULT_CANCELED, null);
            } else if (popupWindow() != null) {
                popupWindow().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                popupWindow().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (dialog != null) {
                dialog.onBackPressed();
            } else {
                stack.peek().get().onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            long millis = Long.parseLong(step.substring(5).trim());
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                if (!run(100, end + SETTLE)) {
                    throw new IllegalStateException("the app kept the main thread busy past the wait");
                }
                Thread.sleep(100);
            }
        } else if (step.startsWith("tap:")) {
            tap(find(step.substring(4).trim()), step.substring(4).trim());
        } else if (step.startsWith("type:")) {
            String arg = step.substring(5);
            int eq = arg.indexOf('=');
            EditText field = field(arg.substring(0, eq).trim());
            field.requestFocus();
            // The window typed into has the phone's focus: a field's drop-down shows only then.
            ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
            field.setText(withOtp(arg.substring(eq + 1)));
        } else if (step.startsWith("submit:")) {
            EditText field = field(step.substring(7).trim());
            int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (step.startsWith("scroll:")) {
            // Drags a collapsed bottom sheet up, then swipes, half a screen at a time, every list
            // or scroll view that can go on: down to the end, then back up, until nothing moves.
            String what = step.substring(7).trim();
            int swipes = 0;
            for (int direction = 1; direction >= -1 && !onScreen(what); direction -= 2) {
                for (int i = 0; i < SWIPES && !onScreen(what)
                        && ((direction > 0 && dragSheetUp()) || swipe(topRoot(), direction)); i++) {
                    swipes++;
                    settle();
                }
            }
            if (!onScreen(what)) {
                throw new IllegalStateException(swipes == 0 ? "nothing on the screen scrolls, and " + what + " is not on it"
                        : "scrolled down to the end and back up (" + swipes + " swipes): " + what + " is not on the screen");
            }
            View view = reachable(find(what), what);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        } else if (step.startsWith("menu:")) {
            // A row of the open popup: a popup menu, a spinner's or a dropdown's list.
            String what = step.substring(5).trim();
            View row = popupWindow() == null ? null : findText(popupWindow(), what);
            if (row == null) {
                throw new IllegalStateException("no open menu offers \"" + what + "\"");
            }
            tap(row, what);
        } else if (step.equals("pick:image")) {
            if (asked == null || permissions() != null) {
                throw new IllegalStateException("no camera or gallery is open");
            }
            // The camera writes where the app asked; the gallery hands back its own content Uri.
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File photo = new File(out, String.format("photo%02d.jpg", shot));
            Bitmap image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.rgb(70, 130, 180));
            try (OutputStream stream = output != null ? app.getContentResolver().openOutputStream(output) : new FileOutputStream(photo)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            Intent result = new Intent();
            if (output == null) {
                MediaCaptureTest.Gallery.page = photo;
                Robolectric.setupContentProvider(MediaCaptureTest.Gallery.class, "media.gallery");
                Uri picked = Uri.parse("content://media.gallery/images/" + shot);
                result.setData(picked).setClipData(ClipData.newRawUri("", picked));
            }
            answer(Activity.RESULT_OK, result);
        } else if (step.equals("allow") || step.equals("deny")) {
            if (permissions() == null) {
                throw new IllegalStateException("no permission dialog on the screen");
            }
            permit(step.equals("allow"));
        } else if (step.startsWith("date:")) {
            LocalDate day = LocalDate.parse(step.substring(5).trim());
            DatePicker picker = first(topRoot(), DatePicker.class);
            if (picker == null) {
                throw new IllegalStateException("no date picker on the screen");
            }
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            if (picker.getDayOfMonth() != day.getDayOfMonth() || picker.getMonth() != day.getMonthValue() - 1) {
                throw new IllegalStateException("the date picker doesn't offer " + day);
            }
        } else if (step.startsWith("link:")) {
            start(new ShadowActivity.IntentForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5).trim()))
                    .setComponent(launch.getComponent()), -1), launch.getComponent().getClassName());
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    /** The text field that the view is or holds (a search view's), if a finger reaches it. */
    private EditText field(String what) {
        EditText field = first(find(what), EditText.class);
        if (field == null) {
            throw new IllegalStateException("not a text field: " + what);
        }
        return (EditText) reachable(field, what);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean onScreen(String what) {
        try {
            View view = find(what);
            return view.isShown() && view.getGlobalVisibleRect(new Rect());
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** A bottom sheet not yet dragged all the way up goes up as a finger drags it, if it can be dragged. */
    private boolean dragSheetUp() {
        Dialog dialog = topDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            return false;
        }
        BottomSheetBehavior<?> sheet = ((BottomSheetDialog) dialog).getBehavior();
        if (!sheet.isDraggable() || sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return false;
        }
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        return true;
    }

    /**
     * Scrolls the outermost views that go on in the direction by half their height, as a finger's
     * drag does: a list that nests (a RecyclerView, a NestedScrollView) offers the drag to the
     * bars around it first (a collapsing app bar) and hands them what it can't take; false if
     * nothing moved.
     */
    private static boolean swipe(View view, int direction) {
        if (!view.isShown()) {
            return false;
        }
        boolean nests = view.isNestedScrollingEnabled() && (view instanceof NestedScrollView
                || view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically());
        if (view.canScrollVertically(direction) || nests) {
            long before = offset(view);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            int top = at[1];
            int dy = direction * view.getHeight() / 2;
            int[] taken = new int[2];
            view.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
            view.dispatchNestedPreScroll(0, dy, taken, null);
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(dy - taken[1]);
            } else {
                view.scrollBy(0, dy - taken[1]);
            }
            if (view instanceof NestedScrollView) { // a RecyclerView's scrollBy hands on the rest itself
                int own = (int) (offset(view) - before);
                view.dispatchNestedScroll(0, own, 0, dy - taken[1] - own, null);
            }
            view.stopNestedScroll();
            view.getLocationOnScreen(at);
            if (offset(view) != before || at[1] != top) {
                return true;
            }
        }
        boolean moved = false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            moved |= swipe(((ViewGroup) view).getChildAt(i), direction);
        }
        return moved;
    }

    /** How far the view has scrolled. */
    private static long offset(View view) {
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).computeVerticalScrollOffset();
        }
        if (view instanceof AbsListView && ((AbsListView) view).getChildCount() > 0) {
            AbsListView list = (AbsListView) view;
            return list.getFirstVisiblePosition() * 1_000_000L - list.getChildAt(0).getTop();
        }
        return view.getScrollY();
    }

    /** The answer of the device's camera or gallery to the activity that opened it. */
    private void answer(int code, Intent data) {
        ShadowActivity.IntentForResult request = asked;
        asked = null;
        shadowOf(asker).receiveResult(request.intent, code, data);
    }

    /** The permissions that the open system dialog asks for, or null. */
    private String[] permissions() {
        return asked != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction())
                ? asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) : null;
    }

    /** The permission dialog's answer: the system grants or denies them and tells the app. */
    private void permit(boolean allow) {
        String[] names = permissions();
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(names);
        } else {
            shadowOf((Application) ApplicationProvider.getApplicationContext()).denyPermissions(names);
        }
        answer(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** {otp} stands for the last OTP the server sent, {otp:N} for its N-th digit. */
    private String withOtp(String text) {
        String otp = server.otps.isEmpty() ? "" : new ArrayList<>(server.otps.values()).get(server.otps.size() - 1);
        for (int i = 1; i <= otp.length(); i++) {
            text = text.replace("{otp:" + i + "}", otp.substring(i - 1, i));
        }
        return text.replace("{otp}", otp);
    }

    /**
     * Runs the main looper until the app is quiet: no pending main-thread work for a while, so that
     * results of background calls have arrived. Activities the app started are launched, and
     * finished ones are destroyed, as the system would.
     */
    private void settle() throws Exception {
        long limit = System.currentTimeMillis() + SETTLE;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < limit) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            if (!run(50, limit)) { // the phone's time goes on
                throw new IllegalStateException("the app kept the main thread busy for the whole settle wait ("
                        + SETTLE + " ms): work it posts posts more at once");
            }
            Application app = ApplicationProvider.getApplicationContext();
            ActivityController<? extends Activity> top = stack.peek();
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top.get()).getNextStartedActivityForResult();
            ActivityInfo to = next == null ? null : next.intent.resolveActivityInfo(app.getPackageManager(), 0);
            if (to != null && to.packageName.equals(app.getPackageName())) {
                start(next, to.name);
                busy = true;
            } else if (next != null) {
                // The device's camera, gallery or another app; one that owes an answer waits for
                // pick:image or back.
                System.out.println("== outside the app: " + next.intent);
                if (next.requestCode >= 0) {
                    asked = next;
                    asker = top.get();
                }
                if (permissions() != null && Arrays.stream(permissions())
                        .allMatch(p -> app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)) {
                    permit(true); // granted before: the system answers with no dialog
                }
            }
            top = stack.peek();
            if (top != null && top.get().isFinishing()) {
                stack.pop();
                top.pause().stop().destroy();
                ShadowActivity.IntentForResult request = requests.remove(top.get());
                if (stack.peek() != null) {
                    if (request != null && request.requestCode >= 0) {
                        shadowOf(stack.peek().get()).receiveResult(request.intent,
                                shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                    }
                    if (stopped.remove(stack.peek().get())) {
                        stack.peek().restart();
                    }
                    stack.peek().resume();
                }
                busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper's work due in the next millis of the phone's time, one task at a time;
     * false if work is still due when the deadline (the computer's time) comes.
     */
    private static boolean run(long millis, long deadline) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            if (!main.isIdle()) {
                main.runOneTask();
                continue;
            }
            long now = SystemClock.uptimeMillis();
            if (now >= end) {
                return true;
            }
            long next = main.getNextScheduledTaskTime().toMillis();
            SystemClock.setCurrentTimeMillis(next <= now ? end : Math.min(end, next));
        }
        return false;
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext(); // the top activity's, not one left by a finished one
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && owner == stack.peek().get()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** A popup window the app opened over its screen (a spinner's or dropdown's list), if any. */
    private static View popupWindow() {
        WindowManager manager = ApplicationProvider.getApplicationContext().getSystemService(WindowManager.class);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        View last = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        return last != null && last.isShown() && last.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) last.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW ? last : null;
    }

    private View topRoot() {
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return stack.peek().get().getWindow().getDecorView();
    }

    private View find(String what) {
        View root = topRoot();
        if (what.startsWith("id/")) {
            Application app = ApplicationProvider.getApplicationContext();
            int id = app.getResources().getIdentifier(what.substring(3), "id", app.getPackageName());
            View view = id == 0 ? null : shown(root, id, true) != null ? shown(root, id, true)
                    : shown(root, id, false) != null ? shown(root, id, false) : root.findViewById(id);
            if (view == null && topDialog() != null) {
                view = stack.peek().get().findViewById(id);
            }
            if (view == null && id != 0 && popupWindow() != null) {
                view = popupWindow().findViewById(id); // a row of a field's drop-down or a menu
            }
            if (view == null) {
                throw new IllegalStateException("no view " + what + " on screen");
            }
            return view;
        }
        View view = findText(root, what, true) != null ? findText(root, what, true) : findText(root, what, false);
        if (view == null && popupWindow() != null) {
            view = findText(popupWindow(), what);
        }
        if (view == null) {
            throw new IllegalStateException("no view showing \"" + what + "\"");
        }
        return view;
    }

    /**
     * The first shown view with the id (seen: and on the screen): of several alike (the slots of a
     * grid, the pages of a pager), a finger aims at one it sees.
     */
    private static View shown(View view, int id, boolean seen) {
        if (view.getId() == id && view.isShown() && (!seen || view.getGlobalVisibleRect(new Rect()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id, seen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View findText(View view, String text) {
        return findText(view, text, false);
    }

    private View findText(View view, String text, boolean seen) {
        if (!view.isShown() || seen && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (text.equalsIgnoreCase(String.valueOf(tv.getText()).trim())
                    || (tv.getText().length() == 0 && tv.getHint() != null && text.equalsIgnoreCase(tv.getHint().toString().trim()))) {
                return view;
            }
        }
        if (text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(String step) throws IOException {
        Activity activity = stack.peek().get();
        View root = topRoot();
        // Drawn first: drawing moves on what animates as it draws (a drawer sliding open).
        Bitmap screen = draw(activity.getWindow().getDecorView(), root);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen " + activity.getClass().getSimpleName()
                + (topDialog() != null ? " + dialog" : "") + " after: " + step);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        texts.clear();
        if (popupWindow() != null) {
            AbsListView rows = first(popupWindow(), AbsListView.class);
            texts.add(rows != null ? "a list of " + rows.getCount() + " rows:" : "a popup:");
            collect(popupWindow(), texts);
        }
        for (String text : texts) {
            System.out.println("   menu: " + text);
        }
        if (asked != null) {
            System.out.println("   outside the app, waiting: " + (permissions() != null
                    ? String.join(", ", permissions()) + " (allow / deny)" : asked.intent.getAction() + " (pick:image / back)"));
        }
        File png = new File(out, String.format("%02d.png", shot++));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== png " + png.getPath());
    }

    private Bitmap draw(View activityRoot, View top) {
        int width = Math.max(1, activityRoot.getWidth());
        int height = Math.max(1, activityRoot.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        activityRoot.draw(canvas);
        for (View over : new View[] {top, popupWindow()}) {
            if (over != null && over != activityRoot && over.getWidth() > 0) {
                // A dialog or bottom sheet dims the screen; it and a popup are drawn where their windows sit.
                canvas.drawColor(over == top ? 0x99000000 : 0);
                int[] at = new int[2];
                over.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                over.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = String.valueOf(tv.getText()).trim();
            if (!text.isEmpty()) {
                texts.add((view instanceof EditText ? "[" + text + "]" : text) + idOf(view));
            } else if (view instanceof EditText && tv.getHint() != null) {
                texts.add("[hint: " + tv.getHint() + "]" + idOf(view));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private String idOf(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return "  (id/" + view.getResources().getResourceEntryName(view.getId()) + ")";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
