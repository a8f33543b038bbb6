/*
 * Builds the mission dialog as one shared instance, with five tabs (slots, recipes, gift code,
 * notice, exchange) and the network handlers that fill them. onOpen sends 8298 and 14080, and
 * their replies reach LoadListener and RefreshListener. LoadListener then calls onRun, which
 * requests 16896 while data is null, and that reply goes to MessageDispatcher. The listeners read
 * this class's package fields and cast tab contents by index, so the order of tabs in onInit must
 * be kept. onClose drops data, so the next run requests it again.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.ui.TabBackground;
import engine.widget.TextField;

public final class MissionScreen extends CallbackActor {
    /**
     * Declared before instance, so static initialisation fills it before the instance is built.
     * onInit and DataListener read it by tab index.
     */
    static final String labels[] = {
        com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_SLOTS),
        com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_RECIPES),
        com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_CODE),
        com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_NOTICE),
        com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_EXCHANGE)
    };
    /**
     * Read in onInit, where false hides the notice tab. onRun also skips the mission data request
     * when it is false.
     */
    public static boolean enabled = true;
    public static final MissionScreen instance = new MissionScreen();
    /**
     * Read in onInit, where false hides the exchange tab button and gives it no click handler.
     */
    public static boolean allowExtra = true;
    public engine.ui.TabView listView;
    model.mission.MissionData data;
    engine.ui.TabView tabs;
    /**
     * The number of recipe entries with status 2. RefreshListener sets it and ClaimListener and
     * CancelListener decrease it; it drives the recipe tab badge.
     */
    int pendingCount; 
    engine.ui.Label[] rows;
    ExchangeTab detailPanel;
    TextField inputField = null; 
    model.slot.SlotList currentInfo = null;
    ItemRow selected = null;
    TaskRow selectedTask = null;

    private MissionScreen() {
        this.setSizePercent(85, 90);
        this.setTitle(com.game.app.GameApp.getInstance().getString(ResourceIds.MISSION_TITLE));
        this.setAlign(HAlign.Center, VAlign.Center);


        // buttons has no initializer, so field initialisation does not overwrite this array before
        // onInit fills it.
        buttons = new engine.ui.TabButton[5];
    }

    @Override
    protected final void onInit() {
        super.onInit();
        tabs = new engine.ui.TabView();
        tabs.setTabPosition((byte) 2);
        tabs.fillParent();
        tabs.setTabWidth(120);
        tabs.setBackground(new TabBackground());
        this.add(tabs);


         for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new engine.ui.TabButton("", -1, 20);
            buttons[i].autoSize();
            buttons[i].setInnerPadding(10, 10);
            buttons[i].setText(labels[i]);
        }
        // This add order fixes tab indices 0 to 4, and the listeners cast getTabContent(0), (1)
        // and (3) and use buttons[4] on that basis.
        tabs.addTab(buttons[0], new EntryTab(this));

        tabs.addTab(buttons[1], new EntryTab(this));
        engine.ui.Panel panel = new engine.ui.Panel();
        panel.fillParent();
        panel.setPlacement(engine.ui.layout.Placement.CENTERED);
        engine.ui.Label label = new engine.ui.Label(com.game.app.GameApp.getInstance().getString(ResourceIds.CODE_HINT), 0xFF00FF00, 18);
        label.setHAlign(HAlign.Center);
        label.setOffset(0, 10);
        panel.add(label);
        label = new engine.ui.Label(com.game.app.GameApp.getInstance().getString(ResourceIds.CODE_PROMPT), -1, 22);
        label.setHAlign(HAlign.Center);
        label.setOffset(0, 20);
        panel.add(label);
        inputField = new TextField("", 20);
        inputField.setHAlign(HAlign.Center);
        inputField.setMaxLength(50);
        panel.add(inputField);

        app.widget.TextButton btn = new app.widget.TextButton(com.game.app.GameApp.getInstance().getString(ResourceIds.SUBMIT), -1, 22); //submit
        btn.setOffset(0, 20);
        btn.setInnerPadding(20, 6);
        btn.setAlign(HAlign.Center, VAlign.Bottom);
        btn.setOnClick(submitListener);
        panel.add(btn);

        tabs.addTab(buttons[2], panel);
        tabs.addTab(buttons[3], new NoticeTab(this));
        if (!enabled) {
            tabs.getTabButton(3).setVisible(false);
            tabs.getTabContent(3).setVisible(false);
        }
        detailPanel = new ExchangeTab(this);
        tabs.addTab(buttons[4], detailPanel);
        if (!allowExtra) {
            tabs.getTabButton(4).setVisible(false);
        } else {
            // The exchange badge is computed once here from ExchangeState; DataListener redraws it
            // after a 17155 update.
            if (app.data.exchange.ExchangeState.instance.getPendingCount() > 0) {
                String tab4st = labels[4];
                String newStr = com.game.app.GameApp.getInstance().getString(ResourceIds.NEW_BADGE);
                buttons[4].setText(tab4st + "@{#FFFFFF00|(" + newStr + ")}");
            } else {
                buttons[4].setText(labels[4]);
            }
            buttons[4].setOnClick(openListener);
        }


        // 14082 and 14083 are wrapped with GlobalEvent.of, while the others are registered by
        // plain id. One dispatcher and one dataListener serve several ids each and switch on the
        // packet id.
        this.on((short) 8299, loadListener);
        this.on((short) 14081, refreshListener);
        this.on(base.event.type.GlobalEvent.of((short) 14082), claimListener);
        this.on(base.event.type.GlobalEvent.of((short) 14083), cancelListener);
        this.on((short) 16897, dispatcher);
        this.on((short) 16903, dispatcher);
        this.on((short) 16905, dispatcher);
        this.on((short) 16899, dispatcher);
        this.on((short) 16901, dispatcher);
        this.on((short) 16907, dispatcher);
        this.on((short) 16908, dispatcher);
        this.on((short) 17153, dataListener);
        this.on((short) 17155, dataListener);
    }
    private final Action submitListener = new SubmitListener(this);



    public Action dispatcher = new MessageDispatcher(this);

    /**
     * Walks every group tab of listView and applies the update to each TaskRow whose task id
     * matches. The cast relies on every content child being a TaskRow, as MessageDispatcher builds
     * them.
     */
    final void updateTask(model.mission.Task updatedTask) {
        for (int i = 0; i < listView.getTabCount(); i++) {
            ContentRow tlist = (ContentRow) listView.getTabContent(i);
            for (int j = 0; j < tlist.content.getChildArray().length; ++j) {
                TaskRow trow = (TaskRow) tlist.content.getChildArray()[j];
                if (trow.task.getId() == updatedTask.getId()) {
                    trow.applyStatus(updatedTask);
                }
            }
        }
    }
    private final Action refreshListener = new RefreshListener(this);
    private final Action claimListener = new ClaimListener(this);
    private final Action cancelListener = new CancelListener(this);

     @Override
    protected final void onOpen() {
        // Both requests are sent on every open, and the first tab is selected, so the dialog opens
        // on the slot list.
        engine.core.net.Packet msg = engine.core.net.Packet.create((short) 8298);
        com.game.app.GameApp.getInstance().getConnection().send(msg);        
        
        engine.core.net.Packet mgs2 = engine.core.net.Packet.create((short) 14080);
        com.game.app.GameApp.getInstance().getConnection().send(mgs2); 
        tabs.selectTab(0);
    }
    

    @Override
    protected final void onClose() {
        super.onClose();
        // Clearing data makes the next onRun request fresh mission data; rows and the group tabs
        // are kept.
        this.data = null;
    }
    @Override
    protected final void onRun() {
         super.onRun();
        if (enabled) {
            if (data == null) {
                // The request is registered with PendingRequests together with reply id 16897
                // before it is sent.
                com.game.duel.PendingRequests.track((short) 16896, (short) 16897);
                engine.core.net.Packet msgvm = engine.core.net.Packet.create((short) 16896);
                com.game.app.GameApp.getInstance().getConnection().send(msgvm);
            }
        }
    }
    engine.ui.TabButton[] buttons;
    private Action dataListener = new DataListener(this);
    private final Action loadListener = new LoadListener(this);
    private final Action reloadListener = new ReloadListener(this);
    private Action openListener = new OpenListener(this);
}
