/*
 * Features under this name, with a private constructor that blocks outside creation.
 */
package model.option;

import model.feature.Features;

/** The feature switches under another name. */
public class OptionRegistry extends Features {

    private OptionRegistry() {
    }
}
