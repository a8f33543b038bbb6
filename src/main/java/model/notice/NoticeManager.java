/*
 * Features under this name, with a private constructor that blocks outside creation.
 */
package model.notice;

import model.feature.Features;

/** The feature switches under another name. */
public class NoticeManager extends Features {

    private NoticeManager() {
    }
}
