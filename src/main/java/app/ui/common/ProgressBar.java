package app.ui.common;

import app.ui.style.ProgressDrawable;

/** A progress bar drawable under another name. */
public class ProgressBar extends ProgressDrawable {
}
