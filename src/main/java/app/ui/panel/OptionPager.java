/*
 * A bottom-right popup that pages through the options the current player has. buildOptions fills
 * the options list from a fixed set of feature checks, selects the first one and shows the popup.
 * The next and previous actions move index and call select and then showSelected, which draws the
 * option's icon, description and action button. onHide hides the content and navigation and resets
 * the title; onShow makes the content visible again. The three static arrays are parallel:
 * position k supplies the label, description and id of the k-th feature check in buildOptions.
 */
package app.ui.panel;

import app.res.ResourceLookup;
import app.item.catalog.ItemCatalog;
import app.ui.draw.BorderFill;
import app.ui.skin.ImageCache;

import com.game.app.App;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.Image;
import engine.graphics.VAlign;
import engine.graphics.paint.SpriteImage;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Layer;
import engine.widget.Popup;
import gui.widget.TextBlock;
import engine.widget.image.ImageView;

import model.player.Option;
import model.player.PlayerState;

import java.util.ArrayList;

public final class OptionPager extends Popup {
	/**
	 * Cleared to false every time the popup is shown.
	 */
	public static boolean shown;
	public static OptionPager instance = new OptionPager();
	
	Label titleText;
	Button actionButton;
	private TextBlock subtitle;
	private ImageView iconView;
	private Action openListener = new OpenDetailAction(this);
	private Button nextButton;
	private Button prevButton;
	/**
	 * Set by select and cleared by buildOptions and onHide. OpenDetailAction closes this screen
	 * when it is not null.
	 */
	engine.widget.Screen parentPanel;
	/**
	 * A raw list holding only Option objects, in the order of the feature checks in buildOptions.
	 */
	ArrayList options = new ArrayList();
	/**
	 * Zero-based position of the selected option in options. It is a byte, so it only counts
	 * correctly up to 127.
	 */
	byte index;
	Option selected;
	private static final String[] optionNames = new String[]{"@{#FFFFFFFF}" + App.getInstance().getString(ResourceIds.OPTION_DESC_29), 
		"@{#FFFFFFFF}" + App.getInstance().getString(ResourceIds.OPTION_DESC_2), 
		"@{#FFFFFF00}" + App.getInstance().getString(ResourceIds.OPTION_DESC_3), 
		"@{#FFFFFF00}" + App.getInstance().getString(ResourceIds.OPTION_DESC_5), 
		"@{#FFFFFF00}" + App.getInstance().getString(ResourceIds.OPTION_DESC_6),
		"@{#FFFFFFFF}" + App.getInstance().getString(ResourceIds.OPTION_DESC_4),
		"@{#FFFFFF00}" + App.getInstance().getString(ResourceIds.OPTION_DESC_98),
		"@{#FFFFFF00}" + App.getInstance().getString(ResourceIds.OPTION_DESC_97)};
	private static final String[] optionTitles = new String[]{App.getInstance().getString(ResourceIds.OPTION_LABEL_29), 
		App.getInstance().getString(ResourceIds.OPTION_LABEL_2), 
		App.getInstance().getString(ResourceIds.OPTION_LABEL_3), 
		App.getInstance().getString(ResourceIds.OPTION_LABEL_5), 
		App.getInstance().getString(ResourceIds.OPTION_LABEL_6),
		App.getInstance().getString(ResourceIds.OPTION_LABEL_4),
		App.getInstance().getString(ResourceIds.OPTION_LABEL_98),
		App.getInstance().getString(ResourceIds.OPTION_LABEL_97)};
	/**
	 * The id stored for an option comes from here, not from the feature code that was checked; the
	 * first entry checks feature 29 but stores id 1.
	 */
	private static final short[] optionIds = new short[]{1, 2, 3, 5, 6, 4, 98, 97};

