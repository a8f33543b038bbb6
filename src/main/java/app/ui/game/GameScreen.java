/*
 * Builds and updates a game status screen made of a rank panel, two account-amount slots, an
 * avatar, a progress bar, labels, number fields and buttons. The single eagerly created instance
 * builds its widgets on the first onShow. After that, refreshView copies the current GameInfo and
 * account amounts into the widgets on every show, and also when setPlayerData supplies new data
 * while the screen is showing. Listener objects keep a reference back to the screen and read or
 * write its package-visible fields directly. The effects list is shared with the status listener,
 * which adds floating texts under its lock while drawEffects draws and prunes them under the same
 * lock.
 */
package app.ui.game;

import android.graphics.Canvas;

import app.controls.ProgressBar;
import app.controls.TextButton;
import app.data.account.AccountManager;
import app.res.ResourceLookup;
import app.stage.Stage;
import app.ui.sprites.TextSprite;
import game.ui.vip.VipPanel;

import logic.event.client.SelectEvent;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;

import engine.graphics.Effect;
import engine.graphics.HAlign;
import engine.graphics.Sprite;
import engine.graphics.VAlign;
import engine.graphics.image.ImageSprite;

import engine.ui.ImageTextButton;
import engine.widget.Label;
import engine.ui.NumberLabel;
import engine.widget.Screen;
import engine.widget.image.ImageBox;

