/*
 * Builds the single roster window: four unit slots on the left, a history list capped at ten
 * entries on the right, and a footer with a countdown, a hint, an exit button, a clickable count
 * label and a button that opens the unit info panel. Running the screen sends request 8329. The
 * server's replies arrive as packets that one PacketDispatchHandler writes into the slots, timer
 * and history. Hiding the screen blanks the slots and releases the badge image.
 */
package app.mission;

import app.res.ResourceLookup;
import app.ui.paint.GradientDrawable;
import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.ui.LoadingMask;
import engine.event.action.Action;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.CountdownLabel;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.ScrollList;
import engine.widget.layout.LayoutMode;
import net.request.event.RequestEvent;

public final class RosterScreen extends CallbackActor
{
    /**
     * Stat prefixes, each ending in a colon; index 0 is power and indexes 1 to 3 go with the
     * unit's three stats. They are shared by the slot text in PacketDispatchHandler and by the
     * blank text in onHide.
     */
    static final String[] LABELS;
    /**
     * The only instance, built in the static initializer after LABELS is filled; the constructor
     * is private.
     */
    public static RosterScreen INSTANCE;
    MemberPanel memberPanel;
    /**
     * Null until OpenInfoHandler first creates it.
     */
    UnitInfoPanel infoPanel;
    /**
     * Four slots, filled in order from row 0 of each roster grid.
     */
    UnitSlot[] slots;
    private Panel listLayout;
    ScrollList historyList;
    private Panel footerLayout;
    CountdownLabel timer;
    private Button actionButton;
    Label countLabel;
    private Button nextButton;
    private Action leaveHandler;
    private Action refreshHandler;
    private Action packetHandler;
    
    private RosterScreen() {
        super();
        // The slots and handlers must exist before the widgets and listeners below refer to them.
        this.slots = new UnitSlot[4];
        this.leaveHandler = new LeaveHandler(this);
        this.refreshHandler = new RefreshHandler(this);
        this.packetHandler = new PacketDispatchHandler(this);
        this.setTitle(Game.getInstance().getText(ResourceIds.ROSTER_TITLE));
        this.setPercentSize(90, 90);
        this.setAlign(HAlign.Center, VAlign.Center);
        (this.listLayout = new Panel()).setPercentSize(62, 80);
        this.listLayout.setMargin(10, 15, 0, 0);
        this.listLayout.setLayoutMode(LayoutMode.FLOW);
        this.addChild(this.listLayout);
        (this.historyList = new ScrollList()).setPercentSize(37, 80);
        this.historyList.setAlign(HAlign.Right, VAlign.Top);
        this.historyList.setMargin(0, 15, 10, 0);
        this.historyList.setBackground(new GradientDrawable(-16777216, -11322075));
        this.historyList.setScrollable(false);
        this.historyList.refresh();
        this.addChild(this.historyList);
        (this.footerLayout = new Panel()).setPercentSize(100, 20);
        this.footerLayout.setPadding(10);
        this.footerLayout.setVerticalAlign(VAlign.Bottom);
        this.addChild(this.footerLayout);
        // The extra margins on slots 1 to 3 space them from their neighbours in the flow layout.
        for (int i = 0; i < 4; ++i) {
            this.slots[i] = new UnitSlot(this);
            this.listLayout.addChild(this.slots[i]);
        }
        this.slots[1].setMargin(10, 0, 0, 0);
        this.slots[2].setMargin(0, 10, 0, 0);
        this.slots[3].setMargin(10, 10, 0, 0);
        final Label caption = new Label(Game.getInstance().getText(ResourceIds.TIMER_CAPTION), -256, 20);
        caption.wrapContent();
        caption.setMargin(10, 10, 0, 0);
        this.footerLayout.addChild(caption);
        (this.timer = new CountdownLabel((byte)0)).setTextColor(-256);
        this.timer.setTextSize(20);
        // The caption has already wrapped its content, so its measured size places the timer and
        // the hint: for a caption 120 wide and 24 high, the timer's first margin becomes 130 and
        // the hint's second margin 38 (24 + 10 + 4).
        this.timer.setSize(150, caption.getHeight());
        this.timer.setMargin(caption.getWidth() + 10, 10, 0, 0);
        this.footerLayout.addChild(this.timer);
        final Label hint = new Label(Game.getInstance().getText(ResourceIds.ROSTER_HINT), -1, 18);
        hint.wrapContent();
        hint.setMargin(10, caption.getHeight() + 10 + 4, 0, 0);
        this.footerLayout.addChild(hint);
        final Panel panel = new Panel();
        panel.setSize(100, 36);
        panel.setAlign(HAlign.Center, VAlign.Center);
        panel.setLayoutMode(LayoutMode.ROW);
        this.footerLayout.addChild(panel);
        (this.actionButton = new Button(Game.getInstance().getText(ResourceIds.EXIT_BUTTON))).setSize(100, 36);
        // The three footer actions: exit sends 8331 under the plain mask, the count label sends
        // 8331 under a keyed mask, and next opens the info panel.
        this.actionButton.setOnClick(new ExitHandler(this));
        panel.addChild(this.actionButton);
        (this.countLabel = new Label(Game.getInstance().getText(ResourceIds.COUNT_LABEL), -256, 20)).wrapContent();
        this.countLabel.setMargin(5, 0, 0, 0);
        this.countLabel.setOnClick(new ContinueHandler(this));
        panel.addChild(this.countLabel);
        (this.nextButton = new Button(Game.getInstance().getText(ResourceIds.NEXT_BUTTON))).setSize(100, 36);
        this.nextButton.setAlign(HAlign.Right, VAlign.Center);
        this.nextButton.setMargin(0, 0, 10, 0);
        this.nextButton.setOnClick(new OpenInfoHandler(this));
        this.footerLayout.addChild(this.nextButton);
        // All six packet ids go to one dispatcher that switches on the id; the two request events
        // hide the mask, and 8331 also shows the leave message.
        this.addListener(PacketEvent.forPacket((short)8330), this.packetHandler);
        this.addListener(PacketEvent.forPacket((short)8332), this.packetHandler);
        this.addListener(PacketEvent.forPacket((short)8334), this.packetHandler);
        this.addListener(PacketEvent.forPacket((short)8336), this.packetHandler);
        this.addListener(PacketEvent.forPacket((short)8338), this.packetHandler);
        this.addListener(PacketEvent.forPacket((short)8342), this.packetHandler);
        this.addListener(RequestEvent.forRequest((short)8331), this.leaveHandler);
        this.addListener(RequestEvent.forRequest((short)8332), this.refreshHandler);
    }
    
