package engine.widget;

/** A scrolling list under another name. */
public class ListBox extends ScrollList {
}
