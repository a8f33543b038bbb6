/*
 * Reaches the shared feature switches under a second name; it cannot be instantiated from outside
 * itself.
 */
package model.config;

import model.feature.Features;

/** The feature switches under another name. */
public class FeatureSwitch extends Features {

    private FeatureSwitch() {
    }
}
