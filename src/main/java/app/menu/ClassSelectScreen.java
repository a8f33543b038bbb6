/*
 * Full-screen role creation screen. A left panel holds six checkable slot buttons, two per row,
 * and selecting one runs ClassSelectPreviewListener. That listener updates selectedIndex and the
 * right panel's animation, class images and description. The right panel also holds the name row,
 * a back button wired to ClassSelectConfirmListener and a start button wired to
 * ClassSelectStartListener, which sends the name and the selected slot. Messages with code 8203
 * are handed to a RoleMessageListener bound to this screen.
 */
package app.menu;

import app.controls.TextButton;
import core.res.ImageCache;
import core.view.anim.AnimatedImage;
import engine.event.action.Action;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.TextArea;
import engine.ui.TextInput;
import engine.widget.layout.LayoutMode;
import engine.ui.style.Transition;
import engine.ui.widget.ImageButton;

final class ClassSelectScreen extends Screen {

	ClassSelectScreen() {
		// Fields are cleared first and built below. The three listeners are created before any
		// widget so that buttons can be wired as they are made.
		root = null;
		panel = null;
		iconImage = null;
		descriptionLabel = null;
		titleLabel = null;
		descriptionText = null;
		nameInput = null;
		selectedIndex = 0;
		randomNameButton = null;
		leftButton = null;
		rightButton = null;
		randomNameListener = new RandomNameListener(this);
		leftListener = new ClassSelectConfirmListener(this);
		rightListener = new ClassSelectStartListener(this);
		setFill(new ColorFill(0xcc000000));
		setFullScreen();
		// Loads each slot's animation image before any AnimatedImage is built from these ids.
		for (int i = 0; i < buttonImageIds.length; i++)
			ImageCache.load(buttonImageIds[i]);

		root = new Panel();
		root.enableInput();
		Drawable image = new ImageDrawable(ImageCache.get(111), (byte) 0);
		root.setBackground(image);
		// The panel takes the exact size of its background image.
		root.setSize(image.getWidth(), image.getHeight());
		root.setAlign(HAlign.Left, VAlign.Center);
		root.setMargins(0, 0, 15, 0);
		// One drawable is shared by all six slot buttons.
		ImageDrawable slotImage = new ImageDrawable(null, ImageCache.get(114));
		// Slot j sits at slotPositions[j], with even j in the left column, odd j in the right and
		// one row per class. So j >> 1 is the class and j & 1 the variant; for example, j = 3 is
		// row 1, right column.
		for (int j = 0; j < 6; j++) {
			ImageButton btn = new ImageButton(null, slotImage);
			btn.setPosition(slotPositions[j][0], slotPositions[j][1]);
			btn.setSize(90, 90);
			btn.setCheckable();
			root.add(btn);
			// Slot 0 starts checked to match selectedIndex = 0 and the index-0 preview built
			// below. It is checked before its select listener is attached.
			if (j == 0)
				btn.check();
			btn.setOnSelect(new ClassSelectPreviewListener(this, j));
		}

		addWidget(root);
		panel = new Panel();
		image = new ImageDrawable(ImageCache.get(110), (byte) 0);
		panel.setBackground(image);
		panel.setSize(image.getWidth(), image.getHeight());
		panel.setAlign(HAlign.Left, VAlign.Center);
		panel.setMargins(15, 0, 0, 0);
		iconImage = new ImageButton();
		iconImage.setPosition(25, 60);
		iconImage.setSize(121, 130);
		// The initial preview widgets use entry 0 of each table, the same values
		// ClassSelectPreviewListener sets for index 0, so change both together.
		iconImage.setAnimation(new AnimatedImage(buttonImageIds[0]));
		panel.add(iconImage);
		descriptionLabel = new ImageButton();
		descriptionLabel.setBackground(new ImageDrawable(ImageCache.get(classImageIds[0]), (byte) 0));
		descriptionLabel.setSize(62, 40);
		descriptionLabel.setPosition(170, 22);
		panel.add(descriptionLabel);
		titleLabel = new ImageButton();
		titleLabel.setBackground(new ImageDrawable(ImageCache.get(classIconIds[0]), (byte) 0));
		titleLabel.setSize(200, 150);
		titleLabel.setPosition(177, 63);
		panel.add(titleLabel);
		leftButton = new ImageButton();
		leftButton.setBackground(new ImageDrawable(ImageCache.get(80), (byte) 0));
		image = new ImageDrawable(ImageCache.get(113), (byte) 0);
		image.setAnchor(HAlign.Center, VAlign.Center);
		leftButton.setIcon(image);
		leftButton.setAlign(HAlign.Left, VAlign.Bottom);
		leftButton.setOnClick(leftListener);
		leftButton.setSize(86, 86);
		leftButton.setMargins(10, 0, 0, 10);
		panel.add(leftButton);
		rightButton = new ImageButton();
		rightButton.setBackground(new ImageDrawable(ImageCache.get(80), (byte) 0));
		image = new ImageDrawable(ImageCache.get(112), (byte) 0);
		image.setAnchor(HAlign.Center, VAlign.Center);
		rightButton.setIcon(image);
		rightButton.setAlign(HAlign.Right, VAlign.Bottom);
		rightButton.setOnClick(rightListener);
		rightButton.setSize(86, 86);
		rightButton.setMargins(0, 0, 10, 10);
		panel.add(rightButton);
		// Name row: prompt label, random-name button and text input, laid out in a row with
		// spacing 45.
		Panel container = new Panel();
		container.setLayout(LayoutMode.ROW);
		container.setPosition(15, 225);
		container.setSpacing(45);
		container.fitContent();
		Label label = new Label("\u8BF7\u8F93\u5165\u540D\u5B57", -1, 24);
		label.setVAlign(VAlign.Center);
		label.autoWidth();
		label.autoHeight();
		label.setPosition(5, 0);
		container.add(label);
		randomNameButton = new TextButton("\u968F\u673A\u53D6\u540D", -1, 20);
		randomNameButton.setVAlign(VAlign.Center);
		randomNameButton.setHAlign(HAlign.Right);
		randomNameButton.setOnClick(randomNameListener);
		randomNameButton.setPadding(6);
		randomNameButton.setVAlign(VAlign.Center);
		randomNameButton.setPosition(5, 0);
		container.add(randomNameButton);
		nameInput = new TextInput("", 24);
		nameInput.setVAlign(VAlign.Center);
		nameInput.setWidth(120);
		nameInput.setPosition(5, 0);
		nameInput.stretch();
		container.add(nameInput);
		panel.add(container);
		descriptionText = new TextArea(classDescriptions[0], 0xff00c6fe, 20);
		descriptionText.fitContent();
		descriptionText.stretch();
		descriptionText.setPosition(25, 275);
		panel.add(descriptionText);
		addWidget(panel);
		pack();
		setPadding(8);
		setTransition(Transition.FADE);
		onMessage((short) 8203, new RoleMessageListener(this));
	}

