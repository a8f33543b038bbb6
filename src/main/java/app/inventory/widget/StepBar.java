package app.inventory.widget;

import app.ui.style.ProgressDrawable;

/** A progress bar drawable under another name. */
public class StepBar extends ProgressDrawable {
}
