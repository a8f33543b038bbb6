/*
 * A lazily made single screen that lists the roles of the current LoginResult and owns the
 * selection index the button listeners read. setLoginResult swaps in a new result, saves the
 * account id and selects the first role; refresh rebuilds the rows from the result. The create and
 * enter buttons and the 8193 and 8195 handlers all share this screen's result, selected and
 * classSelect fields.
 */
package app.menu;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.ui.style.GradientBackground;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Panel;
import engine.widget.ScrollList;
import engine.widget.Screen;
import engine.widget.layout.Layout;
import proto.account.LoginResult;

/**
 * The roles of the signed-in account, after the 4100 login reply: one row a role, a button to
 * create a role and one to enter the game with the chosen role (8194, answered by 8195). A role
 * made on the class select screen (reply 8193) joins the list.
 */
public final class RoleListScreen extends Screen {

    private static RoleListScreen instance;

    /**
     * Replaced whole by setLoginResult; the 8193 handler appends to it.
     */
    LoginResult result = new LoginResult();
    /**
     * -1 means no role is chosen; otherwise it indexes result's roles for the enter button and the
     * 8195 handler.
     */
    int selected = -1;
    /**
     * Set by the create button and closed by the 8193 handler.
     */
    ClassSelectScreen classSelect;
    private final ScrollList rows = new ScrollList();

    private RoleListScreen() {
        setFullScreen();
        setLayout(Layout.COLUMN_CENTER);
        setSpacing(16);
        setBackground(new GradientBackground(0xff182030));
        setTitle(GameApp.getInstance().getString(ResourceIds.ROLES_TITLE));
        rows.setSizePercent(60, 55);
        rows.setHAlign(HAlign.Center);
        rows.setSpacing(6);
        rows.setBackground(new GradientBackground(0x66000000, 0xff775d3c));
        add(rows);
        Panel buttons = new Panel(Layout.HORIZONTAL_CENTER);
        buttons.fillWidth();
        buttons.setHeight(60);
        buttons.setSpacing(40);
        Button create = new Button(GameApp.getInstance().getString(ResourceIds.CREATE_TITLE), -1, 24);
        create.setSize(180, 56);
        create.setVAlign(VAlign.Center);
        create.setOnClick(new RoleCreateListener(this));
        buttons.add(create);
        Button enter = new Button(GameApp.getInstance().getString(ResourceIds.GO_BUTTON), -1, 24);
        enter.setSize(180, 56);
        enter.setVAlign(VAlign.Center);
        enter.setOnClick(new RoleEnterListener(this));
        buttons.add(enter);
        add(buttons);
        // Registered once in the constructor, since getInstance builds the screen only once.
        onMessage((short) 8193, new RoleCreatedListener(this));
        onMessage((short) 8195, new RoleEnteredListener(this));
    }

    public static RoleListScreen getInstance() {
        // Built on the first call; later calls return the same screen with its result and
        // selection.
        if (instance == null) {
            instance = new RoleListScreen();
        }
        return instance;
    }

    /** Keeps the 4100 login reply; its account is saved as the one last used. */
    public void setLoginResult(LoginResult result) {
        this.result = result;
        // The account id is saved as a decimal string, so 52017 becomes "52017". Saving runs the
        // save listener with no event.
        GlobalConfig.instance.loginName = Integer.toString(result.getAccountId());
        GlobalConfig.instance.saveLoginListener.perform(null);
        // An empty role list gives -1, so the enter button does nothing until a role is created.
        selected = result.getRoles().length > 0 ? 0 : -1;
        refresh();
    }

    /** One row a role; the chosen one is checked. */
    @Override
    public void refresh() {
        // All rows are removed first, so calling refresh again does not double them.
        rows.removeAll();
        LoginResult.Role[] roles = result.getRoles();
        for (int i = 0; i < roles.length; i++) {
            Button row = new Button(roles[i].getName() + "  " + GameApp.getInstance().getString(ResourceIds.LEVEL)
                    + " " + roles[i].getLevel(), -1, 22);
            row.fillWidth();
            row.setHeight(48);
            row.setCheckable();
            // Each row's listener gets its own index i, which matches the role's position in
            // result.
            row.setOnSelect(new RoleSelectListener(this, i));
            rows.add(row);
            // Only the row at selected is checked; with -1, no row is.
            if (i == selected) {
                row.check();
            }
        }
    }
}
