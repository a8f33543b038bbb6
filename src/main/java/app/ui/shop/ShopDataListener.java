/*
 * Rebuilds the shop rows when an item list packet arrives. The packet is unpacked into a new
 * ShopPage, which is stored as the screen's currentPage so that ShopScreen stops requesting it on
 * show. The content list is then cleared and refilled with one horizontal row per item: icon, name
 * with count, a buy button, and a cost and level text. Each buy button gets a BuyClickListener
 * carrying its item and that item's level limit.
 */
package app.ui.shop;

import app.res.ResourceLookup;
import app.controls.TextButton;

import com.game.app.GameApp;
import com.game.app.StringIds;

import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.listener.EventListener;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.style.drawable.BorderBackground;
import engine.style.drawable.ImageBackground;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.base.Widget;
import engine.view.layout.Direction;

import model.shop.ShopItem;
import model.shop.ShopPage;

/**
 * Handler for the received item list; rebuilds the rows of the shop screen.
 */
final class ShopDataListener implements EventListener {
  final ShopScreen screen;

  ShopDataListener(ShopScreen p) {
    screen = p;
  }

  @Override
  public final void onEvent(ActionContext ac) {
    final Packet item = ((PacketEvent) ac).message;
    final ShopPage grid = new ShopPage();
    item.readInto(grid);  // unpack items
    final ShopItem[] items = grid.getItems();

    screen.content.removeAllChildren();
    screen.currentPage = grid;

    // Read with the same index as items, so this array needs at least as many entries as there are
    // items.
    final short[] prices = grid.getLevelLimits();
    // A single border instance is shared by every row except the first.
    final BorderBackground separator = new BorderBackground(0xFF47242B, 1, 2);
    for (int i = 0; i < items.length; i++) {
      final ShopItem data = items[i];
      Panel row = new Panel(Direction.HORIZONTAL);
      row.enableTouch();
      row.wrapHeight();
      row.setHeight(50);

      if (i != 0) row.setBackground(separator);  // separator border

      Widget iconView = new Widget(new ImageBackground(ResourceLookup.getIcon(data.getIconId()),
          (byte) 0), null);
      iconView.setVerticalAlign(VAlign.Center);
      iconView.setSize(48, 48);
      row.addChild(iconView);

      // E.g. a name "Potion" with a count of 5 gives "Potionx5".
      Label nameLabel = new Label(data.getName() + "x" + (int) data.getCount(), -1, 22);
      nameLabel.setVerticalAlign(VAlign.Center);
      row.addChild(nameLabel);

      TextButton button = new TextButton(GameApp.get().getString(StringIds.buy), -1, 22);
      button.setAlign(HAlign.Right, VAlign.Center);
      button.setOffset(4, 0);
      row.addChild(button);
      // prices[i] is the level limit, which BuyClickListener compares with the first character's
      // level.
      button.setOnClickListener(new BuyClickListener(data, prices[i]));

      String buffer = GameApp.get().getString(StringIds.costPrefix) + data.getPrice().getAmount();
      buffer = buffer + GameApp.get().getString(StringIds.levelPrefix) + (int) prices[i];

      Label text = new Label(buffer, 0xFF00FF00, 22);
      text.setAlign(HAlign.Right, VAlign.Center);
      row.addChild(text);
      screen.content.addChild(row);
    }

    ac.finish();
  }
}
