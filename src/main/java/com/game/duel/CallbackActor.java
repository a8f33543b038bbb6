/*
 * A modal window at mid depth that carries two lists of other windows, each created on first use:
 * one is handed to the mid-depth layer each time the window is shown, the other is closed when it
 * is dismissed. show builds the window while it is not yet built, shows it, passes on the start
 * list and then calls the onRun hook; dismiss closes the open end entries before the base
 * dismissal.
 */
package com.game.duel;

import client.dialog.LayeredWindow;

import engine.event.action.Action;
import engine.widget.Depth;
import engine.widget.Layer;
import engine.widget.Screen;

import java.util.LinkedList;
import java.util.List;

public class CallbackActor extends LayeredWindow {
	private List startActions = null;
	private List endActions = null;
	private boolean initialized = false;
	protected final Action actionHandler = new ActorAction(this);

	public CallbackActor() {
		this(3);
	}

	public CallbackActor(int level) {
		super(level);
		setDepth(Depth.mid);
		setOffset(8, 0);
		setModal(true);
	}

	protected void onInit() {
	}

	public final void addStartAction(CallbackActor action) {
		assert action != null;
		// Each list stays null until its first add, which is why dismiss checks for null before
		// looping.
		if (startActions == null) {
			startActions = new LinkedList();
		}
		startActions.add(action);
	}

	public final void addEndAction(CallbackActor action) {
		assert action != null;
		if (endActions == null) {
			endActions = new LinkedList();
		}
		endActions.add(action);
	}

	@Override
	public boolean show() {
		// the one-time init hook runs on the first show only
		if (!isBuilt()) {
			initialized = true;
			build();
		}
		super.show();
		// Runs on every show, while build above runs only as long as isBuilt reports false.
		Layer.get(Depth.mid).addAll(startActions);
		onRun();
		return true;
	}

	protected void onRun() {
	}

	@Override
	public final boolean dismiss() {
		if (endActions != null) {
			for (Screen action : (List<Screen>) endActions) {
				if (action.isOpen()) {
					action.close();
				}
			}
		}
		// The window itself is closed by the base dismiss.
		return super.dismiss();
	}
}
