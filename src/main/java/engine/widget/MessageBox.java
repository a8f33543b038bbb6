package engine.widget;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.ui.style.GradientBackground;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.layout.Layout;

/**
 * A modal box with a message and a row of buttons; each button closes the box, then runs its
 * Action (which may be null).
 */
public class MessageBox extends Screen {

    private final TextArea message = new TextArea("");
    private final Panel buttons = new Panel(Layout.HORIZONTAL_CENTER);

    public MessageBox() {
        setLayer(Layer.top);
        setModal(true);
        setLayout(Layout.VERTICAL);
        setWidthPercent(60);
        setPadding(16);
        setSpacing(16);
        setBackground(new GradientBackground(0xf0202838, 0xffd8e4f8));
        message.fillWidth();
        message.centerText();
        buttons.fillWidth();
        buttons.setSpacing(24);
        add(message);
        add(buttons);
    }

    public static MessageBox create(String text) {
        MessageBox box = new MessageBox();
        box.message.setText(text);
        return box;
    }

    /** Shows the message with an OK button. */
    public static void show(String text) {
        MessageBox box = create(text);
        box.addButton(GameApp.getInstance().getString(ResourceIds.OK_TEXT), null);
        box.show();
    }

    public static void showMessage(String text) {
        show(text);
    }

    /** Asks: OK runs the first Action, Cancel the second. */
    public static void show(String text, Action ok, Action cancel) {
        MessageBox box = create(text);
        box.addButton(GameApp.getInstance().getString(ResourceIds.OK_TEXT), ok);
        box.addButton(GameApp.getInstance().getString(ResourceIds.CANCEL), cancel);
        box.show();
    }

    public static void confirm(String text, Action ok, Action cancel) {
        show(text, ok, cancel);
    }

    public static void ask(String text, Action ok, Action cancel) {
        show(text, ok, cancel);
    }

    public static void showConfirm(String text, Action ok, Action cancel) {
        show(text, ok, cancel);
    }

    public static void open(String text, Action ok, Action cancel) {
        show(text, ok, cancel);
    }

    public void addButton(String label, Action action) {
        Button button = new Button(label);
        button.setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                close();
                if (action != null) {
                    action.perform(context);
                }
            }
        });
        buttons.add(button);
    }
}
