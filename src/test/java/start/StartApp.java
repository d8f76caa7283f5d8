package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.StandInServer;

/**
 * The start command (README, "Start the app"): runs the app under Robolectric the way Android would,
 * against the stand-in servers, sends the remote-control keys of -Dstart.keys to the focused window and
 * after each step prints the screen's visible texts and writes a PNG of it to -Dstart.shots.
 * Its name keeps it out of the default `mvn test`; select it with -Dtest=StartApp.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the stand-in server and points the app at it before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws Exception {
            super(testClass);
            if (System.getProperty("stub.api.url") == null) {
                String base = new StandInServer().start(0);
                String[][] paths = {{"api", "api"}, {"cmp", "shared"}, {"edge", "edge"}, {"eventgateway", "events"},
                        {"tracking", "tracking"}, {"ixlera", "ixlera"}, {"i18n", "i18n"}};
                for (String[] p : paths) System.setProperty("stub." + p[0] + ".url", base + "/" + p[1] + "/");
                System.out.println("Stand-in servers at " + base);
            }
        }

        /** As Android does, creates the manifest's content providers before Application.onCreate. */
        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            // The device is on a validated network when the app starts, as a TV box usually is
            // (Robolectric's networks have no capabilities, which the app reads as offline).
            ClassLoader loader = sandbox.getRobolectricClassLoader();
            Class<?> connectivity = loader.loadClass("org.robolectric.shadows.ShadowConnectivityManager");
            Class<?> shadowCapabilities = loader.loadClass("org.robolectric.shadows.ShadowNetworkCapabilities");
            Class<?> capabilities = loader.loadClass("android.net.NetworkCapabilities");
            Method extract = loader.loadClass("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class);
            Field networks = connectivity.getDeclaredField("netIdToNetwork");
            Field capabilitiesOf = connectivity.getDeclaredField("networkCapabilitiesMap");
            networks.setAccessible(true);
            capabilitiesOf.setAccessible(true);
            for (Object network : ((Map<?, ?>) networks.get(null)).values()) {
                Object validated = shadowCapabilities.getMethod("newInstance").invoke(null);
                for (String capability : new String[] {"NET_CAPABILITY_INTERNET", "NET_CAPABILITY_VALIDATED"}) {
                    shadowCapabilities.getMethod("addCapability", int.class)
                            .invoke(extract.invoke(null, validated), capabilities.getField(capability).getInt(null));
                }
                @SuppressWarnings("unchecked") Map<Object, Object> map = (Map<Object, Object>) capabilitiesOf.get(null);
                map.put(network, validated);
            }
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /** An activity of the task: its controller and how it was started. */
    private record Started(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {}

    private final List<Started> task = new ArrayList<>();
    private final long stepMillis = Long.getLong("start.wait", 5000);
    private Path shots;
    private Bitmap screen;
    private int step;
    public final List<String> texts = new ArrayList<>();

    @Test
    public void run() throws Exception {
        String keys = System.getProperty("start.keys", "");
        launch(Paths.get(System.getProperty("start.shots", "target/start-shots")));
        // Robolectric's WebView runs no page and its media player plays nothing: Accept and the intro's end
        // are what the page and the player would do.
        MainScreenKt.playIntro(MainScreenKt.acceptConsent(this));
        for (String key : keys.split(",")) if (!key.isBlank()) press(key.trim());
        System.out.println("Screenshots in " + shots.toAbsolutePath());
    }

    /** Starts the launcher activity the way the launcher does, then shows step 0. */
    public void launch(Path shotDir) throws Exception {
        shots = Files.createDirectories(shotDir);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Application app = RuntimeEnvironment.getApplication();
        // The network the Runner validated is available: Android tells each registered callback so.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // A device has its ANDROID_ID from the first boot on; Robolectric leaves it unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e7b0c1a2d3f4e60");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.getPackageName());
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        open(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        show("start");
    }

    /** Sends one remote-control key (e.g. DPAD_DOWN) to the focused window, then shows the next step. */
    public void press(String name) throws Exception { press(name, stepMillis); }

    /** As press, with a step of at most [millis] (e.g. before controls hide themselves). */
    public void press(String name, long millis) throws Exception {
        int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("unknown key " + name);
        List<View> roots = windows();
        View focused = null;
        for (View root : roots) {
            if ((params(root).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) focused = root;
        }
        if (focused == null) throw new IllegalStateException("no focusable window");
        View from = focused.findFocus();
        Bitmap before = screen;
        Map<View, Rect> placed = new HashMap<>();
        for (View root : roots) place(root, placed);
        for (View root : roots) if (root.hasWindowFocus() != (root == focused)) root.getViewRootImpl().windowFocusChanged(root == focused);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            if (focused.getViewRootImpl() == null) break; // the key's down finished the window's activity
            focused.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, SystemClock.uptimeMillis(), action, code, 0, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_KEYBOARD | InputDevice.SOURCE_DPAD));
            settle(100);
        }
        show(name, millis);
        boolean direction = code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_DOWN
                || code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT;
        if (direction) focusShows(from, before, placed);
    }

    /**
     * A user sees where a direction key took the focus: if it moved to another view, that view looks other than
     * it did before the key (where it was on screen before), or else something within 8 px of it changed.
     */
    private void focusShows(View from, Bitmap before, Map<View, Rect> placed) {
        View to = null;
        for (View root : windows()) if ((params(root).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) to = root.findFocus();
        if (to == null || to == from) return;
        Rect shown = new Rect(0, 0, screen.getWidth(), screen.getHeight()), now = onScreen(to), was = placed.get(to);
        boolean itself = was != null && shown.contains(was) && shown.contains(now);
        if (itself) {
            if (was.width() != now.width() || was.height() != now.height() || differ(before, was, screen, now)) return;
        } else {
            Rect around = new Rect(now.left - 8, now.top - 8, now.right + 8, now.bottom + 8);
            if (around.intersect(shown) && differ(before, around, screen, around)) return;
        }
        throw new AssertionError("step " + (step - 1) + ": the focus moved to " + named(to) + " at " + now
                + (itself ? " and it looks as it did before the key at " + was : " and nothing within 8 px of it changed on screen"));
    }

    /** A view's class, its text if it has one, and the nearest id of it or its parents. */
    private static String named(View view) {
        String what = view.getClass().getSimpleName() + (view instanceof TextView tv ? " '" + tv.getText() + "'" : "");
        for (View v = view; v != null; v = v.getParent() instanceof View parent ? parent : null) {
            if (v.getId() > 0 && v.getId() >>> 24 != 0) return what + " (" + v.getResources().getResourceEntryName(v.getId()) + ")";
        }
        return what;
    }

    /** Whether the pixels of one shot in [a] differ from those of another in [b], a rect of the same size. */
    private static boolean differ(Bitmap one, Rect a, Bitmap other, Rect b) {
        int[] was = new int[a.width()], is = new int[a.width()];
        for (int y = 0; y < a.height(); y++) {
            one.getPixels(was, 0, a.width(), a.left, a.top + y, a.width(), 1);
            other.getPixels(is, 0, a.width(), b.left, b.top + y, a.width(), 1);
            if (!Arrays.equals(was, is)) return true;
        }
        return false;
    }

    /** The shown focusable views under [v], each with its place on the screen. */
    private static void place(View v, Map<View, Rect> placed) {
        if (!v.isShown()) return;
        if (v.isFocusable()) placed.put(v, onScreen(v));
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) place(g.getChildAt(i), placed);
    }

    private static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect window = windowAt(v.getRootView());
        return new Rect(window.left + at[0], window.top + at[1], window.left + at[0] + v.getWidth(), window.top + at[1] + v.getHeight());
    }

    /** Where the window manager puts the window: by its gravity on the screen. */
    private static Rect windowAt(View root) {
        Point size = new Point();
        ShadowDisplay.getDefaultDisplay().getRealSize(size);
        Rect at = new Rect();
        Gravity.apply(params(root).gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, size.x, size.y),
                params(root).x, params(root).y, at);
        return at;
    }

    /** The activity on top of the task. */
    public Activity current() { return task.isEmpty() ? null : task.get(task.size() - 1).controller().get(); }

    /** Recreates the top activity from its saved state, as Android does on a configuration change. */
    public void recreate() throws Exception {
        task.get(task.size() - 1).controller().recreate();
        show("recreated");
    }

    /**
     * Lets the main looper and the app's background threads run, the fake clock following the real one, until
     * nothing ran on the main thread for a second and nothing is due there before the step's time is up.
     */
    private void settle(long millis) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            long t = System.currentTimeMillis();
            Thread.sleep(20);
            long next = main.getNextScheduledTaskTime().toMillis();
            boolean busy = !main.isIdle() || (next > 0 && next <= SystemClock.uptimeMillis() + end - t);
            main.idleFor(Duration.ofMillis(System.currentTimeMillis() - t));
            if (follow() || busy) quietSince = System.currentTimeMillis();
        }
    }

    /** Does what the system does with the activities the app started or finished; true if any. */
    private boolean follow() throws Exception {
        boolean changed = false;
        IntentForResult next;
        while (!task.isEmpty() && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            open(next.intent, next.requestCode);
            changed = true;
        }
        for (int i = task.size() - 1; i >= 0; i--) {
            Started s = task.get(i);
            if (!s.controller().get().isFinishing()) continue;
            boolean top = i == task.size() - 1;
            if (top) s.controller().pause().stop();
            s.controller().destroy();
            // As ActivityThread does: the windows the activity left open go with it.
            WindowManagerGlobal.getInstance().closeAllExceptView(s.controller().get().getActivityToken(), null,
                    s.controller().get().getClass().getName(), "Activity");
            task.remove(i);
            if (top && !task.isEmpty()) {
                Activity below = current();
                if (s.requestCode() >= 0) {
                    shadowOf(below).receiveResult(s.intent(), shadowOf(s.controller().get()).getResultCode(),
                            shadowOf(s.controller().get()).getResultIntent());
                }
                task.get(task.size() - 1).controller().restart().resume().topActivityResumed(true);
                below.getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
            changed = true;
        }
        return changed;
    }

    /** Starts the activity the intent resolves to on top of the task. */
    private void open(Intent intent, int requestCode) throws Exception {
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            System.out.println("(no activity here for " + intent + ")");
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        // As the system does, CLEAR_TASK counts only together with NEW_TASK.
        int clear = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        if ((intent.getFlags() & clear) == clear) {
            for (Started s : task) s.controller().get().finish();
        }
        Started below = task.isEmpty() ? null : task.get(task.size() - 1);
        if (below != null) below.controller().pause();
        Class<? extends Activity> cls = Class.forName(info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class);
        task.add(new Started(Robolectric.buildActivity(cls, new Intent(intent).setClassName(info.packageName, cls.getName())).setup(),
                intent, requestCode));
        if (below != null) {
            below.controller().stop();
            below.controller().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
    }

    /** The shown windows, bottom first (by window type, as the window manager stacks them). */
    private static List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (v.isShown()) shown.add(v);
        shown.sort(Comparator.comparingInt(v -> params(v).type));
        return shown;
    }

    private static WindowManager.LayoutParams params(View root) { return (WindowManager.LayoutParams) root.getLayoutParams(); }

    /** Prints the step's visible texts (">" marks the focused view's) and writes its screenshot. */
    public void show(String what) throws Exception { show(what, stepMillis); }

    private void show(String what, long millis) throws Exception {
        settle(millis);
        System.out.printf("== step %d: %s, activity %s%n", step, what, task.isEmpty() ? "none (the task is empty)" : current().getClass().getName());
        texts.clear();
        for (View root : windows()) collect(root, false);
        for (String t : texts) System.out.println("  " + t);
        Point size = new Point();
        ShadowDisplay.getDefaultDisplay().getRealSize(size);
        screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        for (View root : windows()) {
            Rect at = windowAt(root);
            if ((params(root).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(params(root).dimAmount, 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(shots.resolve(String.format("%02d-%s.png", step++, what)).toFile())) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (View root : windows()) activatedShows(root);
    }

    /**
     * A user sees which item is chosen: a shown view that the app activated (and whose parent it did not)
     * looks other than it does with the activated state off.
     */
    private void activatedShows(View v) {
        if (!v.isShown()) return;
        if (v.isActivated() && !(v.getParent() instanceof View parent && parent.isActivated()) && seen(v) && v.getWidth() > 0 && v.getHeight() > 0) {
            Map<View, Boolean> states = new LinkedHashMap<>();
            activated(v, states);
            Bitmap on = drawn(v);
            v.setActivated(false);
            Bitmap off = drawn(v);
            states.forEach(View::setActivated);
            Rect all = new Rect(0, 0, v.getWidth(), v.getHeight());
            if (!differ(on, all, off, all)) {
                throw new AssertionError("step " + (step - 1) + ": " + named(v) + " at " + onScreen(v)
                        + " is activated and looks as it does with that state off");
            }
            return;
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) activatedShows(g.getChildAt(i));
    }

    private static void activated(View v, Map<View, Boolean> states) {
        states.put(v, v.isActivated());
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) activated(g.getChildAt(i), states);
    }

    private static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Whether a user sees the view: shown, partly inside its window, and not wholly under an opaque view
     * that its parents draw after it (a later child, or one raised above it).
     */
    public static boolean seen(View v) {
        if (v instanceof WebView) return v.isShown(); // Robolectric lays out no page: it stays 0x0
        Rect at = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(at) || !at.intersect(0, 0, v.getRootView().getWidth(), v.getRootView().getHeight())) return false;
        for (View child = v; child.getParent() instanceof ViewGroup parent; child = parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View over = parent.getChildAt(i);
                boolean after = over.getZ() > child.getZ() || (over.getZ() == child.getZ() && i > parent.indexOfChild(child));
                Rect covers = new Rect();
                if (after && over.isShown() && opaque(over) && over.getGlobalVisibleRect(covers) && covers.contains(at)) return false;
            }
        }
        return true;
    }

    /** An opaque background, or an image (a picture drawn over a view hides it, whatever its alpha channel). */
    private static boolean opaque(View v) {
        Drawable drawn = v instanceof ImageView image ? image.getDrawable() : null;
        return (v.getBackground() != null && v.getBackground().getOpacity() == PixelFormat.OPAQUE)
                || (drawn != null && drawn.getOpacity() != PixelFormat.TRANSPARENT);
    }

    private void collect(View v, boolean focused) {
        // Robolectric's WebView lays out no page (it stays 0x0): its address stands for the page.
        if (v instanceof WebView web && v.isShown()) texts.add("[web page " + shadowOf(web).getLastLoadedUrl() + "]");
        if (!seen(v)) return;
        focused |= v.isFocused();
        if (v instanceof TextView tv && tv.getText() != null && !tv.getText().toString().isBlank()) {
            texts.add((focused ? "> " : "") + tv.getText().toString().trim().replaceAll("\\s+", " "));
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), focused);
    }
}
