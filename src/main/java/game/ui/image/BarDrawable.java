package game.ui.image;

import app.ui.style.ProgressDrawable;

/** A progress bar drawable under another name. */
public class BarDrawable extends ProgressDrawable {
}
