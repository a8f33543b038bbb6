/*
 * Treats full screens and windows as one model: a static current screen plus each Layer's window
 * list, which shown() merges bottom first for layout, drawing, event dispatch and touch lookup.
 * show and close are guarded by the open flag, so repeated calls do nothing, and they add this
 * screen to its layer's list or remove it before the hooks run. The built flag and builtFrom
 * record which children onInit added, so clearCache can strip just those and the next show
 * rebuilds them. Drawing goes backdrop, optional fade, children, title, close button, then
 * effects.
 */
package engine.widget;

import android.graphics.Canvas;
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
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import engine.widget.style.FrameStyle;
import engine.widget.style.ScreenStyle;
import ui.event.core.input.TouchEvent;

/**
 * A screen or a window. The current screen fills the display; windows open on a Layer above it,
 * modal where set, so that nothing under them takes a touch. Opening builds it the first time
 * (onInit), then runs onLoad (the first time after a release), onEnter, onShow, onOpen,
 * onActivate, update; closing runs onExit, commit, onHide, onClose, dispose, onRelease. Listeners
 * registered on it run while it is open.
 */
public class Screen extends Panel {

    /**
     * Title text size; it also sets the title row height in onLayout and the minimum top padding
     * in setTitle.
     */
    private static final int TITLE_SIZE = 26;
    /**
     * Length of the fade-in; draw compares the time since openedAt against it.
     */
    private static final long FADE_MS = 250;

    /** The current full screen, under every window. */
    private static Screen current;

    private Layer layer = Layer.mid;
    /**
     * close always clears loaded, so onLoad runs on every show that follows a close, not just the
     * first; built alone limits onInit to once per cache.
     */
    private boolean open, loaded, modal, built;
    /** How many children the window held before onInit added its own. */
    private int builtFrom;
    private Label title;
    private Button closeButton;
    private Transition transition;
    private Drawable backdrop, effects;
    /**
     * Uptime in milliseconds at the last show, the start point of the fade.
     */
    private long openedAt;
    /** Closes this screen and consumes the context: for cancel and close buttons. */
    public final Action closeAction = new Action() {
        @Override
        public void perform(ActionContext context) {
            close();
            // The context may be null when the action is run directly; the screen still closes.
            if (context != null) {
                context.consume();
            }
        }
    };

    public Screen() {
        setAlign(HAlign.Center, VAlign.Center);
    }

    public static Screen getCurrent() {
        return current;
    }

    /** Makes the screen the current one; the one before is closed. */
    public static void setCurrent(Screen screen) {
        Screen before = current;
        // current is replaced before the old screen closes; the new screen is not opened here and
        // stays out of shown() until its own show.
        current = screen;
        if (before != null && before != screen) {
            before.close();
        }
    }

    /** The current screen then the open windows, bottom first. */
    public static List<Screen> shown() {
        List<Screen> all = new ArrayList<>();
        // A current screen that is not open is left out, so setting current alone draws nothing.
        if (current != null && current.open) {
            all.add(current);
        }
        // Windows come after the current screen, so they draw above it and are tried first by
        // touchTarget.
        all.addAll(Layer.openWindows());
        return all;
    }

    /** Runs the listeners of the key on every open screen and window. */
    public static void dispatchAll(GlobalEvent key, ActionContext context) {
        for (Screen screen : shown()) {
            // shown() returned a fresh list, so closing screens during dispatch does not break the
            // loop; this check skips a screen an earlier listener has just closed.
            if (screen.open) {
                screen.dispatch(key, context);
            }
        }
    }

    /**
     * The topmost widget that takes a touch at this point; a window keeps the touches on it (its
     * onTouch gets those no widget of it takes), and a modal one hides all that is under it. A toast
     * is a message and takes none.
     */
    public static engine.widget.image.ImageView touchTarget(int x, int y) {
        // Layout runs first so hits are tested against up-to-date bounds.
        layoutAll();
        List<Screen> all = shown();
        // Walks from the top down, so the uppermost window wins.
        for (int i = all.size() - 1; i >= 0; i--) {
            Screen screen = all.get(i);
            if (screen instanceof Toast) {
                continue;
            }
            engine.widget.image.ImageView hit = screen.hit(x, y);
            if (hit != null) {
                return hit;
            }
            // A window other than the current screen returns itself for a point inside its bounds
            // that no child took, so the touch stops there instead of reaching what is underneath.
            if (screen != current && screen.isVisible() && screen.bounds.contains(x, y)) {
                return screen;
            }
            // A modal window ends the search even for points outside it; with two windows and the
            // top one modal, a miss on it returns null before the lower one is tried.
            if (screen.modal && screen != current) {
                return null;
            }
        }
        return null;
    }

    /** Lays out the current screen and the open windows on the display. */
    public static void layoutAll() {
        // Every screen is handed the same display area.
        Rect area = Display.getInstance().getBounds();
        for (Screen screen : shown()) {
            screen.place(area);
        }
    }

