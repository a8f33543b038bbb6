package engine.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import base.event.type.GlobalEvent;
import engine.core.display.Display;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.ui.style.Transition;

/**
 * A screen or a window. The current screen fills the display; windows open on a Layer above it,
 * modal where set, so that nothing under them takes a touch. Opening runs onLoad (the first time
 * after a release), onEnter, onShow; closing runs onExit, onHide, onRelease. Listeners registered
 * on it run while it is open.
 */
public class Screen extends Panel {

    private static final int TITLE_SIZE = 26;
    private static final long FADE_MS = 250;

    /** The current full screen, under every window. */
    private static Screen current;

    private Layer layer = Layer.mid;
    private boolean open, loaded, modal;
    private String title;
    private Transition transition;
    private Drawable backdrop;
    private long openedAt;

    public Screen() {
        setAlign(HAlign.Center, VAlign.Center);
    }

    public static Screen getCurrent() {
        return current;
    }

    /** Makes the screen the current one; the one before is closed. */
    public static void setCurrent(Screen screen) {
        Screen before = current;
        current = screen;
        if (before != null && before != screen) {
            before.close();
        }
    }

    /** The current screen then the open windows, bottom first. */
    public static List<Screen> shown() {
        List<Screen> all = new ArrayList<>();
        if (current != null && current.open) {
            all.add(current);
        }
        all.addAll(Layer.openWindows());
        return all;
    }

    /** Runs the listeners of the key on every open screen and window. */
    public static void dispatchAll(GlobalEvent key, ActionContext context) {
        for (Screen screen : shown()) {
            if (screen.open) {
                screen.dispatch(key, context);
            }
        }
    }

    /** The topmost widget that takes a touch at this point; a modal window hides what is under it. */
    public static engine.widget.image.ImageView touchTarget(int x, int y) {
        layoutAll();
        List<Screen> all = shown();
        for (int i = all.size() - 1; i >= 0; i--) {
            Screen screen = all.get(i);
            engine.widget.image.ImageView hit = screen.hit(x, y);
            if (hit != null) {
                return hit;
            }
            if (screen.modal && screen != current) {
                return null;
            }
        }
        return null;
    }

    /** Lays out the current screen and the open windows on the display. */
    public static void layoutAll() {
        Rect area = Display.getInstance().getBounds();
        for (Screen screen : shown()) {
            screen.place(area);
        }
    }

    /** Lays out and draws the current screen and the open windows. */
    public static void drawAll(Canvas canvas) {
        layoutAll();
        for (Screen screen : shown()) {
            screen.paint(canvas);
        }
    }

    // ---- lifecycle

    /** Opens this screen: on its layer, or as the current screen. */
    public boolean show() {
        if (open) {
            return true;
        }
        open = true;
        openedAt = SystemClock.uptimeMillis();
        if (this != current) {
            layer.windows.add(this);
        }
        if (!loaded) {
            loaded = true;
            onLoad();
        }
        onEnter();
        onShow();
        onOpen();
        onActivate();
        return true;
    }

    public boolean open() {
        return show();
    }

    public void close() {
        if (!open) {
            return;
        }
        open = false;
        layer.windows.remove(this);
        onExit();
        onHide();
        onClose();
        loaded = false;
        onRelease();
    }

    public boolean dismiss() {
        close();
        return true;
    }

    @Override
    public void hide() {
        close();
    }

    public boolean isShowing() {
        return open;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public boolean isVisible() {
        return open && super.isVisible();
    }

    @Override
    public void bringToFront() {
        if (layer.windows.remove(this)) {
            layer.windows.add(this);
        }
    }

    public void center() {
        setAlign(HAlign.Center, VAlign.Center);
    }

    protected void onLoad() {
    }

    protected void onEnter() {
    }

    protected void onShow() {
    }

    protected void onOpen() {
    }

    protected void onActivate() {
    }

    protected void onExit() {
    }

    protected void onHide() {
    }

    protected void onClose() {
    }

    protected void onRelease() {
    }

    // ---- layer and frame

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    public void setDepth(Layer layer) {
        setLayer(layer);
    }

    public void setGravity(Layer layer) {
        setLayer(layer);
    }

    public void setPlacement(Layer layer) {
        setLayer(layer);
    }

    public void setAnchor(Layer layer) {
        setLayer(layer);
    }

    public void setPosition(Layer layer) {
        setLayer(layer);
    }

    public void setTitlePosition(Layer layer) {
        setLayer(layer);
    }

    public void setShowStyle(Layer layer) {
        setLayer(layer);
    }

    public void setLayout(Layer layer) {
        setLayer(layer);
    }

    public void setTitle(String title) {
        this.title = title;
        setTopPadding(title == null ? paddingTop : Math.max(paddingTop, TITLE_SIZE + 12));
    }

    public String getTitle() {
        return title;
    }

    public void setModal() {
        setModal(true);
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public boolean isModal() {
        return modal;
    }

    public void setFullScreen() {
        setFloating();
        setPosition(0, 0);
        fillParent();
    }

    public void fillScreen() {
        setFullScreen();
    }

    public void fitScreen() {
        setFullScreen();
    }

    public void setTransition(Transition transition) {
        this.transition = transition;
    }

    /** What is drawn over the whole display under this window. */
    public void setBackdrop(Drawable drawable) {
        backdrop = drawable;
    }

    public void setOverlay(Drawable drawable) {
        setBackdrop(drawable);
    }

    // ---- listeners by opcode

    public void addMessageListener(short code, Action action) {
        addListener(GlobalEvent.of(code), action);
    }

    public void addMessageHandler(short code, Action action) {
        addMessageListener(code, action);
    }

    public void addPacketListener(short code, Action action) {
        addMessageListener(code, action);
    }

    public void addHandler(short code, Action action) {
        addMessageListener(code, action);
    }

    public void addCommandListener(short code, Action action) {
        addMessageListener(code, action);
    }

    public void on(short code, Action action) {
        addMessageListener(code, action);
    }

    public void onMessage(short code, Action action) {
        addMessageListener(code, action);
    }

    public void registerHandler(short code, Action action) {
        addMessageListener(code, action);
    }

    // ---- drawing

    @Override
    protected void draw(Canvas canvas) {
        if (backdrop != null) {
            Rect all = Display.getInstance().getBounds();
            engine.widget.image.ImageView whole = new engine.widget.image.ImageView();
            whole.layout(all.left, all.top, all.width(), all.height());
            backdrop.draw(canvas, whole);
        }
        long age = SystemClock.uptimeMillis() - openedAt;
        boolean fading = transition == Transition.FADE && age < FADE_MS;
        if (fading) {
            canvas.saveLayerAlpha(null, (int) (255 * age / FADE_MS));
        }
        super.draw(canvas);
        if (title != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xffffffff);
            paint.setTextSize(TITLE_SIZE);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, bounds.centerX(), bounds.top + 6 + TITLE_SIZE, paint);
        }
        if (fading) {
            canvas.restore();
        }
    }
}
