/*
 * Shows the player's cards as a scrolling grid of four-per-row cells and lets one be chosen for
 * use. Opening sends the card request; the reply reaches CardResultHandler, which stores a
 * CardSetData and calls onRun. onRun grows or reuses the CardItem cells, binds each to a card, and
 * marks and scrolls to the cell whose card id equals targetId. onClose hides every cell and drops
 * the card set and target, so each opening starts empty until the reply arrives.
 */
package app.ui.panel2;

import app.res.ResourceLookup;
import app.ui.drawable.EffectDrawable;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import engine.widget.MessageBox;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.net.PacketEvent;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.ScrollPane;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

import model.card.CardData;
import model.card.CardSetData;

import java.util.List;

public final class BattleScreen extends CallbackActor
{
	/**
	 * INSTANCE and instance refer to the same object; classes in this package reach the screen
	 * through either name.
	 */
	public static final BattleScreen INSTANCE = new BattleScreen();
	public static final BattleScreen instance = INSTANCE;
	
	private CardSetData cardSet = null;
	private ScrollPane cardList;
	private Action clickListener = new CardResultHandler(this);
	CardInfoPanel infoPanel;
	
	/**
	 * Id of the card whose face was last clicked. CardUseAction writes it and UseConfirmHandler
	 * reads it after the popup closes, then resets it to 0.
	 */
	short selectedCardId;
	MessageBox popup;
	
	/**
	 * Id of the card to mark and scroll to, with 0 meaning none; onClose and every card-face click
	 * reset it.
	 */
	int targetId;

	@Override
	protected void onInit()
	{
	}
	
	public BattleScreen()
	{
		setAlign(HAlign.Center, VAlign.Center);

		setSizePercent(90, 90);
        setTitle(GameApp.getInstance().getString(ResourceIds.CARD_SCREEN_TITLE));
        
		// The reply to the request sent in onOpen is routed to clickListener, which parses it and
		// rebuilds the grid.
		registerHandler(PacketEvent.forCode((short) 12292), clickListener);
		
		cardList = new ScrollPane();
		cardList.enableScroll();
		cardList.fillParent();
		cardList.setLayout(Layout.FLOW);
		add(cardList);
		
		// The info panel is never added to this screen; CardSelectHandler shows it as an anchored
		// tooltip.
		infoPanel = new CardInfoPanel(this);
	}
	
	public void setTargetId(int id)
	{
		targetId = id;
	}
	
	public void setCardSet(CardSetData cardSet)
	{
		this.cardSet = cardSet;
	}

	/** Opens the grid with the card of this area marked and scrolled to. */
	public void showArea(int areaId)
	{
		setTargetId(areaId);
		show();
	}

	/** Each opening asks for the cards (12291); they come as 12292. */
	@Override
	protected void onOpen()
	{
		super.onOpen();
		GameApp.getInstance().getConnection().send(Packet.create((short) 12291));
	}

	@Override
	public void onClose()
	{
		super.onClose();
		
		// Every cell is hidden and loses its highlight, whatever card it last showed.
		List list = cardList.getChildren();
		for (int i = 0; i < list.size(); i++)
		{
			ImageView item = (ImageView)list.get(i);
			((CardItem)item).highlightFrame.setImage((Drawable)null);
			item.setVisible(false);
		}
		
		cardSet = null;
		targetId = 0;
	}
	
	@Override
	public void onRun()
	{
		if (cardSet != null)
		{
			CardData[] cards = cardSet.getCards();
			if (cards == null)
			{
				return;
			}

			int i;
			List list = cardList.getChildren();
			// Cells are reused between refreshes. New ones are added only until there is one per
			// card, and surplus cells are hidden below rather than removed.
			while (list.size() < cards.length)
			{
				CardItem item = new CardItem(this);
				cardList.add(item);
			}
			
			int count = 0;
			for (i = 0; i < list.size(); i++)
			{
				ImageView item = (ImageView)list.get(i);
				if (i >= cards.length)
				{
					// cells beyond the card count are hidden and cleared
					item.setVisible(false);
					
					CardItem cardItem = (CardItem)item;
                    if (cardItem.itemId > 0)
                    {
                        // itemId is the icon loaded by bind. Releasing it and then zeroing it
                        // keeps a later bind from releasing it a second time.
                        ResourceLookup.releaseIcon(cardItem.itemId);
                    }
                    cardItem.itemId = 0;
					cardItem.iconBox.setImage((Drawable)null);
					cardItem.nameLabel.setText("");
                    cardItem.nameLabel.setVerticalAlign(VAlign.Center);
					
					item.setImage((Drawable)null);
				}
				else
				{
					count++;
					item.setVisible(true);
					((CardItem)item).bind(cards[i]);
				}
			}

			final int CARDWIDTH = 183;
			
            // Content height for the scroll percentage: one 183-pixel row per four visible cards,
            // plus one. With 10 cards: (10 / 4 + 1) * 183 = 549.
            int totalHeight = (count / 4 + 1) * CARDWIDTH;
            for (i = 0; i < list.size(); i++)
			{
				CardItem item = (CardItem)(ImageView)list.get(i);
				item.highlightFrame.setImage((Drawable)null);
				
                if (targetId > 0 && targetId == item.card.getId())
				{
                    // highlight the targeted card and scroll to its row (four cards per row)
                    item.highlightFrame.setImage(new EffectDrawable(218));
                    
                    int y = totalHeight;
                    // Percentage of the content height where the target's row begins. Target at
                    // index 9 of 10: row 2, 2 * 183 * 100 / 549 = 66.
                    int scroll = (i / 4) * CARDWIDTH * 100 / y;
                    cardList.scrollTo((byte)scroll);
					// Only the first match is marked. Cells after it are not cleared in this pass,
					// so the code relies on onClose having removed all frames.
					break;
				}
			}
		}

		cardList.relayout();
	}
}
