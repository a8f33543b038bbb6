package model.plot;

import model.chapter.Slot;

/** A plot unit: a chapter slot under another name. */
public class PlotUnit extends Slot {
}