    /** Lays out and draws the current screen and the open windows. */
    public static void drawAll(Canvas canvas) {
        layoutAll();
        for (Screen screen : shown()) {
            // Bottom first, so each later window paints over the ones before it.
            screen.paint(canvas);
        }
    }

    /** The padding of a window, read by what sizes a window around its content. */
    public static class BoxModel {

        public final Rect padding;

        BoxModel(Rect padding) {
            this.padding = padding;
        }
    }

    public BoxModel getBoxModel() {
        // A new Rect on each call, built from the padding ints, so changing it does not alter this
        // screen's padding.
        return new BoxModel(new Rect(paddingLeft, paddingTop, paddingRight, paddingBottom));
    }

    // ---- building

    /** Builds what the window holds (onInit), once until the cache is cleared. */
    public void build() {
        if (!built) {
            // The flag is set before onInit runs, so a build call made from inside onInit does not
            // run it again.
            built = true;
            // Children added before the first build, for example by a constructor, lie below this
            // count and survive clearCache.
            builtFrom = children.size();
            onInit();
        }
    }

    public boolean isBuilt() {
        return built;
    }

    public boolean isReady() {
        return built;
    }

    /** Drops what onInit built; it is built again on the next show. */
    public void clearCache() {
        // Removes from the end until builtFrom children remain, so anything added after onInit
        // goes too.
        while (children.size() > builtFrom) {
            removeChild(children.size() - 1);
        }
        built = false;
    }

    /** Refreshes the window and every widget in it. */
    public void updateView() {
        refreshAll(this);
    }

    private static void refreshAll(ImageView widget) {
        widget.refresh();
        if (widget instanceof Panel) {
            // Iterates over a copy so that a refresh which adds or removes children does not
            // disturb the loop.
            for (ImageView child : new ArrayList<>(((Panel) widget).getChildren())) {
                refreshAll(child);
            }
        }
    }

    /** Lays the screen out full screen, each child at its own place: its position, from the edges its anchor names. */
    public void initLayout() {
        setFullScreen();
        setLayout(Layout.ABSOLUTE);
    }

    /** Starts the screen over empty and full screen, its children laid over each other as layers. */
    public void initPanels() {
        removeAll();
        setFullScreen();
        setLayout(Layout.ABSOLUTE);
    }

    protected void onInit() {
    }

    // ---- lifecycle

    /** Opens this screen: on its layer, or as the current screen. */
    public boolean show() {
        // A second show while open returns at once and runs no hooks again.
        if (open) {
            return true;
        }
        // build runs while open is still false, so onInit sees a closed screen.
        build();
        open = true;
        openedAt = SystemClock.uptimeMillis();
        // The current screen is never put in a layer list; other screens are appended, and list
        // order is drawing order.
        if (this != current) {
            layer.windows.add(this);
        }
        if (!loaded) {
            loaded = true;
            onLoad();
        }
        onEnter();
        shown(true);
        onOpen();
        onActivate();
        update();
        // Always returns true.
        return true;
    }

    public boolean open() {
        return show();
    }

    public void close() {
        if (!open) {
            return;
        }
        // open is cleared first, so a hook that calls close again returns at once; current is not
        // cleared, and a closed current screen only drops out of shown().
        open = false;
        // Removing a screen that is not in the list, such as the current screen, changes nothing.
        layer.windows.remove(this);
        onExit();
        commit();
        shown(false);
        onClose();
        dispose();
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
        // A closed screen reports invisible whatever the inherited flag says.
        return open && super.isVisible();
    }

