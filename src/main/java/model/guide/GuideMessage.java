package model.guide;

import model.player.Option;

/** A guide message: an option shown by the option pager. */
public class GuideMessage extends Option {
}
