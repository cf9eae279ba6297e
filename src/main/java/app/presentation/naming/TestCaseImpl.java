/*
 * Wraps an opaque behavior carrying the TestCase stereotype. The ID reads as an empty string and
 * cannot be set.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.ITestCase;

import org.eclipse.uml2.uml.Classifier;

public class TestCaseImpl extends ClassAdapter implements ITestCase {
	public TestCaseImpl(Classifier element) {
		super(element);
	}

	@Override
	public String getTestCaseID() {
		return ""; //$NON-NLS-1$
	}

	@Override
	public void setTestCaseID(String s) throws InvalidEditingException {
		// Throws an unchecked exception rather than the declared InvalidEditingException.
		throw new UnsupportedOperationException("setTestCaseID is no longer supported."); //$NON-NLS-1$
	}
}