    /** Puts the window on top of its layer; a closed one opens there. */
    @Override
    public void bringToFront() {
        if (!open) {
            show();
        } else if (layer.windows.remove(this)) {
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

    protected void onOpen() {
    }

    protected void onActivate() {
    }

    protected void onExit() {
    }

    protected void onClose() {
    }

    protected void onRelease() {
    }

    /** Runs each time the window opens, after the other opening hooks. */
    public void update() {
    }

    /** Runs as the window closes, before onHide: keeps what was changed in it. */
    public void commit() {
    }

    /** Runs as the window closes, after onClose: lets go of what it holds. */
    public void dispose() {
    }

    /** A touch that no widget of the window took. */
    public void onTouch(TouchEvent event) {
    }

    /** Draws over the window, after its children. */
    protected void drawEffects(Canvas canvas) {
    }

    /** A window that handles touches itself (overrides onTouch) takes every touch on it. */
    @Override
    public boolean takesInput() {
        try {
            // getMethod finds the public onTouch nearest the runtime class; if a subclass declares
            // it, the declaring class is not Screen and the window takes input. The reflective
            // lookup runs on every call.
            return super.takesInput() || getClass().getMethod("onTouch", TouchEvent.class).getDeclaringClass() != Screen.class;
        } catch (NoSuchMethodException e) {
            return super.takesInput();
        }
    }

    @Override
    public void tap(ActionContext context) {
        super.tap(context);
        // Only touch events reach onTouch; other contexts get the inherited tap alone.
        if (context instanceof TouchEvent) {
            onTouch((TouchEvent) context);
        }
    }

    // ---- layer and frame

    public void setLayer(Layer layer) {
        // The new layer is used by the next show, close or bringToFront; an open screen is not
        // moved from the list it joined when it opened.
        this.layer = layer;
    }

    /**
     * This and the setters below only set the layer.
     */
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

    /** A title over the window's top edge (markup allowed); the content moves below it. */
    public void setTitle(String text) {
        if (title == null) {
            title = new Label("", 0xffffffff, TITLE_SIZE);
            title.enableMarkup();
            title.centerText();
            // onLayout and draw place and paint the title explicitly.
            title.setParent(this);
        }
        title.setText(text);
        // With paddingTop 10, a title raises it to 38; with 50 it stays 50. A null text keeps the
        // current padding, so an earlier raise remains.
        setTopPadding(text == null ? paddingTop : Math.max(paddingTop, TITLE_SIZE + 12));
    }

    public String getTitle() {
        return title == null ? null : title.getText();
    }

    /** Shows a button at the top right that closes the window. */
    public void showCloseButton() {
        // Created once; later calls do nothing.
        if (closeButton == null) {
            closeButton = new Button("X");
            closeButton.setParent(this);
            closeButton.setOnClick(new Action() {
                @Override
                public void perform(ActionContext context) {
                    // Unlike closeAction, this does not consume the context.
                    close();
                }
            });
        }
    }

    public void enableClose() {
        showCloseButton();
    }

    public void setFrameStyle(FrameStyle style) {
        setBackground(style.background());
    }

    /** Full screen or a framed window centred on it; either way what it holds stacks in a column. */
    public void setStyle(ScreenStyle style) {
        // FULL fills the parent; any other style gets the default frame and is centred.
        if (style == ScreenStyle.FULL) {
            setFullScreen();
        } else {
            setFrameStyle(FrameStyle.DEFAULT);
            center();
        }
        setLayout(Layout.VERTICAL);
    }

    /** An animated drawable updated and drawn over the screen each frame. */
    public void setModeListener(Drawable layer) {
        effects = layer;
    }

    public void setModal() {
        setModal(true);
    }

    public void setModal(boolean modal) {
        // Read only by touchTarget, and only for screens other than the current one.
        this.modal = modal;
    }

    public boolean isModal() {
        return modal;
    }

    public void setFullScreen() {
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
        // Every alias below comes here: the code becomes a GlobalEvent key registered with
        // addListener, and dispatchAll runs it while this screen is open.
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
    protected void onLayout() {
        super.onLayout();
        if (title != null) {
            // The title spans the full width 4 px below the top and is TITLE_SIZE + 8 = 34 high.
            title.layout(bounds.left, bounds.top + 4, bounds.width(), TITLE_SIZE + 8);
        }
        if (closeButton != null) {
            // A 40 px square whose left edge is 44 px in from the right, leaving a 4 px margin at
            // the top and right.
            closeButton.layout(bounds.right - 44, bounds.top + 4, 40, 40);
        }
    }

    @Override
    public ImageView hit(int px, int py) {
        // The close button is tested first, so it wins over children under it, but only while the
        // screen is visible.
        ImageView close = closeButton != null && isVisible() ? closeButton.hit(px, py) : null;
        return close != null ? close : super.hit(px, py);
    }

    @Override
    protected void draw(Canvas canvas) {
        if (backdrop != null) {
            Rect all = Display.getInstance().getBounds();
            // A throwaway ImageView sized to the display makes the backdrop draw across the whole
            // screen rather than the window's bounds.
            engine.widget.image.ImageView whole = new engine.widget.image.ImageView();
            whole.layout(all.left, all.top, all.width(), all.height());
            backdrop.draw(canvas, whole);
        }
        // 100 ms after show with FADE, alpha is 255 * 100 / 250 = 102; from 250 ms on, no layer is
        // saved.
        long age = SystemClock.uptimeMillis() - openedAt;
        boolean fading = transition == Transition.FADE && age < FADE_MS;
        if (fading) {
            // Everything up to restore, including title, close button and effects, is composited
            // at this alpha; the backdrop was drawn before it at full opacity.
            canvas.saveLayerAlpha(null, (int) (255 * age / FADE_MS));
        }
        super.draw(canvas);
        if (title != null) {
            title.paint(canvas);
        }
        if (closeButton != null) {
            closeButton.paint(canvas);
        }
        if (effects != null) {
            effects.update();
            effects.draw(canvas, this);
        }
        drawEffects(canvas);
        if (fading) {
            // Restores only when a layer was saved, keeping save and restore paired.
            canvas.restore();
        }
    }
}
