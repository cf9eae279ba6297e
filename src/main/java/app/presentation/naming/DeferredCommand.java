/*
 * Builds its inner command only when execute runs, so it sees the model left by earlier commands.
 * Subclasses override createCommand, and a null result appends nothing.
 */
package app.presentation.naming;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

/**
 * Creates its command only when executed, after the commands before it have run.
 */
public class DeferredCommand extends CompoundCommand {
    private final Command command;

    public DeferredCommand() {
        this(null);
    }

    public DeferredCommand(Command command) {
        this.command = command;
    }

    protected Command createCommand() {
        return command;
    }

    @Override
    protected boolean prepare() {
        // Always reports itself ready, since the real command does not exist yet to be checked.
        return true;
    }

    @Override
    public void execute() {
        Command created = createCommand();
        if (created != null) {
            appendAndExecute(created);
        }
    }
}
