/*
 * Builds a column on the top layer: a message, an optional toggle just after it, and a centred row
 * of buttons. Each button made by addButton wraps its Action, so the box closes first and the
 * Action runs after; dismiss does the same for the stored cancel Action. The static show helpers
 * build a fresh box every call, while setMessage and setup reset an existing box, such as
 * INSTANCE, by clearing the buttons, the toggle and cancel before new ones go in.
 */
package engine.widget;

import com.game.app.GameApp;
import com.game.app.R;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.ui.TabButton;
import engine.widget.layout.Layout;
import engine.widget.style.FrameStyle;

/**
 * A modal box with a title, a message and a row of buttons; each button closes the box, then runs
 * its Action (which may be null). It may offer a "do not ask again" toggle.
 */
public class MessageBox extends Screen {

    /** The shared confirm box. */
    public static final MessageBox INSTANCE = new MessageBox();

    private final TextArea message = new TextArea("");
    private final Panel buttons = new Panel(Layout.HORIZONTAL_CENTER);
    private TabButton dontAsk;
    /** Runs when the user closes the box without a button (dismiss: the back key). */
    private Action cancel;

    public MessageBox() {
        // On the top layer, above windows open on the mid layer, and 60 percent of the parent's
        // width.
        setLayer(Layer.top);
        setModal(true);
        setLayout(Layout.VERTICAL);
        setWidthPercent(60);
        setPadding(16);
        setSpacing(16);
        setFrameStyle(FrameStyle.DEFAULT);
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
        // A null Action: the OK button only closes the box.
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

    /** Starts the box over with a title and a message, with no buttons yet. */
    public void setMessage(String title, String text) {
        setTitle(title);
        message.setText(text);
        // The old buttons go, so setup and addButton after this start from an empty row.
        buttons.removeAll();
        if (dontAsk != null) {
            remove(dontAsk);
            dontAsk = null;
        }
        cancel = null;
    }

    /** Starts the box over with the message, the title and the given button; cancel runs if the user dismisses it. */
    public void setup(String text, String title, Button button, Action cancel) {
        setMessage(title, text);
        buttons.add(button);
        this.cancel = cancel;
    }

    /** Offers a toggle, under the message, to stop asking. */
    public void enableDontAskAgain() {
        if (dontAsk == null) {
            // Made once; while it exists a second call changes nothing.
            dontAsk = new TabButton(GameApp.getInstance().getString(R.string.DONT_ASK_AGAIN), Label.DEFAULT_COLOR, 18);
            dontAsk.setAlign(engine.graphics.HAlign.Center);
            dontAsk.setOnClick(new Action() {
                @Override
                public void perform(ActionContext context) {
                    // The toggle flips itself; its state is read only through
                    // isDontAskAgainChecked.
                    dontAsk.setSelected(!dontAsk.isSelected());
                }
            });
            // Added to children at index 1, right after the message and before the button row,
            // without going through add, so its parent is set by hand.
            children.add(1, dontAsk);
            dontAsk.setParent(this);
        }
    }

    public boolean isDontAskAgainChecked() {
        return dontAsk != null && dontAsk.isSelected();
    }

    /** A button labelled Cancel if it is the first, OK after that. */
    public void addButton(Action action) {
        // The label depends on the row so far: an empty row gets Cancel, any later button OK.
        addButton(GameApp.getInstance().getString(buttons.hasChildren() ? ResourceIds.OK_TEXT : ResourceIds.CANCEL), action);
    }

    public void addButton(String label, Action action) {
        Button button = new Button(label);
        button.setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                // Closing before the Action runs lets the Action open another box, even this one,
                // without it being closed afterwards.
                close();
                if (action != null) {
                    action.perform(context);
                }
            }
        });
        buttons.add(button);
    }

    /** The user closes the box without a button: it closes, then cancel runs (with no context). */
    @Override
    public boolean dismiss() {
        // Read before closing, so cancel runs only when the box was open and a second dismiss does
        // nothing more; the event is always reported as handled.
        boolean open = isOpen();
        close();
        if (open && cancel != null) {
            cancel.perform(null);
        }
        return true;
    }
}
