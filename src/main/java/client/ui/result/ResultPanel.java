/*
 * A single panel holds three labels and three stored numbers; the labels change only through clear
 * and refresh.
 */
package client.ui.result;

import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.Layout;

/** Three result figures in a row; refresh shows the values last set. */
public class ResultPanel extends Panel {

    public static final ResultPanel instance = new ResultPanel();

    private final Label[] labels = new Label[3];
    private final int[] values = new int[3];

    private ResultPanel() {
        super(Layout.HORIZONTAL_CENTER);
        fillWidth();
        setSpacing(24);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new Label();
            add(labels[i]);
        }
    }

    /** Blanks the figures. */
    public void clear() {
        // The stored numbers survive, so a later refresh brings them back.
        for (Label label : labels) {
            label.setText("");
        }
    }

    /**
     * Only stores the numbers and nothing shows until refresh: setValues(3, 0, 12) followed by
     * refresh displays 3, 0 and 12.
     */
    public void setValues(int first, int second, int third) {
        values[0] = first;
        values[1] = second;
        values[2] = third;
    }

    @Override
    public void refresh() {
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(String.valueOf(values[i]));
        }
    }
}
