/*
 * Holds two process-wide flags, both true at start, which any code may clear.
 */
package app.ui.prompt;

/** Whether a recovery asks for a confirmation first; "do not ask again" turns one off. */
public final class PromptSettings {

    public static boolean confirmLifeRecovery = true, confirmPointRecovery = true;

    private PromptSettings() {
    }
}
