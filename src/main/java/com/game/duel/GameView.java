package com.game.duel;

import com.game.app.GameApp;

import java.util.function.Supplier;

import app.ui.style.GradientBackground;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.layout.Layout;

/**
 * The in-game main view, the screen under every in-game window: a HUD with the player, and a
 * button for each feature that opens from here. A full-screen scene suspends it (it hides) while
 * it is open, and resumes it (it shows again, refreshed) when it closes.
 */
public class GameView extends Screen {

    public static final GameView INSTANCE = new GameView();
    public static final GameView instance = INSTANCE, current = INSTANCE, main = INSTANCE;

    private final Panel hud = new Panel(Layout.HORIZONTAL);
    private final Label playerLabel = new Label("", 0xffffd100, 22);
    private final Panel features = new Panel(Layout.FLOW);
    private String player = "";

    protected GameView() {
        setFullScreen();
        setBackground(new GradientBackground(0xff203040));
        hud.fillWidth();
        hud.setHeight(48);
        hud.setPadding(12, 8);
        hud.setBackground(new GradientBackground(0x99000000, 0xff775d3c));
        hud.add(playerLabel);
        add(hud);
        features.setSizePercent(90, 70);
        features.setAlign(HAlign.Center, VAlign.Bottom);
        features.setMargins(0, 0, 0, 20);
        features.setSpacing(12);
        add(features);
        addFeatures();
    }

    /** The feature screens that open from here, a plain button each, labelled with its title. */
    private void addFeatures() {
    }

    /** A button, labelled with the string of this id, that shows the window when tapped. */
    private void feature(int titleId, Supplier<Screen> window) {
        Button button = new Button(GameApp.getInstance().getString(titleId), -1, 22);
        button.setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                window.get().show();
                context.consume();
            }
        });
        features.add(button);
    }

    /** The player shown in the HUD. */
    public void setPlayer(String name) {
        player = name;
        refresh();
    }

    public static void suspend() {
        INSTANCE.setVisible(false);
    }

    public static void pause() {
        suspend();
    }

    public static void resume() {
        INSTANCE.setVisible(true);
        INSTANCE.refresh();
    }

    public static void restore() {
        resume();
    }

    public static void reset() {
        resume();
    }

    public void enter() {
        suspend();
    }

    public void leave() {
        resume();
    }

    @Override
    public void refresh() {
        playerLabel.setText(player);
    }

    public void reload() {
        refresh();
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        setEnabled(active);
    }

    public void setHudVisible(boolean visible) {
        hud.setVisible(visible);
    }
}
