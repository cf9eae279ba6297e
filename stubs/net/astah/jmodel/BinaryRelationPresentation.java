// Stand-in for the host (the modelling tool): the presentation of a relation between two presentations.
package net.astah.jmodel;

public class BinaryRelationPresentation extends JomtPresentation {
    private Presentation source;
    private Presentation target;

    public Presentation getSource() {
        return source;
    }

    public void setSource(Presentation source) {
        this.source = source;
    }

    public Presentation getTarget() {
        return target;
    }

    public void setTarget(Presentation target) {
        this.target = target;
    }
}