	@Override
	public final void onRelease() {
		// ImageCache is the static cache also used by other screens, so clearing it here is not
		// limited to this screen's images. The base release runs first.
		super.onRelease();
		ImageCache.clear();
	}

	/**
	 * One description per class, indexed by slot >> 1.
	 */
	static final String classDescriptions[] = {
			"\u62F3\u5B97\u62E5\u6709\u8F83\u9AD8\u7684\u683C\u6321\u7387\uFF0C\u683C\u6321\u540E\u53EF\u53CD\u51FB\u3002",
			"\u5251\u5B97\u62E5\u6709\u8F83\u9AD8\u7684\u653B\u51FB\u529B\u3001\u95EA\u907F\u7387\uFF0C\u666E\u901A\u653B\u51FB\u53EF\u4EE5\u88AB\u62B5\u6321\u3002",
			"\u7384\u5B97\u62E5\u6709\u8F83\u9AD8\u7684\u66B4\u51FB\u7387\uFF0C\u4E3B\u529B\u7269\u7406\u548C\u6218\u6280\u653B\u51FB\uFF0C\u6740\u4EBA\u4E8E\u65E0\u5F62\u3002" };
	/**
	 * x, y of the six slot buttons: columns at x 21 and 106, rows at y 50, 162 and 279.
	 */
	private static final int slotPositions[][] = { { 21, 50 }, { 106, 50 },
			{ 21, 162 }, { 106, 162 }, { 21, 279 }, { 106, 279 } };
	/**
	 * Class type value sent by ClassSelectStartListener, indexed by selectedIndex >> 1: slots 0-1
	 * send 1, slots 2-3 send 2, slots 4-5 send 4.
	 */
	static final byte slotTypes[] = { 1, 2, 4 };
	/**
	 * Animation image per slot, indexed by the full slot index 0..5.
	 */
	static final int buttonImageIds[] = { 150, 151, 37, 0, 148, 149 };
	/**
	 * Image shown in descriptionLabel for each class, indexed by slot >> 1.
	 */
	static final int classImageIds[] = { 120, 122, 121 };
	/**
	 * Image shown in titleLabel for each class, indexed by slot >> 1.
	 */
	static final int classIconIds[] = { 109, 108, 107 };
	/**
	 * Left panel with the slot buttons. ClassSelectPreviewListener skips the preview while it is
	 * null.
	 */
	Panel root;
	private Panel panel;
	ImageButton iconImage;
	ImageButton descriptionLabel;
	ImageButton titleLabel;
	TextArea descriptionText;
	TextInput nameInput;
	/**
	 * Slot 0..5 of the checked button, written by ClassSelectPreviewListener and read by
	 * ClassSelectStartListener.
	 */
	byte selectedIndex;
	private TextButton randomNameButton;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private final Action randomNameListener;
	private final Action leftListener;
	private final Action rightListener;
}
