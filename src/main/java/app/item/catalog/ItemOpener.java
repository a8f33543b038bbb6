/*
 * Builds a Command whose code is the item id and sends it in a packet with code 8230 over the
 * app's connection. The pager closes right after sending, without waiting for a reply.
 */
package app.item.catalog;

import app.ui.panel.OptionPager;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Button;
import model.social.Command;

/**
 * Opens what an option offers, from the button it was tapped on: asks the server for it (8230,
 * the item id) and closes the pager.
 */
public class ItemOpener implements Action {

    private final short itemId;
    private final OptionPager pager;

    public ItemOpener(Button button, short itemId, OptionPager pager) {
        this.itemId = itemId;
        this.pager = pager;
    }

    @Override
    public void execute(ActionContext ctx) {
        Command command = new Command();
        command.setCode(itemId);
        // setCode comes before build so the id is part of the built command when it goes into the
        // packet.
        command.build();
        Packet packet = Packet.create((short) 8230);
        packet.put(command);
        GameApp.get().getConnection().send(packet);
        pager.close();
    }
}
