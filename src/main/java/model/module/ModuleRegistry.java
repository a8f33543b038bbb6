/*
 * Features under this name, with a private constructor that blocks outside creation.
 */
package model.module;

import model.feature.Features;

/** The feature switches under another name. */
public class ModuleRegistry extends Features {

    private ModuleRegistry() {
    }
}
