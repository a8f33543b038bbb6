/*
 * Draws one mission task as a bordered row. The row holds a fixed icon, the task name and
 * description stacked in a text panel, and, on the right, either a claim button or a status label.
 * applyStatus switches the right-hand widgets by task status. It runs at construction and again
 * from MessageDispatcher and MissionScreen.updateTask when a task changes. The row's height is set
 * from its text so long descriptions fit.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;

final class TaskRow extends engine.ui.Panel {
    final MissionScreen owner;
    /**
     * updateTask compares this by id to find rows to update; applyStatus does not replace it.
     */
    public model.mission.Task task;
    engine.ui.base.Widget icon;
    engine.ui.Button claimButton;
    engine.ui.Label statusLabel;
    engine.ui.Label nameLabel;
    engine.ui.TextBlock descLabel;

    TaskRow(MissionScreen screen,model.mission.Task task) {
        this.owner = screen;
        this.task = task;
        this.fillWidth();
        this.setPadding(5);
        this.setFlow(engine.ui.layout.Flow.ROW);
        this.setBackground(new engine.style.paint.RoundedBorder(0xFF775D3C, 1, 8));

        this.icon = new engine.ui.base.Widget();
        this.icon.setSize(64, 64);
        this.icon.setVAlign(VAlign.Center);
        this.icon.setBackground(new engine.gfx.fill.ImageFill(app.gfx.Sprites.getIcon(174), (byte)0));
        add(this.icon);

        this.claimButton = new engine.ui.Button(com.game.app.GameApp.getInstance().getString(ResourceIds.CLAIM));
        this.claimButton.setSize(80,36);
        this.claimButton.setAlign(HAlign.Right,VAlign.Center);
        this.add(this.claimButton);

        this.statusLabel = new engine.ui.Label(com.game.app.GameApp.getInstance().getString(ResourceIds.STATUS_DONE), 0xFF775D3C, 20);
        this.statusLabel.autoSize();
        this.statusLabel.setAlign(HAlign.Right,VAlign.Center);
        this.add(this.statusLabel);
        // Stays hidden until applyStatus picks a state that shows it.
        this.statusLabel.setVisible(false);

        engine.ui.Panel textPanel = new engine.ui.Panel();
        textPanel.fillHeight();
        textPanel.setMargins(5,0,5,0);
        textPanel.setFlow(engine.ui.layout.Flow.STACK);
        this.add(textPanel);

        this.nameLabel = new engine.ui.Label(task.getName(), -1, 20);
        this.nameLabel.autoSize();
        textPanel.add(this.nameLabel);
        int size = this.nameLabel.getHeight();

        this.descLabel = new engine.ui.TextBlock(task.getDescription());
        this.descLabel.setFontSize(18);
        this.descLabel.fillWidth();
        this.descLabel.autoHeight();
        textPanel.add(this.descLabel);
        // applyStatus must come after descLabel is created, because each of its cases sets
        // descLabel's color.
        this.applyStatus(task);
        size += this.descLabel.getHeight();

        // The height is name plus description, but never less than four name heights; for example,
        // a name of 24 and a description of 30 give 54, which is raised to 96.
        if(size < this.nameLabel.getHeight() * 4) {
            size = this.nameLabel.getHeight() * 4;
        }
        this.setHeight(size);
    }

    final void applyStatus(model.mission.Task estate) {
       
        // Status 0 shows the in-progress label. Status 1 shows the claim button wired to
        // TaskIconListener and recolors the description. Status 2 shows the claimed label. The
        // click handler is removed whenever the button is hidden, and other values change nothing.
        switch (estate.getStatus()) {
            case 0:
                this.statusLabel.setText(com.game.app.GameApp.getInstance().getString(ResourceIds.STATUS_IN_PROGRESS));
                this.statusLabel.setVisible(true);
                this.claimButton.setVisible(false);
                this.claimButton.setOnClick(null);
                this.descLabel.setColor(0xFFFFFFFF);
                break;
            case 1:
                this.statusLabel.setVisible(false);
                this.claimButton.setVisible(true);
                this.claimButton.setOnClick(new TaskIconListener(this, this));
                this.descLabel.setColor(0xFF00FF00);
                break;
            case 2:
                this.statusLabel.setText(com.game.app.GameApp.getInstance().getString(ResourceIds.STATUS_CLAIMED));
                this.statusLabel.setVisible(true);
                this.claimButton.setVisible(false);
                this.claimButton.setOnClick(null);
                this.descLabel.setColor(0xFFFFFFFF);
                break;
        }
    }
}
