/*
 * Shared assertions for the diagram editor tests. pt builds a point on y = 7. placed checks that a
 * node presentation is on the diagram, shows the given model, has the given parent and sits at
 * pt(x). key runs an action that must fail and returns its InvalidEditingException key.
 */
package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;
import java.util.Arrays;

import net.astah.jmodel.JomtPresentation;

import org.junit.jupiter.api.function.Executable;

final class DiagramEditorChecks {
    private DiagramEditorChecks() {
    }

    static Point2D pt(int x) {
        return new Point2D.Double(x, 7);
    }

    // the presentation is on the diagram, shows the model inside the parent, at pt(x)
    static void placed(IDiagram d, IPresentation n, IElement model, INodePresentation parent, int x) throws Exception {
        assertTrue(Arrays.asList(d.getPresentations()).contains(n));
        assertSame(model, n.getModel());
        // The cast means this check applies only to node presentations.
        assertSame(parent, ((INodePresentation) n).getParent());
        // The location is read from the presentation beneath the wrapper, not through the API, and
        // compared as a Point2D.
        net.astah.golf.geom2D.e l = ((JomtPresentation) ((PresentationWrapper) n).getPresentation()).getLocation();
        assertEquals(pt(x), new Point2D.Double(l.getX(), l.getY()));
    }

    static String key(Executable x) {
        // The test fails if nothing is thrown or if the exception is of another type.
        return assertThrows(InvalidEditingException.class, x).getKey();
    }
}
