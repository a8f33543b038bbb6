/*
 * Shop window shown through the single INSTANCE. onInit builds the row list and registers
 * ShopDataListener for message 16421. onShow sends request 16420 only while no page has been
 * received; the listener then fills currentPage and the rows, so later shows reuse them. onRun
 * puts the amount of currency 8 into the title.
 */
package app.ui.shop;

import app.data.game.GameData;

import com.game.app.GameApp;
import com.game.app.StringIds;
import com.game.duel.CallbackActor;

import core.proto.event.NoticeKey;

import engine.event.listener.EventListener;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.view.VerticalList;

import model.shop.ShopPage;

/**
 * Screen listing the shop items, one row per item.
 */
public final class ShopScreen extends CallbackActor {
  public static final ShopScreen INSTANCE = new ShopScreen();

  /** Rows of the shop items. */
  VerticalList content;

  /** Last received page of items; requested again on show while it is missing. */
  ShopPage currentPage;

  private final EventListener listener = new ShopDataListener(this);

  public ShopScreen() {
    setAlign(HAlign.Center, VAlign.Center);
    setSize(580, 400);
    enableClose();
  }

  @Override protected final void onInit() {
    content = new VerticalList();
    content.setPadding(5);
    content.fillWidth();
    addChild(content);

    // actionHandler is inherited; this binds it to notice 4101.
    addHandler(NoticeKey.of((short) 4101), actionHandler);
    addMessageHandler((short) 16421, listener);
  }

  @Override public final void onShow() {
    if (currentPage == null)
      GameApp.get().getConnection().send(Packet.create((short) 16420));
  }

  @Override protected final void onRun() {
    setTitle(GameApp.get().getString(StringIds.shopTitle)
        + GameData.instance.getCurrency((byte) 8).getAmount() + "\u4e2a)");
  }
}
