/*
 * Handles the mission messages 16897 to 16908 that MissionScreen routes here. Each message is read
 * into the shared screen.data, or into a fresh Task, and the matching part of the screen is
 * refreshed. 16897 carries the whole mission set: on first use it builds one listView tab per
 * group, then fills each tab with TaskRows and updates the notice and description on the NoticeTab
 * at index 3. The other messages update only the notice, the description, the help popup or the
 * shop button. 16907 and 16908 apply one task's new status, to the row that asked or to every row
 * with that id.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;

final class MessageDispatcher implements Action {
    final MissionScreen screen;

    MessageDispatcher(MissionScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void perform(ActionContext aEvt) {
        NoticeTab tab = (NoticeTab)screen.tabs.getTabContent(3);
        engine.core.net.Packet mIncoming = ((engine.event.context.net.PacketEvent) aEvt).message;
        switch (mIncoming.getId()) {
            case 16897:
                // data is created lazily and kept across messages, so each message is read into
                // the same object. MissionScreen.onClose resets it to null.
                if (screen.data == null) {
                    screen.data = new model.mission.MissionData();
                }
                mIncoming.read(screen.data);
                // Group tabs are created only while rows is null, so the first 16897 message fixes
                // the tab count. Later messages reuse those tabs by index, and rows is not reset
                // on close.
                if (screen.rows == null) {
                    if (screen.data.getGroups() != null) {
                        screen.rows = new engine.ui.Label[screen.data.getGroups().length];
                        for (int i = 0; i < screen.data.getGroups().length; i++) {
                            screen.rows[i] = new engine.ui.Label("", -1, 20);
                            screen.rows[i].autoSize();
                            screen.rows[i].setInnerPadding(10, 10);
                            screen.rows[i].setTextHAlign(HAlign.Center);
                            screen.rows[i].setTextVAlign(VAlign.Center);

                            screen.listView.addTab(screen.rows[i], new ContentRow(screen));
                        }
                    }
                 
                }

                if (screen.data.getGroups() != null) {
                    // stops at the first missing group
                    for (int i = 0; i < screen.data.getGroups().length && screen.data.getGroups()[i] != null; i++) {
                        // Example: a group at level 5 is captioned as a space, 5, the level suffix
                        // and a space.
                        screen.rows[i].setText(" " + (int) screen.data.getGroups()[i].getLevel() + com.game.app.GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX) + " ");
                        ContentRow tlist = (ContentRow) screen.listView.getTabContent(i);
                        // Old task rows are cleared first, so repeated 16897 messages do not stack
                        // duplicates.
                        tlist.content.removeAll();
                        for (int j = 0; j < screen.data.getGroups()[i].getTasks().length; ++j) {
                            model.mission.Task pm = screen.data.getGroups()[i].getTasks()[j];
                            TaskRow trow = new TaskRow(screen,pm);
                            tlist.content.add(trow);                                
                        }
                    }
                }

                // An empty notice shows the noticeEmpty placeholder instead; 16899 below uses the
                // same rule.
                if (screen.data.hasNotice()) {
                    tab.noticeText.setText(screen.data.getNotice());
                    if (screen.data.getNotice().equals("")) {
                        tab.noticeEmpty.setVisible(true);
                    } else {
                        tab.noticeEmpty.setVisible(false);
                    }
                }

                // The description follows the notice rule and also sets descriptionText blank when
                // empty, as 16901 does.
                if (screen.data.hasDescription()) {
                    tab.descriptionText.setText(screen.data.getDescription());
                    if (screen.data.getDescription().equals("")) {
                        tab.descriptionEmpty.setVisible(true);
                        tab.descriptionText.setBlank(true);
                    } else {
                        tab.descriptionEmpty.setVisible(false);
                        tab.descriptionText.setBlank(false);
                    }
                }


            break;
            case 16899:
                mIncoming.read(screen.data);
                tab.noticeText.setText(screen.data.getNotice());
                if (screen.data.getNotice().equals("")) {
                    tab.noticeEmpty.setVisible(true);
                } else {
                    tab.noticeEmpty.setVisible(false);
                }
                
                break;
            case 16901:
                if (screen.data == null) {
                    screen.data = new model.mission.MissionData();
                }
                mIncoming.read(screen.data);
                tab.descriptionText.setText(screen.data.getDescription());
                if (screen.data.getDescription().equals("")) {
                    tab.descriptionEmpty.setVisible(true);
                    tab.descriptionText.setBlank(true);
                } else {
                    tab.descriptionEmpty.setVisible(false);
                    tab.descriptionText.setBlank(false);
                }
                break;
            case 16903:
                if (screen.data == null) {
                    screen.data = new model.mission.MissionData();
                }
                mIncoming.read(screen.data);
                // The popup is shown before its lines are set. When no help lines arrive, it keeps
                // the lines from the previous call.
                HelpPanel.instance.show();

                if (screen.data.getHelpLines() != null) {
                    HelpPanel.instance.setMessages(screen.data.getHelpLines());
                }
                break;
            case 16905:
                if (screen.data == null) {
                    screen.data = new model.mission.MissionData();
                }
                mIncoming.read(screen.data);
                ShopButton.instance.show();
                if (screen.data.getShopText() != null) {
                    ShopButton.instance.label.setText(screen.data.getShopText());
                }
                break;
            case 16907:
                model.mission.Task dataTask = new model.mission.Task();
                mIncoming.read(dataTask);
                // 16907 answers the claim request sent by TaskIconListener, which stored the
                // clicked row in selectedTask.
                screen.selectedTask.applyStatus(dataTask);
                break;
            case 16908:
                 dataTask = new model.mission.Task();
                mIncoming.read(dataTask);
                // 16908 goes through updateTask, which checks the rows of every group tab by task
                // id.
                screen.updateTask(dataTask);
                break;
        }
    }
}