	private OptionPager() {
		setLayer(Layer.top);
		setAlign(HAlign.Right, VAlign.Bottom);
		setMargin(0, 0, 10, 80);
		setPadding(10);
		setBackground(ImageCache.get(ImageIds.PANEL_BACKGROUND));
		setSize(290, 160);
		
		titleText = new Label(App.getInstance().getString(ResourceIds.OPTION_PAGER_TITLE), 0xFFFF6000, 20);
		titleText.autoSize();
		addChild(titleText);
		
		Button close = new Button();
		close.setHorizontalAlign(HAlign.Right);
		close.setSize(48, 48);
		close.setMargin(0, -24, -12, 0);
		close.setImages(ImageCache.get(ImageIds.CLOSE_BUTTON_LARGE), ImageCache.get(ImageIds.CLOSE_BUTTON_LARGE_PRESSED), null);
		close.setOnClick(new CloseAction(this));
		addChild(close);
		
		iconView = new ImageView();
		iconView.setSize(56, 56);
		iconView.setMargin(0, 30, 0, 0);
		iconView.setFrame(new BorderFill(0, -7772923));
		addChild(iconView);
		
		subtitle = new TextBlock("", -1, 20);
		subtitle.setWidth(204);
		subtitle.fitHeight();
		subtitle.setMargin(66, 30, 0, 0);
		addChild(subtitle);
		
		actionButton = new Button();
		actionButton.setSize(100, 36);
		actionButton.setAlign(HAlign.Right, VAlign.Bottom);
		actionButton.setMargin(0, 0, 10, 5);
		addChild(actionButton);
		
		nextButton = new Button(">>");
		nextButton.setFontSize(30);
		nextButton.setSize(50, 36);
		nextButton.setAlign(HAlign.Left, VAlign.Bottom);
		nextButton.setMargin(75, 0, 0, 5);
		addChild(nextButton);
		
		prevButton = new Button("<<");
		prevButton.setFontSize(30);
		prevButton.setSize(50, 36);
		prevButton.setAlign(HAlign.Left, VAlign.Bottom);
		prevButton.setMargin(10, 0, 0, 5);
		addChild(prevButton);
	}
	/**
	 * Only records the option and the parent screen; the caller must call showSelected to redraw.
	 */
	public final void select(Option opt, engine.widget.Screen p) {
		this.selected = opt;
		parentPanel = p;
	}
	public final void showSelected() {
		// Icon types 1 and 3 load the same resource image and type 2 loads the alternate one. Any
		// other type leaves the previous icon showing.
		switch (selected.getIconType()) {
			case 0:
				Image icon = ItemCatalog.iconFor(selected.getItemId());
				iconView.setImage(icon);
				break;
			case 1:
				SpriteImage phosIcon = new SpriteImage(ResourceLookup.imageFor(selected.getResourceId()), (byte) 0);
				iconView.setImage(phosIcon);
				break;
			case 2:
				SpriteImage formIcon = new SpriteImage(ResourceLookup.altImageFor(selected.getResourceId()), (byte) 0);
				iconView.setImage(formIcon);
				break;
			case 3:
				SpriteImage crystalIcon = new SpriteImage(ResourceLookup.imageFor(selected.getResourceId()), (byte) 0);
				iconView.setImage(crystalIcon);
				break;
		}
		subtitle.setText(selected.getDescription());
		actionButton.setText(selected.getLabel());
		// Every option uses the same listener; it reads selected when the button is clicked.
		actionButton.setOnClick(openListener);
		
		// Clears the shared pending option after each redraw.
		Option.pending = null;
	}
	@Override
	public final void onShow() {
		this.iconView.setVisible(true);
		this.subtitle.setVisible(true);
		this.actionButton.setVisible(true);
		// Runs before the superclass onShow.
		shown = false;
		super.onShow();
	}
	@Override
	public final void onHide() {
		super.onHide();
		this.iconView.setVisible(false);
		this.subtitle.setVisible(false);
		this.actionButton.setVisible(false);
		titleText.setText(App.getInstance().getString(ResourceIds.OPTION_PAGER_TITLE));
		nextButton.setVisible(false);
		prevButton.setVisible(false);
		// Cleared after the superclass hide, so a stale parent screen is not closed by a later
		// OpenDetailAction.
		parentPanel = null;
	}
	/**
	 * Resets both the list and index before rebuilding, so earlier entries never carry over.
	 */
	public final void buildOptions() {
		options.clear();
		index = 0;
		
		Option opt;
		// Each check that passes appends one option. Example: with only features 2 and 5, options
		// holds two entries, the title reads (1/2) and both navigation buttons appear.
		if (PlayerState.current.hasFeature((short) 29)) {
			opt = new Option();
			opt.setLabel(optionTitles[0]);
			opt.setDescription(optionNames[0]);
			opt.setId(optionIds[0]);
			options.add(opt);
		}
		
		if (PlayerState.current.hasFeature((short) 2)) {
			opt = new Option();
			opt.setLabel(optionTitles[1]);
			opt.setDescription(optionNames[1]);
			opt.setId(optionIds[1]);
			options.add(opt);
		}
		
		if (PlayerState.current.hasFeature((short) 3)) {
			opt = new Option();
			opt.setLabel(optionTitles[2]);
			opt.setDescription(optionNames[2]);
			opt.setId(optionIds[2]);
			options.add(opt);
		}
		
		if (PlayerState.current.hasFeature((short) 5)) {
			opt = new Option();
			opt.setLabel(optionTitles[3]);
			opt.setDescription(optionNames[3]);
			opt.setId(optionIds[3]);
			options.add(opt);
		}
		
		if (PlayerState.current.hasFeature((short) 6)) {
			opt = new Option();
			opt.setLabel(optionTitles[4]);
			opt.setDescription(optionNames[4]);
			opt.setId(optionIds[4]);
			options.add(opt);
		}
		
		if (PlayerState.current.hasFeature((short) 4)) {
			opt = new Option();
			opt.setLabel(optionTitles[5]);
			opt.setDescription(optionNames[5]);
			opt.setId(optionIds[5]);
			options.add(opt);
		}
		
		if (PlayerState.current.hasFeature((short) 98)) {
			opt = new Option();
			opt.setLabel(optionTitles[6]);
			opt.setDescription(optionNames[6]);
			opt.setId(optionIds[6]);
			options.add(opt);
		}
		
		if (PlayerState.current.hasFeature((short) 97)) {
			opt = new Option();
			opt.setLabel(optionTitles[7]);
			opt.setDescription(optionNames[7]);
			opt.setId(optionIds[7]);
			options.add(opt);
		}
		
		// With no matching features the popup is not shown, and selected keeps its previous value.
		if (options.size() > 0) {
			this.selected = ((Option) options.get(index));
			parentPanel = null;
			// New navigation actions are attached on every rebuild.
			if (options.size() > 1) {
				titleText.setText(App.getInstance().getString(ResourceIds.OPTION_PAGER_TITLE) + " ("
						+ (index + 1) + "/"
						+ options.size() + ")");
				nextButton.setVisible(true);
				nextButton.setOnClick(new NextPageAction(this));
				
				prevButton.setVisible(true);
				prevButton.setOnClick(new PrevPageAction(this));
			} else {
				// With exactly one option there is no page counter, and the navigation buttons are
				// hidden and lose their actions.
				titleText.setText(App.getInstance().getString(ResourceIds.OPTION_PAGER_TITLE));
				nextButton.setVisible(false);
				nextButton.setOnClick(null);
				
				prevButton.setVisible(false);
				prevButton.setOnClick(null);
			}
			// Draws the first option before show, so the popup appears already filled in.
			showSelected();
			show();
		}
	}
}
