/*
 * Runs the shop window as a two-tab view: a list tab of purchasable entries and a tab for entering
 * a payment code. Opening the window sends request 8298; the reply under code 8299 is read by
 * ShopRefreshHandler into loadedData, which then calls onRun to fill the list. Slots are ItemSlot
 * rows created only as needed and reused on later refreshes, with extra slots hidden.
 */
package app.ui.shop2;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import app.controls.TextButton;

import gui.core.Decoration;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.widget.InputField;
import engine.widget.Label;
import gui.widget.NextPage;
import engine.widget.Panel;
import engine.widget.ScrollList;
import gui.widget.TabView;
import engine.widget.layout.LayoutMode;
import gui.widget.layout.SizeMode;
import model.shop.ShopList;

import java.util.List;

public final class ShopPanel extends CallbackActor {
	public static final ShopPanel instance = new ShopPanel();

	private TabView listView=null;
	/**物品列表
	 */
	private ScrollList itemList=null;
	
	/**号码输入框
	 */
	InputField idField= null;
	
	/**上次收到的列表数据
	 */
	ShopList loadedData= null;
	
	/**
	 * Both handlers hold this panel: onLoaded writes loadedData and calls onRun, submitHandler
	 * reads idField.
	 */
	private final Action onLoaded= new ShopRefreshHandler(this);
	private final Action submitHandler= new IdSubmitHandler(this);
	
	
	private ShopPanel() {
		setMode(SizeMode.PERCENT);
		setSizePercent(80, 80);
		setTitle(GameApp.getInstance().getString(ResourceIds.SHOP_TITLE));
		setAlign(HAlign.Center, VAlign.Center);
	}
	
	@Override
	protected void onInit() {
		listView=new TabView((byte)2);
		listView.fillParent();
		listView.setTabHeight(100);
		listView.setBackground(new NextPage());
		
		itemList= new ScrollList();
		
		Label lbl= new Label(GameApp.getInstance().getString(ResourceIds.TAB_LIST), 0xFFFFFFFF, 18);
		lbl.setPadding(10, 10);
		listView.addTab(lbl,itemList);
		
		lbl= new Label(GameApp.getInstance().getString(ResourceIds.TAB_CODE), 0xFFFFFFFF, 18);
		lbl.setPadding(10, 10);
		Panel idPanel= new Panel(LayoutMode.COLUMN);
		{
			Label qlbl= new Label(GameApp.getInstance().getString(ResourceIds.CODE_HINT), 0xFF00FF00, 18);
			qlbl.setHAlign(HAlign.Center);
			qlbl.setLocation(0, 10);
			idPanel.add(qlbl);
			
			qlbl= new Label(GameApp.getInstance().getString(ResourceIds.CODE_PROMPT), 0xFFFFFFFF, 22);
			qlbl.setHAlign(HAlign.Center);
			qlbl.setLocation(0, 20);
			idPanel.add(qlbl);
			
			idField= new InputField("", 20);
			idField.setHAlign(HAlign.Center);
			idField.setWidthPercent(50);
			idPanel.add(idField);
			
			TextButton submit= new TextButton(GameApp.getInstance().getString(ResourceIds.CONFIRM), 0xFFFFFFFF, 22);
			submit.setLocation(0,20);
			submit.setPadding(20, 6);
			submit.setAlign(HAlign.Center, VAlign.Bottom);
			submit.setOnClick(submitHandler);
			idPanel.add(submit);
		}
		listView.addTab(lbl, idPanel);
		
		setContent(listView);
		
		// Registered after the list tab is built, so a reply that triggers onRun finds itemList in
		// place.
		registerHandler((short) 8299, onLoaded);
	}

	/**打开时请求列表数据
	 */
	@Override
	public void onOpen() {
		Packet cmd= Packet.create((short) 8298);
		
		GameApp.getInstance().getClient().send(cmd);
	}
	
	/**响应数据装填，数据面板根据数据显示
	 */
	@Override
	protected void onRun() {
		if(loadedData!=null){
			List enume = itemList.getChildren();
			String[] labels= loadedData.getLabels();
			byte[] indicator= loadedData.getStates();
			
			// This loop ends only if enume reflects itemList's children as they grow; slots are
			// added but never removed.
			while(enume.size()<labels.length){
				itemList.add(new ItemSlot());
			}
			
			// The counter is an int, so lists with more than 127 slots are walked in full.
			for(int i=0;i<enume.size();i++){
				ItemSlot itemSlot= (ItemSlot) enume.get(i);
				
				// Example: 5 existing slots and 3 labels hide slots 3 and 4 and clear their
				// decoration.
				if(i>=labels.length){
					itemSlot.setVisible(false);
					itemSlot.setDecoration((Decoration)null);
				}else{
					itemSlot.setVisible(true);
					
					String text= labels[i];
					itemSlot.infoText.setText(text);
					itemSlot.index= (byte) i;
					// indicator must hold at least as many entries as labels, since it is read at
					// the same index.
					itemSlot.state= indicator[i];
					
					// Only state 1 shows the buy button, in green; state 0 is white and state 2
					// gray, both without a button; other values keep the previous color and
					// button.
					switch(itemSlot.state){
						case 0:{
							itemSlot.infoText.setTextColor(0xFFFFFFFF);
							itemSlot.buyButton.setVisible(false);
							break;
						}
						
						case 1:{
							itemSlot.infoText.setTextColor(0xFF00FF00);
							itemSlot.buyButton.setVisible(true);
							break;
						}
						
						case 2:{
							itemSlot.infoText.setTextColor(0xFF888888);
							itemSlot.buyButton.setVisible(false);
							break;
						}
					}
				}
			}
		}
	}
}
