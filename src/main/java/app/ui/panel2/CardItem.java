/*
 * One grid cell of BattleScreen. It holds an icon box with the card name, a button row and a
 * highlight frame. bind redraws the cell for a card: unlocked cards get their icon, a click action
 * on the face, an optional enter button and a detail button; locked cards show the card back and
 * nothing else. The cell remembers the loaded icon id so that bind and BattleScreen.onRun release
 * it before replacing or clearing it.
 */
package app.ui.panel2;

import app.res.ResourceLookup;
import app.ui.drawable.EffectDrawable;
import app.ui.skin.SkinDrawable;

import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;

import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.base.Widget;
import engine.widget.layout.Layout;

import model.card.CardData;
import model.option.OptionRegistry;

final class CardItem extends Panel
{
	final BattleScreen screen;
	
	Panel iconBox;
	Label nameLabel;

	Panel buttonRow;
	
	Button useButton;
	Button detailButton;
	
	Widget highlightFrame;
	
	/**
	 * The last card bound to this cell. CardUseAction reads it, and BattleScreen reads it when
	 * matching targetId; hidden cells keep their previous card.
	 */
	CardData card;
	
	private boolean highlighted;
	/**
	 * Id of the icon loaded into iconBox, with 0 meaning none. Each load is released once, either
	 * on the next bind or when BattleScreen hides the cell.
	 */
	short itemId;
	
	CardItem(BattleScreen screen)
	{
		super();

		this.screen = screen;
		// Each cell takes a quarter of the pane width, which matches the four cells per row that
		// BattleScreen uses in its scroll calculation.
		setSizePercent(25, 45);
		setPadding(10);
	
		iconBox = new Panel();
		iconBox.setSize(112, 112);
		iconBox.setAlign(HAlign.Center, VAlign.Top);
		add(iconBox);
		
		nameLabel = new Label("", -1, 20);
		nameLabel.wrapSize();
        nameLabel.enableStroke();
        nameLabel.setStrokeColor(0xff000000);
		nameLabel.setHorizontalAlign(HAlign.Center);
		iconBox.add(nameLabel);
		
		buttonRow = new Panel();
		buttonRow.fillWidth();
		buttonRow.setHeight(36);
		buttonRow.setLayout(Layout.ROW_CENTER);
		buttonRow.setVerticalAlign(VAlign.Bottom);
		add(buttonRow);
		
		highlightFrame = new Widget();
		highlightFrame.setHorizontalAlign(HAlign.Center);
		highlightFrame.setSize(60, 59);
		highlightFrame.setMargin(0, -10, 0, 0);
		add(highlightFrame);
	}
	
	final void bind(CardData card)
	{
		this.card = card;

		// The button row is rebuilt on every bind, so no button from the previous card remains.
		// Locked cards get none.
		buttonRow.removeAllChildren();
		if (card.isUnlocked())
		{
			nameLabel.setText(card.getName());
            iconBox.setBackground(SkinDrawable.fromResource(ImageIds.CARD_FRONT));

			if (card.getIconId() > 0)
            {
                // Cells are rebound to different cards, so the earlier icon is released before the
                // new one is loaded.
                if (itemId > 0)
                {
                    ResourceLookup.releaseIcon(itemId);
                }
                iconBox.setImage(new ImageDrawable(ResourceLookup.loadCardIcon(card.getIconId()), (byte) 0));
                itemId = card.getIconId();
                
                // With an icon, the name sits at the bottom of the box with a margin; without one
                // it is centred.
                nameLabel.setVerticalAlign(VAlign.Bottom);
                nameLabel.setMargin(0, 0, 0, 10);
            }
			else
            {
                if (itemId > 0)
                {
                    ResourceLookup.releaseIcon(itemId);
                }
                itemId = 0;
                
                iconBox.setImage((Drawable) null);

                nameLabel.setVerticalAlign(VAlign.Center);
            }

            // A click on the card face runs CardUseAction, which reads this cell's card field.
            iconBox.setOnClick(new CardUseAction(screen, this));
			
			boolean useButtonVisible = false;
            // The enter button needs both the card's own canEnter and option 65 enabled. It opens
            // the card's detail screen through DetailOpenHandler.
            if (card.canEnter() && OptionRegistry.INSTANCE.isEnabled((short) 65))
            {
                useButton = new Button(GameApp.getInstance().getString(ResourceIds.CARD_ENTER_TEXT));
                useButton.setSize(65, 36);
                
                DetailOpenHandler openHandler =
						new DetailOpenHandler(screen, (byte) 0);
                openHandler.card = card;
                useButton.setOnClick(openHandler);
                
                buttonRow.add(useButton);
                
                useButtonVisible = true;
            }
            
            detailButton = new Button(GameApp.getInstance().getString(ResourceIds.CARD_DETAIL_TEXT));
            detailButton.setOnClick(new CardSelectHandler(screen, card));
            detailButton.setSize(65, 36);
            
            // The gap is added only when the enter button sits beside it.
            if (useButtonVisible)
            {
                detailButton.setMargin(10, 0, 0, 0);
            }
            buttonRow.add(detailButton);
		}
		else
		{
			// Locked cards show the back image with no icon and no name.
			iconBox.setBackground(SkinDrawable.fromResource(ImageIds.CARD_BACK));
			iconBox.setImage((Drawable)null);
			
			nameLabel.setText("");
			nameLabel.setOnClick(null);
		}
		
		if (highlighted)
		{
            highlightFrame.setImage(new EffectDrawable(218));
		}
		else
		{
			highlightFrame.setImage((Drawable)null);
		}
	}
}
