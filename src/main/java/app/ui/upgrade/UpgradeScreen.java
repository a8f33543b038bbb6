/*
 * Upgrade window reached through INSTANCE, with a wrapped scroll list of UpgradeItemRow. onRun
 * matches rows to the player's upgrades by index. Result packet 8228 goes to
 * UpgradeResultListener, while broadcast 8227 and notice 8191 go to RefreshListener, which updates
 * the title and button states. The shared row background is loaded in onShow and released in
 * onHide.
 */
package app.ui.upgrade;

import app.data.game.GameData;

import com.game.app.GameApp;
import com.game.app.StringIds;
import com.game.duel.CallbackActor;

import core.proto.event.BroadcastKey;
import core.proto.event.NoticeKey;

import engine.event.context.net.PacketEvent;
import engine.event.listener.EventListener;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.ScrollList;
import engine.widget.base.Widget;
import engine.widget.layout.Arrangement;

import model.player.Player;
import model.player.Upgrade;

import java.util.List;

/**
 * Screen listing the player's upgrades, one row per upgrade.
 */
public final class UpgradeScreen extends CallbackActor {
  public static UpgradeScreen INSTANCE = new UpgradeScreen();

  ScrollList list;  // main content of the screen

  private final EventListener refreshListener = new RefreshListener(this);

  private final EventListener resultListener = new UpgradeResultListener(this);

  BitmapBackground background = new BitmapBackground();  // shared background of the rows

  private UpgradeScreen() {
    setAlign(HAlign.Center, VAlign.Center);
    setSizePercent(90, 90);
  }

  @Override
  protected final void onInit() {
    list = new ScrollList();
    list.setArrangement(Arrangement.WRAP);
    list.enableScroll();
    list.fillWidth();
    list.setContentAlign(HAlign.Center);
    addChild(list);

    addHandler(PacketEvent.of((short) 8228), resultListener);
    addHandler(BroadcastKey.of((short) 8227), refreshListener);
    addHandler(NoticeKey.of((short) 8191), refreshListener);
  }

  @Override
  public final void onShow() {
    background.loadBitmap();
  }

  @Override
  public final void onHide() {
    background.recycleBitmap();
  }

  @Override
  protected final void onRun() {
    final Player player = GameData.instance.getPlayer();
    final Upgrade[] items = player.getUpgrades();

    // update title message
    setTitle(GameApp.get().getString(StringIds.upgradeTitle) + player.getGold() + ")");
    // The list is live, so the size check in the loop below sees each row as it is added.
    List<?> rowList = list.getChildren();  // live list of the rows

    // add missing rows, hide the surplus ones
    while (rowList.size() < items.length) {
      list.addChild(new UpgradeItemRow());
    }
    for( int i = 0; i < rowList.size(); i++) {
      UpgradeItemRow row = (UpgradeItemRow) rowList.get(i);
      if (i < items.length) {
        row.data = items[i];
        row.refresh();
        row.setVisible(true);
      } else {
        row.setVisible(false);
      }
    }
  }
}
