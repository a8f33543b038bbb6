package model.option;

import model.player.Option;

/** An option message: an option under another name. */
public class OptionMessage extends Option {
}