    @Override
    public final void onShow() {
        super.onShow();
    }
    
    @Override
    public final void onHide() {
        super.onHide();
        // Resets every slot to a blank look, with spaces in the text labels and bare prefixes in
        // the stat labels, so the last roster's values are not shown when the screen returns.
        for (int i = 0; i < 4; ++i) {
            this.slots[i].badge.setBackground((Drawable)null);
            this.slots[i].badge.setVisible(false);
            this.slots[i].portrait.setBackground((Drawable)null);
            this.slots[i].nameLabel.setText(" ");
            this.slots[i].typeLabel.setText(" ");
            this.slots[i].ownerLabel.setText(" ");
            this.slots[i].statLabels[0].setText(RosterScreen.LABELS[0]);
            this.slots[i].statLabels[1].setText(RosterScreen.LABELS[1]);
            this.slots[i].statLabels[2].setText(RosterScreen.LABELS[2]);
            this.slots[i].statLabels[3].setText(RosterScreen.LABELS[3]);
        }
        // Image 181 is the slot badge that PacketDispatchHandler loads; releasing it here pairs
        // with those loads.
        ResourceLookup.releaseImage(181);
        // The info panel may never have been opened.
        if (this.infoPanel != null) {
            this.infoPanel.unitList.clear();
            this.infoPanel.selectedUnit = null;
        }
    }

    @Override
    protected final void onRun() {
        super.onRun();
        // The reply 8330 is a full roster that PacketDispatchHandler applies.
        LoadingMask.showFor((short)8329, (short)8330);
        final Packet request = Packet.create((short)8329);
        Game.getInstance().getConnection().send(request);
    }

    static {
        (LABELS = new String[4])[0] = Game.getInstance().getText(ResourceIds.POWER_LABEL) + ":";
        RosterScreen.LABELS[1] = Game.getInstance().getText(ResourceIds.STAT_LABEL_1) + ":";
        RosterScreen.LABELS[2] = Game.getInstance().getText(ResourceIds.STAT_LABEL_2) + ":";
        RosterScreen.LABELS[3] = Game.getInstance().getText(ResourceIds.STAT_LABEL_3) + ":";
        RosterScreen.INSTANCE = new RosterScreen();
    }
}
