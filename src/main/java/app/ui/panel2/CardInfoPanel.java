/*
 * A fixed-width column panel that shows one card's name, a "name*count" list of its monsters and
 * an optional bonus text. CardSelectHandler fills it through setCard and shows it as a tooltip.
 * setCard sizes the panel itself from the parts' heights.
 */
package app.ui.panel2;

import app.ui.skin.SkinDrawable;

import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.TextArea;
import engine.widget.layout.Layout;

import model.card.CardData;

final class CardInfoPanel extends Panel
{
	final BattleScreen screen;
	
	Label titleLabel;
	Label valueLabel;
	TextArea descLabel;
	
	Label bonusLabel;
	TextArea bonusDescLabel;

	CardInfoPanel(BattleScreen screen)
	{
		super();

		this.screen = screen;
		
		setAlign(HAlign.Center, VAlign.Center);
		setWidth(300);
		setBackground(SkinDrawable.fromResource(ImageIds.CARD_INFO_BACKGROUND));
		setLayout(Layout.COLUMN);
		setPadding(10);
		

		titleLabel = new Label("", -1, 24);
		titleLabel.wrapSize();
		add(titleLabel);

		valueLabel = new Label(GameApp.getInstance().getString(ResourceIds.CARD_CONTENT_LABEL), -16721665, 20);
		valueLabel.wrapSize();
		add(valueLabel);
		
		descLabel = new TextArea("", -1, 18);
		descLabel.fillWidth();
		descLabel.setMargin(20, 0, 0, 0);
		descLabel.wrapHeight();
		add(descLabel);
		
		bonusLabel = new Label(GameApp.getInstance().getString(ResourceIds.CARD_BONUS_LABEL), -16711930, 20);
		bonusLabel.wrapSize();
		add(bonusLabel);
		
		bonusDescLabel = new TextArea("", -6462164, 18);
		bonusDescLabel.fillWidth();
		bonusDescLabel.setMargin(20, 0, 0, 0);
		bonusDescLabel.wrapHeight();
		add(bonusDescLabel);
	}
	
	final void setCard(CardData card)
	{
		// Each line is name*count, with newlines between lines and none after the last.
		// getMonsterCounts must be at least as long as getMonsterNames.
		StringBuffer monsterBuffer = new StringBuffer();
	    String[] monsters = card.getMonsterNames();
	    byte[] values = card.getMonsterCounts();
	    
	    for (int i = 0; i < monsters.length; i++)
        {
	        monsterBuffer.append(monsters[i] + "*" + values[i]);
	        if (i < monsters.length - 1)
            {
	            monsterBuffer.append("\n");
            }
	    }
	    
	    titleLabel.setText(card.getName());
	    // The height is summed from the title, a fixed 40 for padding and gaps, the static value
	    // label and the monster list. Each text is set before its height is read.
	    int h = titleLabel.getHeight();
        
        final int BORDER = 40;
        h += BORDER;
        

        descLabel.setText(monsterBuffer.toString());
        h += valueLabel.getHeight();
        h += descLabel.getHeight();
        
        
        // Null or empty bonus text clears and hides both bonus widgets and uses a minimum height
        // of 200. Example: 30 + 40 + 25 + 60 = 155, raised to 200.
        if (card.getBonusText() == null || card.getBonusText().length() == 0)
        {
            bonusDescLabel.setText("");
            bonusLabel.setVisible(false);
            bonusDescLabel.setVisible(false);
            
            if (h < 200)
            {
                h = 200;
            }
        }
        else
        {
            bonusLabel.setVisible(true);
            bonusDescLabel.setVisible(true);
            bonusDescLabel.setText(card.getBonusText());
            
            h += bonusLabel.getHeight();
            h += bonusDescLabel.getHeight();
            
            // When the bonus part is shown, the minimum height is 260 instead.
            if (h < 260)
            {
                h = 260;
            }
        }
        setHeight(h);
	}
}
