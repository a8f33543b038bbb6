/*
 * Keeps a static list of the reply codes the game is waiting for, and a shared full-screen modal
 * that stays on while that list is not empty. Each expect adds one entry and shows the mask; each
 * done removes one and hides the mask once none are left. The stopped flag blocks showing between
 * stop and resume, while the list keeps counting, so resume can bring the mask back. All state is
 * static, so every alias class shares the same list and mask.
 */
package com.game.duel;

import java.util.ArrayList;
import java.util.List;

import app.ui.style.GradientBackground;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Layer;
import engine.widget.Screen;

/**
 * Pairs each request with the reply that answers it, and shows a modal waiting mask from the
 * request until its reply has been handled. Stopping the game hides the mask; resuming shows it
 * again while a reply is still awaited.
 */
public class RequestTracker {

    /**
     * One entry per expect call, duplicates allowed: expecting reply 5 twice needs two done(5)
     * calls before the mask goes.
     */
    private static final List<Short> awaited = new ArrayList<>();
    /**
     * Built on the first show and reused from then on; null until then.
     */
    private static Screen mask;
    /**
     * True between stop and resume; show does nothing while it is set.
     */
    private static boolean stopped;

    protected RequestTracker() {
    }

    /** Records that the reply answers the request, and shows the mask until it has come. */
    public static void expect(short request, short reply) {
        awaited.add(reply);
        // Shows right away unless stopped; the entry is recorded either way.
        show();
    }

    /**
     * This method and those below it, down to show with two codes, are other names for expect.
     */
    public static void track(short request, short reply) {
        expect(request, reply);
    }

    public static void add(short request, short reply) {
        expect(request, reply);
    }

    public static void register(short request, short reply) {
        expect(request, reply);
    }

    public static void waitFor(short request, short reply) {
        expect(request, reply);
    }

    public static void go(short request, short reply) {
        expect(request, reply);
    }

    public static void request(short request, short reply) {
        expect(request, reply);
    }

    public static void run(short request, short reply) {
        expect(request, reply);
    }

    public static void expectReply(short request, short reply) {
        expect(request, reply);
    }

    public static void showFor(short request, short reply) {
        expect(request, reply);
    }

    public static void show(short request, short reply) {
        expect(request, reply);
    }

    /** The reply has been handled: the mask goes once nothing more is awaited. */
    public static void done(short reply) {
        // The cast boxes the code so the remove call takes it as a value rather than an index, and
        // drops one matching entry; a reply not in the list changes nothing.
        awaited.remove((Short) reply);
        // Checked after every call, so a done with nothing awaited also hides the mask.
        if (awaited.isEmpty()) {
            hide();
        }
    }

    /** Gives up every awaited reply, and the mask goes. */
    public static void clear() {
        // Drops every entry at once, however many expects are still waiting.
        awaited.clear();
        hide();
    }

    public static void show() {
        // Stopped blocks showing here, even for a fresh expect, until resume.
        if (stopped) {
            return;
        }
        if (mask == null) {
            mask = new Screen();
            mask.setLayer(Layer.top);
            // Modal, full-screen, on the top layer and taking input, so taps land on the mask and
            // not on widgets beneath while a reply is awaited.
            mask.setModal(true);
            mask.setFullScreen();
            mask.enableInput();
            mask.setBackground(new GradientBackground(0x66000000));
            Label waiting = new Label("...", 0xffffffff, 32);
            waiting.setAlign(HAlign.Center, VAlign.Center);
            mask.add(waiting);
        }
        mask.show();
    }

    /**
     * showWaiting and hideWaiting are other names for show and hide.
     */
    public static void showWaiting() {
        show();
    }

    public static void hide() {
        // Before the first show there is no mask, and hide does nothing.
        if (mask != null) {
            mask.close();
        }
    }

    public static void hideWaiting() {
        hide();
    }

    /** The game stops: the mask goes, and shows no more until resume. */
    public static void stop() {
        // The flag is set before hiding, so no show can bring the mask back until resume.
        stopped = true;
        hide();
    }

    /** The game goes on: the mask is back while a reply is awaited. */
    public static void resume() {
        stopped = false;
        // The mask comes back only if a reply is still awaited; an empty list leaves it hidden.
        if (!awaited.isEmpty()) {
            show();
        }
    }
}