import model.account.Account;
import model.bridge.GameInfo;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class GameScreen extends Screen
{
	/**
	 * Created once when the class initializes; the private constructor means every caller shares
	 * this one screen.
	 */
	public static GameScreen instance=new GameScreen();
	
	ImageBox slotLeft=null;
	ImageBox slotRight=null;
	RankPanel rankPanel=null;
	private ImageBox avatarFrame=null;
	ProgressBar progressBar=null;
	private ImageBox buttonMiddle=null;
	private ImageBox buttonRight=null;
	private ImageBox buttonLeft=null;
	
	private Label topLeftLabel=null;
	Label topRightLabel=null;
	Label bottomRightLabel=null;
	NumberLabel scoreValue=null;
	NumberLabel countValue=null;
	NumberLabel moneyValue=null;
	
	ImageTextButton exitButton=null;
	TextButton toggleButton=null;
	
	/**
	 * True when the last known progress is 0; refreshView and StatusUpdateListener set it, and
	 * UpgradeClickListener checks it before an attempt.
	 */
	public boolean depleted=false;
	boolean exitArmed;
	/**
	 * Cached game state; refreshView renders it and the listeners update it field by field, so a
	 * later refresh shows the same values as the widgets.
	 */
	GameInfo playerData=null;
	
	// Index of the next pre-rolled outcome used by the upgrade button
	byte pickIndex;
	
	private boolean limitWidth;
	
	private GameScreen()
	{
		initLayout();
	}
	/**
	 * Clamps the requested size before resizing the stage surface: with limitWidth set, width is
	 * capped at a third of the screen minus 30 (a 960 screen gives 290), and any height under 254
	 * becomes 270 (200 becomes 270, while 260 stays).
	 */
	public final void setScreenSize(int width,int height)
	{
		if(this.limitWidth)
		{
			int maxWidth=GameApp.getInstance().getScreenWidth()/3-0x1e;
			if(width>maxWidth)
			{
				width=maxWidth;
			}
		}
		if(height<0xfe)
		{
			height=0x10e;
		}
		Stage.getInstance().getSurface().resize(width,height);
	}
	
	/**
	 * Hides the rank panel until a ranking update arrives, fills both slots from the account read
	 * at this moment, and restarts pickIndex so outcomes are consumed from the first one again.
	 */
	private void refreshView()
	{
		this.rankPanel.setVisible(false);
		Account account=AccountManager.instance.getAccount();
		((TextSprite)this.slotLeft.getContent()).setText(VipPanel.formatCount(account.getPrimaryAmount()));
		account=AccountManager.instance.getAccount();
		((TextSprite)this.slotRight.getContent()).setText(VipPanel.formatCount(account.getSecondaryAmount()));
		pickIndex=0;
		if(playerData!=null)
		{
			// Level is cast to int so it prints as a whole number before the localized suffix.
			this.topLeftLabel.setText(""+playerData.getName()+" "+(int)playerData.getLevel()+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX));
			this.avatarFrame.setImage(new ImageSprite(ResourceLookup.getPortrait(playerData.getPortraitId()),(byte)0));
			this.progressBar.setMaximum(playerData.getProgressMax());
			this.progressBar.setValue(playerData.getProgress());
			// Progress 0 arms the depleted alert in the upgrade button.
			depleted=playerData.getProgress()==0;
			this.topRightLabel.setText(""+GameApp.getInstance().getString(ResourceIds.PERCENT_PREFIX)+(int)playerData.getPercent()+"%");
			this.bottomRightLabel.setText(""+GameApp.getInstance().getString(ResourceIds.BONUS_PREFIX)+(int)playerData.getBonus()+GameApp.getInstance().getString(ResourceIds.BONUS_SUFFIX));
			this.scoreValue.setValue((long)playerData.getScore());
			this.countValue.setValue((long)playerData.getCount());
			this.toggleButton.setVisible(playerData.getCount()>0);
			this.moneyValue.setValue((long)playerData.getMoney());
			this.exitButton.setState(playerData.getButtonState());
			// Division binds before concatenation, so the rate is shown divided by 100, so a
			// stored 1234 prints as 12.34.
			this.rankPanel.headerLabel.setText(""+GameApp.getInstance().getString(ResourceIds.RATE_PREFIX)+playerData.getRate()
			/100.0F +GameApp.getInstance().getString(ResourceIds.RATE_SUFFIX));
		}
		else
		{
			// Without data only the text labels, avatar and score are cleared; the progress bar,
			// count, money and buttons keep their previous values.
			this.topLeftLabel.setText("");
			this.avatarFrame.setImage((Sprite) null);
			this.topRightLabel.setText("");
			this.bottomRightLabel.setText("");
			this.scoreValue.setValue(0L);
		}
	}
	@Override
	protected final void drawEffects(Canvas canvas)
	{
		super.drawEffects(canvas);
		// Locked because StatusUpdateListener adds effects to the same list from its packet
		// handler.
		synchronized(effects)
		{
			Iterator iterator=effects.iterator();
			for(;;)
			{
				if(!iterator.hasNext())
				{
					return;
				}
				// An effect reports true once it has finished
				if(((Effect)iterator.next()).drawFrame(canvas))
				{
					iterator.remove();
				}
			}
		}
	}
	/**
	 * If the screen is hidden the data is only stored, and the next onShow renders it.
	 */
	public final void setPlayerData(GameInfo gameInfo)
	{
		this.playerData=gameInfo;
		if(isShowing())
		{
			refreshView();
		}
	}
	@Override
	protected final void onHide()
	{
		this.effects.clear();
	}

	@Override
	protected final void onShow()
	{
		// Widgets, the effects list and message listeners are created only once; later shows reuse
		// them and only refresh their contents.
		if(!this.initialized)
		{
			this.initialized=true;
			this.rankPanel=new RankPanel();
			addChild(this.rankPanel);
			ImageBox headerImage=new ImageBox(new ImageSprite(ResourceLookup.getImage(502),(byte)0),null);
			headerImage.setSize(107,21);
			headerImage.setPosition(44,0);
			addChild(headerImage);
			this.slotLeft=new ImageBox();
			slotLeft.setSize(60,25);
			slotLeft.setMargins(70,0,0,0);
			slotLeft.setContent(new TextSprite(-256));
			// Both slots share one listener, which tells them apart by the select code bound here.
			slotLeft.bindEvent(SelectEvent.of((short)4096),this.slotListener);
			addChild(this.slotLeft);
			this.slotRight=new ImageBox();
			this.slotRight.setSize(60,25);
			this.slotRight.setMargins(150,0,0,0);
			this.slotRight.setContent(new TextSprite(-256));
			this.slotRight.bindEvent(SelectEvent.of((short)4097),this.slotListener);
			addChild(this.slotRight);
			this.avatarFrame=new ImageBox();
			this.avatarFrame.setSize(50,50);
			this.avatarFrame.setPosition(10,30);
			addChild(this.avatarFrame);
			this.progressBar=new ProgressBar();
			progressBar.setSize(300,24);
			progressBar.setPosition(60,30);
			progressBar.setValue(100);
			addChild(this.progressBar);
			this.topLeftLabel=new Label("",-1,18);
			topLeftLabel.enableShadow();
			topLeftLabel.setShadowColor(-16777216);
			topLeftLabel.setPosition(60,55);
			addChild(topLeftLabel);
			topRightLabel=new Label("",-16711936,18);
			topRightLabel.setAnchor(HAlign.Right,VAlign.Top);
			topRightLabel.enableShadow();
			topRightLabel.setShadowColor(-16777216);
			topRightLabel.setPosition(GameApp.getInstance().getScreenWidth()-360,55);
			addChild(topRightLabel);
			buttonLeft=new ImageBox();
			buttonLeft.setSize(67,67);
			buttonLeft.setPosition(10,80);
			buttonLeft.setImage(new ImageSprite(ResourceLookup.getImage(364),(byte)0));
			buttonLeft.setTapAction(this.leftButtonListener);
			addChild(buttonLeft);
			buttonMiddle=new ImageBox();
			buttonMiddle.setSize(67,67);
			buttonMiddle.setPosition(100,80);
			buttonMiddle.setImage(new ImageSprite(ResourceLookup.getImage(363),(byte)0));
			buttonMiddle.setTapAction(this.middleButtonListener);
			addChild(buttonMiddle);
			buttonRight=new ImageBox();
			buttonRight.setSize(67,67);
			buttonRight.setPosition(190,80);
			buttonRight.setImage(new ImageSprite(ResourceLookup.getImage(362),(byte)0));
			buttonRight.setTapAction(this.rightButtonListener);
			addChild(buttonRight);
			bottomRightLabel=new Label("",-270079,18);
			bottomRightLabel.setTextAlign(HAlign.Right);
			bottomRightLabel.setPosition(GameApp.getInstance().getScreenWidth()-160,150);
			bottomRightLabel.enableShadow();
			bottomRightLabel.setShadowColor(-16777216);
			addChild(bottomRightLabel);
			scoreValue=new NumberLabel();
			scoreValue.setTextColor(-270079);
			scoreValue.setTextSize(0x12);
			scoreValue.enableOutline();
			scoreValue.setPosition(0xa0,0x96);
			addChild(scoreValue);
			countValue=new NumberLabel();
			countValue.setTextColor(-1);
			countValue.setTextSize(0x12);
			countValue.enableOutline();
			countValue.setPosition(0,130);
			countValue.setAnchor(HAlign.Center,VAlign.Bottom);
			countValue.setAlignment(HAlign.Center);
			countValue.setLabel(GameApp.getInstance().getString(ResourceIds.COUNT_LABEL));
			countValue.setClickAction(this.countListener);
			addChild(countValue);
			toggleButton=new TextButton(GameApp.getInstance().getString(ResourceIds.TOGGLE_BUTTON_TEXT),-270079,18);
			toggleButton.setVisible(false);
			toggleButton.setPosition(0,100);
			toggleButton.setAnchor(HAlign.Center,VAlign.Bottom);
			toggleButton.setTapAction(this.toggleListener);
			addChild(toggleButton);
			moneyValue=new NumberLabel();
			moneyValue.setTextColor(-1);
			moneyValue.setTextSize(24);
			moneyValue.enableOutline();
			moneyValue.setPosition(0,100);
			moneyValue.setAnchor(HAlign.Center,VAlign.Bottom);
			moneyValue.setLabel(GameApp.getInstance().getString(ResourceIds.MONEY_LABEL));
			moneyValue.setAlignment(HAlign.Center);
			addChild(moneyValue);
			exitButton=new ImageTextButton(GameApp.getInstance().getString(ResourceIds.EXIT_BUTTON_TEXT));
			exitButton.setImages(ResourceLookup.getImage(1025),ResourceLookup.getImage(1024));
			exitButton.setAnchor(HAlign.Left,VAlign.Bottom);
			exitButton.enableShadow();
			exitButton.setPosition(0,100);
			exitButton.setClickAction(this.exitClickListener);
			exitButton.setReleaseAction(this.exitReleaseListener);
			addChild(exitButton);
			// The list exists only after the first show, and drawEffects, onHide and
			// StatusUpdateListener all use it.
			this.effects=new LinkedList();
			// Three message codes feed the status listener and one feeds the result listener; the
			// status listener applies only the fields present in each packet.
			addMessageListener((short)13826,this.statusListener);
			addMessageListener((short)13828,this.statusListener);
			addMessageListener((short)13829,this.statusListener);
			addMessageListener((short)13830,this.resultListener);
		}
		// Runs on every show, after the one-time build, so the widgets exist before refreshView
		// writes to them.
		refreshView();
		effects.clear();
	}
	List effects;
	private boolean initialized;
	
	/**
	 * Field initializers run before the constructor body, so each listener already exists when
	 * onShow binds it.
	 */
	private final Action exitClickListener=new ExitClickListener(this);
	
	private final Action exitReleaseListener=new ExitReleaseListener(this);
	
	private final Action leftButtonListener=new LeftButtonListener(this);
	
	private final Action toggleListener=new ToggleListener(this);
	
	private final Action middleButtonListener=new UpgradeClickListener(this);
	
	private final Action rightButtonListener=new RightButtonListener(this);
	
	private final Action countListener=new CountListener(this);
	
	private final Action resultListener=new ResultListener(this);
	
	private final Action statusListener=new StatusUpdateListener(this);
	
	private Action slotListener =new SlotClickListener(this);

}
