/*
 * Builds a centred name-entry dialog, held as one shared instance. It has a title with a back
 * button, a name field with a hint, two rule lines, and submit and cancel buttons. Submit runs a
 * NameSubmitListener, which reads nameField from this screen; cancel runs the inherited
 * closeAction.
 */
package app.arena;

import app.resources.ImageLoader;
import com.game.app.Game;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.DialogLayer;
import engine.widget.DialogWindow;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.TextField;
import engine.widget.layout.LayoutType;

public final class MainMenuScreen extends DialogWindow {
   /**
    * Created when the class loads. The constructor is private, so this is the only instance, and
    * closing MainMenuScreen.instance in NameSubmitListener closes the same dialog as its owner.
    */
   public static MainMenuScreen instance = new MainMenuScreen();
   private Action listener;
   /**
    * Package-private so that NameSubmitListener can read the entered text.
    */
   TextField nameField;
   private Button submitButton;
   private Button cancelButton;
   private Button backButton;

   private MainMenuScreen() {
      // The listener is created first because submitButton receives it below; if assigned later,
      // the button would get null.
      this.listener = new NameSubmitListener(this);
      this.setSizePercent(50, 50);
      this.setHorizontalAlign(HAlign.Center);
      this.setVerticalAlign(VAlign.Center);
      this.setLayer(DialogLayer.top);
      this.setBackgroundImage(ImageLoader.load(ImageIds.DIALOG_BACKGROUND));
      Panel rootPanel;
      (rootPanel = new Panel()).fillParent();
      rootPanel.setLayout(LayoutType.VERTICAL);
      this.addContent(rootPanel);
      Panel rowPanel;
      (rowPanel = new Panel()).setSizePercent(100, 20);
      rootPanel.add(rowPanel);
      Label label;
      (label = new Label(Game.getInstance().getString(ResourceIds.CREATE_TITLE))).setHorizontalAlign(HAlign.Center);
      label.setVerticalAlign(VAlign.Center);
      label.fitToContent();
      label.setColor(-1);
      label.setFontSize(20);
      rowPanel.add(label);
      this.backButton = new Button();
      this.backButton.setHorizontalAlign(HAlign.Right);
      this.backButton.setVerticalAlign(VAlign.Center);
      this.backButton.setFixedSize(48, 48);
      this.backButton.setImages(ImageLoader.load(ImageIds.CLOSE_BUTTON), ImageLoader.load(ImageIds.CLOSE_BUTTON_PRESSED), null);
      this.backButton.setAction(new BackButtonListener(this));
      rowPanel.add(this.backButton);
      (rowPanel = new Panel()).setLayout(LayoutType.CENTERED);
      rowPanel.setSizePercent(100, 15);
      rowPanel.setMargin(0, 15, 0, 0);
      rootPanel.add(rowPanel);
      (label = new Label(Game.getInstance().getString(ResourceIds.NAME_FIELD_LABEL))).setColor(-1);
      label.setFontSize(20);
      label.fitToContent();
      rowPanel.add(label);
      // Starts empty, so submitting without typing hits the empty-name check.
      this.nameField = new TextField("", 20);
      this.nameField.setMargin(10, 0, 0, 0);
      this.nameField.setSizePercent(40, 100);
      rowPanel.add(this.nameField);
      (label = new Label(Game.getInstance().getString(ResourceIds.NAME_FIELD_HINT))).setColor(-256);
      label.setFontSize(20);
      label.setMargin(10, 0, 0, 0);
      label.fitToContent();
      rowPanel.add(label);
      (label = new Label(Game.getInstance().getString(ResourceIds.CREATE_RULES))).setColor(-256);
      label.setHorizontalAlign(HAlign.Center);
      label.setMargin(0, 15, 0, 0);
      label.setFontSize(20);
      label.fitToContent();
      rootPanel.add(label);
      (label = new Label(Game.getInstance().getString(ResourceIds.CREATE_COST))).setColor(-256);
      label.setHorizontalAlign(HAlign.Center);
      label.setMargin(0, 5, 0, 0);
      label.setFontSize(20);
      label.fitToContent();
      rootPanel.add(label);
      (rowPanel = new Panel()).setSizePercent(100, 25);
      rowPanel.setLayout(LayoutType.CENTERED);
      rootPanel.add(rowPanel);
      // The submit button reuses the title text as its caption.
      this.submitButton = new Button(Game.getInstance().getString(ResourceIds.CREATE_TITLE));
      this.submitButton.setFixedSize(100, 30);
      this.submitButton.setVerticalAlign(VAlign.Center);
      this.submitButton.setAction(this.listener);
      rowPanel.add(this.submitButton);
      this.cancelButton = new Button(Game.getInstance().getString(ResourceIds.CANCEL));
      this.cancelButton.setFixedSize(100, 30);
      this.cancelButton.setMargin(30, 0, 0, 0);
      this.cancelButton.setVerticalAlign(VAlign.Center);
      // closeAction is not declared in this class; it is inherited.
      this.cancelButton.setAction(closeAction);
      rowPanel.add(this.cancelButton);
   }
}
