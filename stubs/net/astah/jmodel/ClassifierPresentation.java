// Stand-in for the host (the modelling tool): the presentation of a classifier.
package net.astah.jmodel;

public class ClassifierPresentation extends RectPresentation {
    private int displayStyle;

    // 1 = shown as a frame (structured), 0 = default
    public int getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }
}
