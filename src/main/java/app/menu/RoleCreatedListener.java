/*
 * Reads the new role from the packet and appends it to the login result. It selects the role as
 * the last index, redraws the list, then closes the class screen if one was opened.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import proto.account.LoginResult;

/** Reply 8193: the role made on the class select screen joins the list, and is chosen. */
final class RoleCreatedListener implements Action {

    RoleCreatedListener(RoleListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        LoginResult.Role role = new LoginResult.Role();
        ((PacketEvent) context).packet.read(role);
        screen.result.addRole(role);
        screen.selected = screen.result.getRoles().length - 1;
        screen.refresh();
        // classSelect is null until the create button has been tapped, so a reply without one
        // skips the close.
        if (screen.classSelect != null) {
            screen.classSelect.close();
        }
        context.consume();
    }

    final RoleListScreen screen;
}
