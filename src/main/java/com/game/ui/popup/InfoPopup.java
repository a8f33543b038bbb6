/*
 * Shows the own team's summary in a single shared popup that does not block the panel under it.
 * onInit creates a text area that covers the popup and routes one GlobalEvent key to the inherited
 * actionHandler. onRun rebuilds the whole text from GameState each time it runs, so onInit must
 * have run first. Until the team's member list has arrived, the popup shows only a loading string.
 */
package com.game.ui.popup;

import app.data.state.GameState;
import base.event.type.GlobalEvent;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.TextArea;
import model.team.Team;

/**
 * The own team's summary (level, points, members over capacity, experience and gold), shown beside
 * the team panel, which opens it. It is not modal, so the panel under it still takes taps.
 */
public class InfoPopup extends CallbackActor {

    public static final InfoPopup INSTANCE = new InfoPopup();

    private TextArea text;

    private InfoPopup() {
        setModal(false);
        setAlign(HAlign.Right, VAlign.Center);
        setSize(230, 170);
    }

    @Override
    protected void onInit() {
        text = new TextArea("", -1, 18);
        // Stretches the text area over the whole 230 by 170 popup.
        text.fillParent();
        add(text);
        addListener(GlobalEvent.key((short) 8191), actionHandler);
    }

    @Override
    protected void onRun() {
        Team team = GameState.INSTANCE.getTeam();
        if (team.getMembers() == null) {
            text.setText(GameApp.getInstance().getString(ResourceIds.TEAM_LOADING));
            return;
        }
        GameApp app = GameApp.getInstance();
        // The member count is the array length minus one: with 5 members and a capacity of 10, the
        // line ends 4/10.
        text.setText(app.getString(ResourceIds.LEVEL_PREFIX) + team.getLevel()
                + "\n" + app.getString(ResourceIds.RECORD_POINTS) + " " + team.getPoints()
                + "\n" + app.getString(ResourceIds.RECORD_CAPACITY) + " " + (team.getMembers().length - 1) + "/" + team.getCapacity()
                + "\n" + app.getString(ResourceIds.expCaption) + ":" + team.getExp()
                + "\n" + app.getString(ResourceIds.goldCaption) + ":" + team.getGold());
    }
}
