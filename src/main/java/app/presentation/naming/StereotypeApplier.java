/*
 * Builds an EMF command that applies a stereotype to an element. Undo unapplies it and redo
 * applies it again.
 */
package app.presentation.naming;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;

public class StereotypeApplier {

    public static Command createApplyCommand(EditingDomain domain, Element element, Stereotype stereotype) {
        // The command changes the element directly, so nothing happens until a command stack or
        // caller executes it.
        return new StereotypeCommand(element, stereotype, true);
    }

    // applies (or unapplies) a stereotype; undo does the opposite
    static class StereotypeCommand extends AbstractCommand {
        private final Element element;
        private final Stereotype stereotype;
        private final boolean apply;

        StereotypeCommand(Element element, Stereotype stereotype, boolean apply) {
            this.element = element;
            this.stereotype = stereotype;
            this.apply = apply;
        }

        @Override
        protected boolean prepare() {
            // A null element or stereotype makes canExecute false, so the command is refused
            // before it can change anything.
            return element != null && stereotype != null;
        }

        @Override
        public void execute() {
            change(apply);
        }

        @Override
        public void undo() {
            change(!apply);
        }

        @Override
        public void redo() {
            // Redo repeats execute, applying or unapplying according to the apply flag.
            execute();
        }

        private void change(boolean applied) {
            // For example, with apply true, execute applies the stereotype and undo unapplies it.
            if (applied) {
                element.applyStereotype(stereotype);
            } else {
                element.unapplyStereotype(stereotype);
            }
        }
    }
}
